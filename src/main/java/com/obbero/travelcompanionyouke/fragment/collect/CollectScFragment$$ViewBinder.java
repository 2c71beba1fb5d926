/*
 * Connects the three view fields of CollectScFragment to its inflated layout, and clears them
 * again.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class CollectScFragment$$ViewBinder<T extends com.obbero.travelcompanionyouke.fragment.collect.CollectScFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up srfresh, recyclerView and null_iv by id in source and casts each one to its field's
   * type; findRequiredView fails if the layout lacks any of these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'");
    target.srfresh = finder.castView(view, R.id.srfresh, "field 'srfresh'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.null_iv, "field 'null_iv'");
    target.null_iv = finder.castView(view, R.id.null_iv, "field 'null_iv'");
  }

  /**
   * Nulling the fields here is why the fragment checks srfresh, recyclerView and null_iv for null
   * in its callbacks.
   */
  @Override public void unbind(T target) {
    target.srfresh = null;
    target.recyclerView = null;
    target.null_iv = null;
  }
}
