/*
 * Attaches the twelve views of GuideDetailActivity's layout to its fields and detaches them again.
 * bind looks up each view by id in source through the finder and casts it to the field's type.
 * Each lookup is required, and its quoted string names the field if the id is missing. unbind
 * clears the same fields so the activity stops holding its views.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.customview.HorizontalListView;
import com.obbero.travelcompanionyouke.R;

public class GuideDetailActivity$$ViewBinder<T extends  GuideDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Order is free here: each id is looked up on its own, and view is only a scratch slot reused by
   * every pair of calls.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'");
    target.mTvOne = finder.castView(view, R.id.tv_one, "field 'mTvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'mTvTwo'");
    target.mTvTwo = finder.castView(view, R.id.tv_two, "field 'mTvTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'mTvThree'");
    target.mTvThree = finder.castView(view, R.id.tv_three, "field 'mTvThree'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right'");
    target.iv_title_right = finder.castView(view, R.id.iv_title_right, "field 'iv_title_right'");
    view = finder.findRequiredView(source, R.id.iv_title_right2, "field 'iv_title_right2'");
    target.iv_title_right2 = finder.castView(view, R.id.iv_title_right2, "field 'iv_title_right2'");
    view = finder.findRequiredView(source, R.id.iv_headerpic, "field 'mIvHeaderpic'");
    target.mIvHeaderpic = finder.castView(view, R.id.iv_headerpic, "field 'mIvHeaderpic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_tro, "field 'mTvTro'");
    target.mTvTro = finder.castView(view, R.id.tv_tro, "field 'mTvTro'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.hlv_content, "field 'mHlvContent'");
    target.mHlvContent = finder.castView(view, R.id.hlv_content, "field 'mHlvContent'");
    view = finder.findRequiredView(source, R.id.sv_one, "field 'sv_one'");
    target.sv_one = finder.castView(view, R.id.sv_one, "field 'sv_one'");
  }

  /**
   * Nulls every field that bind set, so the views are not held past this call.
   */
  @Override public void unbind(T target) {
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
    target.iv_bg = null;
    target.iv_title_right = null;
    target.iv_title_right2 = null;
    target.mIvHeaderpic = null;
    target.mTvName = null;
    target.mTvTro = null;
    target.mTvContent = null;
    target.mHlvContent = null;
    target.sv_one = null;
  }
}
