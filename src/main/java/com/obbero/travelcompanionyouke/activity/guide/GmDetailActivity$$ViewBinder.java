/*
 * Binds the six annotated view fields of the guide detail activity to the views with the matching
 * ids in a source, and clears them again. bind runs findRequiredView and then castView for each
 * id, so a missing view or a view of the wrong class stops binding, with the field name in the
 * message. unbind sets the same six fields back to null, so the target keeps no view references
 * afterwards.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class GmDetailActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity> implements ButterKnife.ViewBinder<T> {
  
  
  /**
   * Each field is looked up and cast in turn. The quoted description names the field in the error
   * when its lookup or cast fails, and fields before it are already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'");
    target.srfresh = (SwipeRefreshLayout) finder.castView(view, R.id.srfresh, "field 'srfresh'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.back_left, "field 'back_left'");
    target.back_left = (ImageView) finder.castView(view, R.id.back_left, "field 'back_left'");
    view = (View) finder.findRequiredView(source, R.id.back_leftrl, "field 'back_leftrl'");
    target.back_leftrl = (RelativeLayout) finder.castView(view, R.id.back_leftrl, "field 'back_leftrl'");
    view = (View) finder.findRequiredView(source, R.id.gm_phone, "field 'gm_phone'");
    target.gm_phone = (TextView) finder.castView(view, R.id.gm_phone, "field 'gm_phone'");
    view = (View) finder.findRequiredView(source, R.id.gm_jd, "field 'gm_jd'");
    target.gm_jd = (TextView) finder.castView(view, R.id.gm_jd, "field 'gm_jd'");
  }

  @Override public void unbind(T target) {
    target.srfresh = null;
    target.recyclerView = null;
    target.back_left = null;
    target.back_leftrl = null;
    target.gm_phone = null;
    target.gm_jd = null;
  }
}
