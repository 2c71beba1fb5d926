/*
 * Binds five views from the ticket guide detail layout to fields of the target activity, and
 * clears them again. bind looks up each id in the given source and casts the view to the field's
 * type. unbind sets the same five fields back to null.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class TicketGuideDetailActivity$$ViewBinder<T extends TicketGuideDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The text passed with each id names the field in the
    // error raised when a required view is missing.
    View view;
    view = finder.findRequiredView(source, R.id.back_leftrl, "field 'back_leftrl'");
    target.back_leftrl = finder.castView(view, R.id.back_leftrl, "field 'back_leftrl'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'");
    target.srfresh = finder.castView(view, R.id.srfresh, "field 'srfresh'");
    view = finder.findRequiredView(source, R.id.tk_price, "field 'tk_price'");
    target.tk_price = finder.castView(view, R.id.tk_price, "field 'tk_price'");
    view = finder.findRequiredView(source, R.id.yd_ok, "field 'yd_ok'");
    target.yd_ok = finder.castView(view, R.id.yd_ok, "field 'yd_ok'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references means the activity no longer holds these views after unbinding.
    target.back_leftrl = null;
    target.recyclerView = null;
    target.srfresh = null;
    target.tk_price = null;
    target.yd_ok = null;
  }
}
