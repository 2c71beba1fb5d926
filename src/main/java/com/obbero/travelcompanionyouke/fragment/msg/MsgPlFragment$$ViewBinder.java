/*
 * Connects the seven fields MsgPlFragment marks with @Bind to the views with the same ids in
 * source. These are the pull-to-refresh layout, the list, the empty image, the pj_ll and pj_llyes
 * layouts, the appraise_et input and the appraise_tj text view. findRequiredView fails, naming the
 * field, when an id is absent, so the layout must contain all seven. unbind sets every one of them
 * back to null.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class MsgPlFragment$$ViewBinder<T extends com.obbero.travelcompanionyouke.fragment.msg.MsgPlFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'");
    target.srfresh = finder.castView(view, R.id.srfresh, "field 'srfresh'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.null_iv, "field 'null_iv'");
    target.null_iv = finder.castView(view, R.id.null_iv, "field 'null_iv'");
    view = finder.findRequiredView(source, R.id.pj_ll, "field 'pj_ll'");
    target.pj_ll = finder.castView(view, R.id.pj_ll, "field 'pj_ll'");
    view = finder.findRequiredView(source, R.id.pj_llyes, "field 'pj_llyes'");
    target.pj_llyes = finder.castView(view, R.id.pj_llyes, "field 'pj_llyes'");
    view = finder.findRequiredView(source, R.id.appraise_et, "field 'appraise_et'");
    target.appraise_et = finder.castView(view, R.id.appraise_et, "field 'appraise_et'");
    view = finder.findRequiredView(source, R.id.appraise_tj, "field 'appraise_tj'");
    target.appraise_tj = finder.castView(view, R.id.appraise_tj, "field 'appraise_tj'");
  }

  @Override public void unbind(T target) {
    target.srfresh = null;
    target.recyclerView = null;
    target.null_iv = null;
    target.pj_ll = null;
    target.pj_llyes = null;
    target.appraise_et = null;
    target.appraise_tj = null;
  }
}
