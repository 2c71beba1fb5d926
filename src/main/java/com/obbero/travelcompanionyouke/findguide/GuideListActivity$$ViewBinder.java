/*
 * Connects six views in the activity's layout to its fields. bind looks each view up by id in
 * source and casts it into its target field. unbind sets the same six fields to null so the
 * activity stops holding those views. Each lookup passes the quoted field name to the finder, so a
 * missing or mistyped view is reported against the field it was meant for.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class GuideListActivity$$ViewBinder<T extends GuideListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks the view up by id and then casts it. A required id that is not found stops
   * binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.srl_content, "field 'srl_content'");
    target.srl_content = finder.castView(view, R.id.srl_content, "field 'srl_content'");
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'");
    target.mTvOne = finder.castView(view, R.id.tv_one, "field 'mTvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'mTvTwo'");
    target.mTvTwo = finder.castView(view, R.id.tv_two, "field 'mTvTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'mTvThree'");
    target.mTvThree = finder.castView(view, R.id.tv_three, "field 'mTvThree'");
  }

  /**
   * Clears exactly the fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.srl_content = null;
    target.mView2 = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
  }
}
