/*
 * Looks up the three views of an FgAdapter row by resource id and stores them in the holder's
 * fields. unbind clears those fields again.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class FgAdapter$ItemHolder$$ViewBinder<T extends FgAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and its message carries the
    // quoted field name. So a row layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.fj_item, "field 'fj_item'");
    target.fj_item = finder.castView(view, R.id.fj_item, "field 'fj_item'");
    view = finder.findRequiredView(source, R.id.fj_sv, "field 'fj_sv'");
    target.fj_sv = finder.castView(view, R.id.fj_sv, "field 'fj_sv'");
    view = finder.findRequiredView(source, R.id.fj_tv, "field 'fj_tv'");
    target.fj_tv = finder.castView(view, R.id.fj_tv, "field 'fj_tv'");
  }

  @Override public void unbind(T target) {
    target.fj_item = null;
    target.fj_sv = null;
    target.fj_tv = null;
  }
}
