/*
 * Connects the two views DemandDetailActivity needs from its layout: the guide ListView and the
 * title bar. bind looks each one up by id and casts it into the target's field. unbind clears both
 * fields so the activity stops holding the views.
 */
package com.obbero.travelcompanionyouke.publishdemand;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class DemandDetailActivity$$ViewBinder<T extends DemandDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.mView2 = null;
  }
}
