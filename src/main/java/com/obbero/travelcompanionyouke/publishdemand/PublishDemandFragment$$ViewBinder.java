/*
 * Connects each view field of PublishDemandFragment to its view in the layout by resource id, and
 * clears those fields again. bind looks up each id in source through the ButterKnife Finder and
 * casts the found view to the field's type. unbind sets the same nine fields to null so the target
 * stops holding the views.
 */
package com.obbero.travelcompanionyouke.publishdemand;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class PublishDemandFragment$$ViewBinder<T extends com.obbero.travelcompanionyouke.publishdemand.PublishDemandFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are bound one after another. The string names the field in the error raised when a view
   * is absent or of the wrong type, so a layout missing one of these ids stops binding at that
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.tv_datestart, "field 'mTvDatestart'");
    target.mTvDatestart = finder.castView(view, R.id.tv_datestart, "field 'mTvDatestart'");
    view = finder.findRequiredView(source, R.id.tv_dateend, "field 'mTvDateend'");
    target.mTvDateend = finder.castView(view, R.id.tv_dateend, "field 'mTvDateend'");
    view = finder.findRequiredView(source, R.id.tv_selectlanguage, "field 'mTvSelectlanguage'");
    target.mTvSelectlanguage = finder.castView(view, R.id.tv_selectlanguage, "field 'mTvSelectlanguage'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney'");
    target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
    view = finder.findRequiredView(source, R.id.et_tro, "field 'mEttro'");
    target.mEttro = finder.castView(view, R.id.et_tro, "field 'mEttro'");
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish'");
    target.mBtnPublish = finder.castView(view, R.id.btn_publish, "field 'mBtnPublish'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
  }

  /**
   * Clears exactly the fields set in bind.
   */
  @Override public void unbind(T target) {
    target.mView2 = null;
    target.mTvCity = null;
    target.mTvDatestart = null;
    target.mTvDateend = null;
    target.mTvSelectlanguage = null;
    target.mEtMoney = null;
    target.mEttro = null;
    target.mBtnPublish = null;
    target.mTvNum = null;
  }
}
