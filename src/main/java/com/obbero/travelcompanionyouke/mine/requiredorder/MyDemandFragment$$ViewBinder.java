/*
 * Binds a MyDemandFragment's list and pull-to-refresh container from its inflated layout by id. On
 * unbind it nulls both fields so the fragment keeps no views after its layout is gone.
 */
package com.obbero.travelcompanionyouke.mine.requiredorder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class MyDemandFragment$$ViewBinder<T extends MyDemandFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.srl_content, "field 'srl_content'");
    target.srl_content = finder.castView(view, R.id.srl_content, "field 'srl_content'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.srl_content = null;
  }
}
