/*
 * Copies the close icon and the four cancel-reason text views from the inflated layout into
 * CleanOrderActivity's fields, and nulls them on unbind. Each lookup is required, so a missing id
 * makes bind fail with the quoted field name in the message.
 */
package com.obbero.travelcompanionyouke.activity.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class CleanOrderActivity$$ViewBinder<T extends CleanOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are set in declaration order; CleanOrderActivity.initListener later attaches its
    // click listener to all five, so all of them must be bound by then.
    view = finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'");
    target.cancel_iv = finder.castView(view, R.id.cancel_iv, "field 'cancel_iv'");
    view = finder.findRequiredView(source, R.id.cancel_error, "field 'cancel_error'");
    target.cancel_error = finder.castView(view, R.id.cancel_error, "field 'cancel_error'");
    view = finder.findRequiredView(source, R.id.cancel_no, "field 'cancel_no'");
    target.cancel_no = finder.castView(view, R.id.cancel_no, "field 'cancel_no'");
    view = finder.findRequiredView(source, R.id.cancel_plan, "field 'cancel_plan'");
    target.cancel_plan = finder.castView(view, R.id.cancel_plan, "field 'cancel_plan'");
    view = finder.findRequiredView(source, R.id.cancel_qt, "field 'cancel_qt'");
    target.cancel_qt = finder.castView(view, R.id.cancel_qt, "field 'cancel_qt'");
  }

  @Override
  public void unbind(T target) {
    target.cancel_iv = null;
    target.cancel_error = null;
    target.cancel_no = null;
    target.cancel_plan = null;
    target.cancel_qt = null;
  }
}
