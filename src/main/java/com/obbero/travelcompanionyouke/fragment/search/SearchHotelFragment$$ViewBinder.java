/*
 * Copies the three views of a SearchHotelFragment layout into that fragment's fields, then sets
 * the fields back to null on unbind.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class SearchHotelFragment$$ViewBinder<T extends SearchHotelFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view and cast to the field's type, in the order srfresh,
   * recyclerView, null_iv.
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
   * Clears the same three fields that bind set, so the fragment reads null for them afterwards.
   */
  @Override public void unbind(T target) {
    target.srfresh = null;
    target.recyclerView = null;
    target.null_iv = null;
  }
}
