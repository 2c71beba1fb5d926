/*
 * Binds MyServiceFragment's recycler view and swipe-refresh layout from its content view. Each
 * lookup fails with the quoted field name when the id is missing, and unbind sets both fields back
 * to null.
 */
package com.obbero.travelcompanionyouke.mine.serviceorder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class MyServiceFragment$$ViewBinder<T extends MyServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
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
