/*
 * Connects the order-detail activity's view fields to the views in its layout, and later drops
 * those links. bind looks up each view by its resource id in source, casts it to the type of the
 * matching field on target and stores it there. unbind sets the same fields back to null. bind
 * must run after the layout exists and before the activity reads any of these fields. After
 * unbind, any code that touches a field gets null.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

/**
 * The generic bound ties this binder to MyOrderDetailActivity and its subclasses, because it
 * writes that class's package-private view fields directly.
 */
public class MyOrderDetailActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.order.MyOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first found with findRequiredView and then cast with castView. A required id that
   * is missing from the layout, or a view whose class does not match the field type, makes bind
   * fail at that step. The quoted "field '…'" text names the field in that failure message. Views
   * are bound in the order written, so an error stops binding at the first bad id and leaves the
   * later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root layout is bound so the activity can keep the whole detail screen hidden until order
    // data arrives and then make it visible.
    view = finder.findRequiredView(source, R.id.activity_my_order_detail, "field 'activity_my_order_detail'");
    target.activity_my_order_detail = finder.castView(view, R.id.activity_my_order_detail, "field 'activity_my_order_detail'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.order_item_sv, "field 'order_item_sv'");
    target.order_item_sv = finder.castView(view, R.id.order_item_sv, "field 'order_item_sv'");
    view = finder.findRequiredView(source, R.id.or_dt_name, "field 'or_dt_name'");
    target.or_dt_name = finder.castView(view, R.id.or_dt_name, "field 'or_dt_name'");
    view = finder.findRequiredView(source, R.id.or_dt_profile, "field 'or_dt_profile'");
    target.or_dt_profile = finder.castView(view, R.id.or_dt_profile, "field 'or_dt_profile'");
    view = finder.findRequiredView(source, R.id.starbar, "field 'starbar'");
    target.starbar = finder.castView(view, R.id.starbar, "field 'starbar'");
    // Several fields have short names that differ from their ids, such as score for or_dt_score,
    // so the id and field name must both be changed together when renaming.
    view = finder.findRequiredView(source, R.id.or_dt_score, "field 'score'");
    target.score = finder.castView(view, R.id.or_dt_score, "field 'score'");
    // The view with id or_dt_phone is declared as an ImageView in the activity, so the layout must
    // use an ImageView or a subclass there.
    view = finder.findRequiredView(source, R.id.or_dt_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.or_dt_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.or_dt_scenic, "field 'scenic'");
    target.scenic = finder.castView(view, R.id.or_dt_scenic, "field 'scenic'");
    view = finder.findRequiredView(source, R.id.or_dt_date, "field 'date'");
    target.date = finder.castView(view, R.id.or_dt_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.or_dt_language, "field 'language'");
    target.language = finder.castView(view, R.id.or_dt_language, "field 'language'");
    view = finder.findRequiredView(source, R.id.or_dt_num, "field 'num'");
    target.num = finder.castView(view, R.id.or_dt_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.or_dt_content, "field 'content'");
    target.content = finder.castView(view, R.id.or_dt_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.or_dt_price, "field 'price'");
    target.price = finder.castView(view, R.id.or_dt_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.or_dt_priceOkTv, "field 'priceOkTv'");
    target.priceOkTv = finder.castView(view, R.id.or_dt_priceOkTv, "field 'priceOkTv'");
    view = finder.findRequiredView(source, R.id.or_dt_priceOk, "field 'priceOk'");
    target.priceOk = finder.castView(view, R.id.or_dt_priceOk, "field 'priceOk'");
    view = finder.findRequiredView(source, R.id.or_dt_ordate, "field 'ordate'");
    target.ordate = finder.castView(view, R.id.or_dt_ordate, "field 'ordate'");
    view = finder.findRequiredView(source, R.id.or_dt_endtime, "field 'or_dt_endtime'");
    target.or_dt_endtime = finder.castView(view, R.id.or_dt_endtime, "field 'or_dt_endtime'");
    view = finder.findRequiredView(source, R.id.or_dt_ornum, "field 'or_dt_ornum'");
    target.or_dt_ornum = finder.castView(view, R.id.or_dt_ornum, "field 'or_dt_ornum'");
    view = finder.findRequiredView(source, R.id.or_dt_orTime, "field 'orTime'");
    target.orTime = finder.castView(view, R.id.or_dt_orTime, "field 'orTime'");
    view = finder.findRequiredView(source, R.id.or_dt_refund_no, "field 'or_dt_refund_no'");
    target.or_dt_refund_no = finder.castView(view, R.id.or_dt_refund_no, "field 'or_dt_refund_no'");
    view = finder.findRequiredView(source, R.id.or_dt_cancel_reason, "field 'or_dt_cancel_reason'");
    target.or_dt_cancel_reason = finder.castView(view, R.id.or_dt_cancel_reason, "field 'or_dt_cancel_reason'");
    view = finder.findRequiredView(source, R.id.or_dt_state, "field 'state'");
    target.state = finder.castView(view, R.id.or_dt_state, "field 'state'");
    view = finder.findRequiredView(source, R.id.or_dt_ts, "field 'ts'");
    target.ts = finder.castView(view, R.id.or_dt_ts, "field 'ts'");
    view = finder.findRequiredView(source, R.id.order_pricell, "field 'order_pricell'");
    target.order_pricell = finder.castView(view, R.id.order_pricell, "field 'order_pricell'");
    view = finder.findRequiredView(source, R.id.confirm_order_priceOk, "field 'confirm_order_priceOk'");
    target.confirm_order_priceOk = finder.castView(view, R.id.confirm_order_priceOk, "field 'confirm_order_priceOk'");
    // The two bottom buttons are bound from confirm_order_* ids into fields named order_cancel and
    // order_send. The activity's click switch compares against these ids, not against the field
    // names.
    view = finder.findRequiredView(source, R.id.confirm_order_cancel, "field 'order_cancel'");
    target.order_cancel = finder.castView(view, R.id.confirm_order_cancel, "field 'order_cancel'");
    view = finder.findRequiredView(source, R.id.confirm_order_send, "field 'order_send'");
    target.order_send = finder.castView(view, R.id.confirm_order_send, "field 'order_send'");
    view = finder.findRequiredView(source, R.id.or_tkll, "field 'or_tkll'");
    target.or_tkll = finder.castView(view, R.id.or_tkll, "field 'or_tkll'");
    view = finder.findRequiredView(source, R.id.or_dt_pricetk, "field 'or_dt_pricetk'");
    target.or_dt_pricetk = finder.castView(view, R.id.or_dt_pricetk, "field 'or_dt_pricetk'");
    view = finder.findRequiredView(source, R.id.or_dt_pricetkOk, "field 'or_dt_pricetkOk'");
    target.or_dt_pricetkOk = finder.castView(view, R.id.or_dt_pricetkOk, "field 'or_dt_pricetkOk'");
    // confirm_order_ds is an ImageView whose selected state the activity toggles to show whether a
    // reward was given.
    view = finder.findRequiredView(source, R.id.confirm_order_ds, "field 'confirm_order_ds'");
    target.confirm_order_ds = finder.castView(view, R.id.confirm_order_ds, "field 'confirm_order_ds'");
  }

  /**
   * Clears every field set in bind, so the activity no longer holds references to views once it is
   * unbound. Any field added to bind must also be cleared here, or the view stays referenced.
   */
  @Override public void unbind(T target) {
    target.activity_my_order_detail = null;
    target.titleView = null;
    target.order_item_sv = null;
    target.or_dt_name = null;
    target.or_dt_profile = null;
    target.starbar = null;
    target.score = null;
    target.phone = null;
    target.scenic = null;
    target.date = null;
    target.language = null;
    target.num = null;
    target.content = null;
    target.price = null;
    target.priceOkTv = null;
    target.priceOk = null;
    target.ordate = null;
    target.or_dt_endtime = null;
    target.or_dt_ornum = null;
    target.orTime = null;
    target.or_dt_refund_no = null;
    target.or_dt_cancel_reason = null;
    target.state = null;
    target.ts = null;
    target.order_pricell = null;
    target.confirm_order_priceOk = null;
    target.order_cancel = null;
    target.order_send = null;
    target.or_tkll = null;
    target.or_dt_pricetk = null;
    target.or_dt_pricetkOk = null;
    target.confirm_order_ds = null;
  }
}
