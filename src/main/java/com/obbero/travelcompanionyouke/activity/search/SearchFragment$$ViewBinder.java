/*
 * Binds the result fragment's refresh layout and RecyclerView to its fields by resource id,
 * failing if either view is missing from source. unbind() sets both fields to null.
 */
package com.obbero.travelcompanionyouke.activity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class SearchFragment$$ViewBinder<T extends com.obbero.travelcompanionyouke.activity.search.SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'");
    target.srfresh = finder.castView(view, R.id.srfresh, "field 'srfresh'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * After unbind, srfresh is null; onDataLoaded handles that by finding the view again.
   */
  @Override public void unbind(T target) {
    target.srfresh = null;
    target.recyclerView = null;
  }
}
