/*
 * Copies views from an inflated layout into the view fields of ServiceOrderDetailActivity, and
 * clears those fields again. bind handles each field the same way: it looks up the view by its id,
 * casts it to the field's declared type, and stores it on the target. unbind sets the same 29
 * fields back to null. The activity's click handlers and state rendering read these fields, so
 * bind must run before any of them. After unbind, every one of those fields is null.
 */
package com.obbero.travelcompanionyouke.mine.serviceorder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

/**
 * The generic bound means only ServiceOrderDetailActivity or a subclass can be bound. The fields
 * are written directly, so each one must stay package-visible and non-private in the activity.
 */
public class ServiceOrderDetailActivity$$ViewBinder<T extends ServiceOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view just long enough to cast and assign it, then it is
    // reused for the next id.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source. The
    // quoted description only names the field in that error message; it does not control which
    // field is written.
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    // castView infers its return type from the assignment target. Here that is TitleView, so a
    // view with this id of any other class fails at bind time rather than later.
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.tv_ordertime, "field 'mTvOrdertime'");
    target.mTvOrdertime = finder.castView(view, R.id.tv_ordertime, "field 'mTvOrdertime'");
    view = finder.findRequiredView(source, R.id.tv_ordernum, "field 'mTvOrdernum'");
    target.mTvOrdernum = finder.castView(view, R.id.tv_ordernum, "field 'mTvOrdernum'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_totalday, "field 'mTvTotalday'");
    target.mTvTotalday = finder.castView(view, R.id.tv_totalday, "field 'mTvTotalday'");
    view = finder.findRequiredView(source, R.id.tv_todo, "field 'mTvTodo'");
    target.mTvTodo = finder.castView(view, R.id.tv_todo, "field 'mTvTodo'");
    view = finder.findRequiredView(source, R.id.tv_totalmoney, "field 'mTvTotalmoney'");
    target.mTvTotalmoney = finder.castView(view, R.id.tv_totalmoney, "field 'mTvTotalmoney'");
    // This description and field name drop the "m" prefix used elsewhere. The string repeats the
    // real field name iv_progress so that error messages match it.
    view = finder.findRequiredView(source, R.id.iv_progress, "field 'iv_progress'");
    target.iv_progress = finder.castView(view, R.id.iv_progress, "field 'iv_progress'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'mTvSale'");
    target.mTvSale = finder.castView(view, R.id.tv_sale, "field 'mTvSale'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'");
    target.mIvHeader = finder.castView(view, R.id.iv_header, "field 'mIvHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
    view = finder.findRequiredView(source, R.id.iv_callphone, "field 'mIvCallphone'");
    target.mIvCallphone = finder.castView(view, R.id.iv_callphone, "field 'mIvCallphone'");
    // The id reads as a button, but the field is an ImageView. The cast succeeds only while the
    // layout declares this view as an ImageView or subclass.
    view = finder.findRequiredView(source, R.id.btn_sendmsg, "field 'mBtnSendmsg'");
    target.mBtnSendmsg = finder.castView(view, R.id.btn_sendmsg, "field 'mBtnSendmsg'");
    view = finder.findRequiredView(source, R.id.iv_headerone, "field 'mIvHeaderone'");
    target.mIvHeaderone = finder.castView(view, R.id.iv_headerone, "field 'mIvHeaderone'");
    view = finder.findRequiredView(source, R.id.tv_nameone, "field 'mTvNameone'");
    target.mTvNameone = finder.castView(view, R.id.tv_nameone, "field 'mTvNameone'");
    view = finder.findRequiredView(source, R.id.tv_totalperson, "field 'mTvTotalperson'");
    target.mTvTotalperson = finder.castView(view, R.id.tv_totalperson, "field 'mTvTotalperson'");
    view = finder.findRequiredView(source, R.id.tv_browse, "field 'mTvBrowse'");
    target.mTvBrowse = finder.castView(view, R.id.tv_browse, "field 'mTvBrowse'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'mTvOne'");
    target.mTvOne = finder.castView(view, R.id.tv_one, "field 'mTvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'mTvTwo'");
    target.mTvTwo = finder.castView(view, R.id.tv_two, "field 'mTvTwo'");
    view = finder.findRequiredView(source, R.id.btn_one, "field 'mBtnOne'");
    target.mBtnOne = finder.castView(view, R.id.btn_one, "field 'mBtnOne'");
    // Each row layout (rl_one, rl_two, rl_three) is bound after its button. The activity hides and
    // shows these rows as whole units, so a missing row id would stop binding partway.
    view = finder.findRequiredView(source, R.id.rl_one, "field 'mRlOne'");
    target.mRlOne = finder.castView(view, R.id.rl_one, "field 'mRlOne'");
    view = finder.findRequiredView(source, R.id.btn_two, "field 'mBtnTwo'");
    target.mBtnTwo = finder.castView(view, R.id.btn_two, "field 'mBtnTwo'");
    view = finder.findRequiredView(source, R.id.rl_two, "field 'mRlTwo'");
    target.mRlTwo = finder.castView(view, R.id.rl_two, "field 'mRlTwo'");
    view = finder.findRequiredView(source, R.id.btn_three, "field 'mBtnThree'");
    target.mBtnThree = finder.castView(view, R.id.btn_three, "field 'mBtnThree'");
    view = finder.findRequiredView(source, R.id.rl_three, "field 'mRlThree'");
    target.mRlThree = finder.castView(view, R.id.rl_three, "field 'mRlThree'");
  }

  /**
   * unbind takes no source. It only drops the target's references in the same order as bind, so it
   * is harmless to run on fields that already hold null.
   */
  @Override
  public void unbind(T target) {
    target.mView2 = null;
    target.mTvOrdertime = null;
    target.mTvOrdernum = null;
    target.mIvPic = null;
    target.mTvType = null;
    target.mTvDate = null;
    target.mTvTotalday = null;
    target.mTvTodo = null;
    target.mTvTotalmoney = null;
    target.iv_progress = null;
    target.mTvSale = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mIvCallphone = null;
    target.mBtnSendmsg = null;
    target.mIvHeaderone = null;
    target.mTvNameone = null;
    target.mTvTotalperson = null;
    target.mTvBrowse = null;
    target.mTvInfo = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mBtnOne = null;
    target.mRlOne = null;
    target.mBtnTwo = null;
    target.mRlTwo = null;
    target.mBtnThree = null;
    target.mRlThree = null;
  }
}
