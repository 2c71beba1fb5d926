/*
 * Fills TicketCalendarActivity's four bound view fields by looking up each required id in the
 * given source and casting the view to the field's type. A missing view makes findRequiredView
 * fail with a message that names the field. unbind resets the same four fields to null, so the
 * target stops holding the views.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class TicketCalendarActivity$$ViewBinder<T extends TicketCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    // The id calendar_view feeds the field named calendar, so here the id and the field name
    // differ.
    view = finder.findRequiredView(source, R.id.calendar_view, "field 'calendar'");
    target.calendar = finder.castView(view, R.id.calendar_view, "field 'calendar'");
    view = finder.findRequiredView(source, R.id.tk_calendar_rv, "field 'tk_calendar_rv'");
    target.tk_calendar_rv = finder.castView(view, R.id.tk_calendar_rv, "field 'tk_calendar_rv'");
    view = finder.findRequiredView(source, R.id.tk_calendar_ok, "field 'tk_calendar_ok'");
    target.tk_calendar_ok = finder.castView(view, R.id.tk_calendar_ok, "field 'tk_calendar_ok'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.calendar = null;
    target.tk_calendar_rv = null;
    target.tk_calendar_ok = null;
  }
}
