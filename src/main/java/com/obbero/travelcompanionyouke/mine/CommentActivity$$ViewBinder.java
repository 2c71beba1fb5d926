/*
 * Copies each view the comment screen needs from the layout into the matching field of the
 * activity, and clears those fields again on unbind. bind looks every view up by resource id and
 * casts it to the field's type, so it must run after the layout is in place; unbind undoes exactly
 * what bind set.
 */
package com.obbero.travelcompanionyouke.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class CommentActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.mine.CommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: ButterKnife throws if the id is absent from source, and the quoted
   * text names the field in that error, so a layout change that drops one of these ids fails here
   * instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_textnum, "field 'tv_textnum'");
    target.tv_textnum = finder.castView(view, R.id.tv_textnum, "field 'tv_textnum'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_totalday, "field 'mTvTotalday'");
    target.mTvTotalday = finder.castView(view, R.id.tv_totalday, "field 'mTvTotalday'");
    view = finder.findRequiredView(source, R.id.tv_totalmoney, "field 'mTvTotalmoney'");
    target.mTvTotalmoney = finder.castView(view, R.id.tv_totalmoney, "field 'mTvTotalmoney'");
    view = finder.findRequiredView(source, R.id.rb_one, "field 'mRbOne'");
    target.mRbOne = finder.castView(view, R.id.rb_one, "field 'mRbOne'");
    view = finder.findRequiredView(source, R.id.btn_todo, "field 'mBtnTodo'");
    target.mBtnTodo = finder.castView(view, R.id.btn_todo, "field 'mBtnTodo'");
    view = finder.findRequiredView(source, R.id.mgv_content, "field 'mMgvContent'");
    target.mMgvContent = finder.castView(view, R.id.mgv_content, "field 'mMgvContent'");
  }

  /**
   * Sets the same eleven fields that bind filled to null, so the activity stops holding views
   * after unbinding; any field added to bind needs its line here too.
   */
  @Override
  public void unbind(T target) {
    target.mView2 = null;
    target.et_content = null;
    target.tv_textnum = null;
    target.mIvPic = null;
    target.mTvType = null;
    target.mTvDate = null;
    target.mTvTotalday = null;
    target.mTvTotalmoney = null;
    target.mRbOne = null;
    target.mBtnTodo = null;
    target.mMgvContent = null;
  }
}
