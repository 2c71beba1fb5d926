/*
 * Binds and releases TsOrderActivity's five view fields for ButterKnife. bind looks up each
 * required view by id in the source and casts it into the matching field. unbind nulls the same
 * fields so the target stops holding the views.
 */
package com.obbero.travelcompanionyouke.activity.appraise;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class TsOrderActivity$$ViewBinder<T extends TsOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source layout, and the quoted field
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'");
    target.cancel_iv = finder.castView(view, R.id.cancel_iv, "field 'cancel_iv'");
    view = finder.findRequiredView(source, R.id.ts_name, "field 'ts_name'");
    target.ts_name = finder.castView(view, R.id.ts_name, "field 'ts_name'");
    view = finder.findRequiredView(source, R.id.ts_et, "field 'ts_et'");
    target.ts_et = finder.castView(view, R.id.ts_et, "field 'ts_et'");
    view = finder.findRequiredView(source, R.id.ts_send, "field 'ts_send'");
    target.ts_send = finder.castView(view, R.id.ts_send, "field 'ts_send'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Must clear the same fields that bind sets, so no bound view reference is left behind.
   */
  @Override public void unbind(T target) {
    target.cancel_iv = null;
    target.ts_name = null;
    target.ts_et = null;
    target.ts_send = null;
    target.container = null;
  }
}
