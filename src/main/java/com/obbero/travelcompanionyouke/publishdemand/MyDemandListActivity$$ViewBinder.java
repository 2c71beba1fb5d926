/*
 * Wires MyDemandListActivity to its layout. bind finds the RecyclerView, the SwipeRefreshLayout
 * and the title bar by id, failing through findRequiredView if one is absent, and casts each view
 * into the matching field. unbind nulls the same three fields.
 */
package com.obbero.travelcompanionyouke.publishdemand;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class MyDemandListActivity$$ViewBinder<T extends MyDemandListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.srl_content, "field 'srl_content'");
    target.srl_content = finder.castView(view, R.id.srl_content, "field 'srl_content'");
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
  }

  /**
   * Must clear exactly the fields that bind set; any field added to bind needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.srl_content = null;
    target.mView2 = null;
  }
}
