/*
 * Fills TicketCalendarViewActivity's five bound view fields by looking up each required id in the
 * given source and casting the view to the field's type. A missing view makes findRequiredView
 * fail with a message that names the field. unbind resets all five fields to null, so the target
 * stops holding the views.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class TicketCalendarViewActivity$$ViewBinder<T extends TicketCalendarViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The id calendar feeds the field calendarView, while the id title feeds the field title.
    view = finder.findRequiredView(source, R.id.calendar, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendar, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.tk_calendar_rv, "field 'tk_calendar_rv'");
    target.tk_calendar_rv = finder.castView(view, R.id.tk_calendar_rv, "field 'tk_calendar_rv'");
    view = finder.findRequiredView(source, R.id.tk_calendar_ok, "field 'tk_calendar_ok'");
    target.tk_calendar_ok = finder.castView(view, R.id.tk_calendar_ok, "field 'tk_calendar_ok'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.title = null;
    target.calendarView = null;
    target.tk_calendar_rv = null;
    target.tk_calendar_ok = null;
  }
}
