/*
 * Connects each view field of TicketOrDetailActivity to its view in the inflated layout, and
 * clears those fields again. bind looks up 31 views by id in source through the ButterKnife
 * Finder, casts each one to the field's declared type and stores it on the target. unbind sets the
 * same 31 fields to null in the same order. The binder writes the fields directly, so they must
 * stay non-private and in this package. Any field added to or removed from the activity has to be
 * changed in both methods.
 */
package com.obbero.travelcompanionyouke.order.ticket;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

/**
 * The type bound T lets this binder serve TicketOrDetailActivity or a subclass, whose inherited
 * fields are written the same way.
 */
public class TicketOrDetailActivity$$ViewBinder<T extends TicketOrDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One view variable is reused for every lookup; source is what the Finder searches, and target
   * receives the results.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that line; castView then fails
    // the same way if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.activity_my_order_detail, "field 'activity_my_order_detail'");
    target.activity_my_order_detail = finder.castView(view, R.id.activity_my_order_detail, "field 'activity_my_order_detail'");
    // The quoted descriptions use field names, not ids: R.id.title fills titleView, and later
    // or_dt_phone fills phone, confirm_order_cancel fills order_cancel and confirm_order_send
    // fills order_send.
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tk_or_sv, "field 'tk_or_sv'");
    target.tk_or_sv = finder.castView(view, R.id.tk_or_sv, "field 'tk_or_sv'");
    view = finder.findRequiredView(source, R.id.tk_dt_name, "field 'tk_dt_name'");
    target.tk_dt_name = finder.castView(view, R.id.tk_dt_name, "field 'tk_dt_name'");
    view = finder.findRequiredView(source, R.id.or_dt_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.or_dt_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.or_dt_scenic, "field 'scenic'");
    target.scenic = finder.castView(view, R.id.or_dt_scenic, "field 'scenic'");
    view = finder.findRequiredView(source, R.id.or_dt_guidename, "field 'guidename'");
    target.guidename = finder.castView(view, R.id.or_dt_guidename, "field 'guidename'");
    view = finder.findRequiredView(source, R.id.or_dt_ge, "field 'or_dt_ge'");
    target.or_dt_ge = finder.castView(view, R.id.or_dt_ge, "field 'or_dt_ge'");
    view = finder.findRequiredView(source, R.id.or_dt_date, "field 'date'");
    target.date = finder.castView(view, R.id.or_dt_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.or_dt_address, "field 'or_dt_address'");
    target.or_dt_address = finder.castView(view, R.id.or_dt_address, "field 'or_dt_address'");
    view = finder.findRequiredView(source, R.id.or_dt_language, "field 'language'");
    target.language = finder.castView(view, R.id.or_dt_language, "field 'language'");
    view = finder.findRequiredView(source, R.id.or_dt_num, "field 'num'");
    target.num = finder.castView(view, R.id.or_dt_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.or_dt_price, "field 'price'");
    target.price = finder.castView(view, R.id.or_dt_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.or_dt_priceOkTv, "field 'priceOkTv'");
    target.priceOkTv = finder.castView(view, R.id.or_dt_priceOkTv, "field 'priceOkTv'");
    view = finder.findRequiredView(source, R.id.or_dt_priceOk, "field 'priceOk'");
    target.priceOk = finder.castView(view, R.id.or_dt_priceOk, "field 'priceOk'");
    view = finder.findRequiredView(source, R.id.or_dt_ordate, "field 'ordate'");
    target.ordate = finder.castView(view, R.id.or_dt_ordate, "field 'ordate'");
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
    // From here on come the bottom action bar and the refund box, which the activity shows or
    // hides according to the order state.
    view = finder.findRequiredView(source, R.id.order_pricell, "field 'order_pricell'");
    target.order_pricell = finder.castView(view, R.id.order_pricell, "field 'order_pricell'");
    view = finder.findRequiredView(source, R.id.confirm_order_priceOk, "field 'confirm_order_priceOk'");
    target.confirm_order_priceOk = finder.castView(view, R.id.confirm_order_priceOk, "field 'confirm_order_priceOk'");
    // These two buttons get their click handling from the activity's initListener, so they must be
    // bound before that runs.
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
    view = finder.findRequiredView(source, R.id.or_tkhorizontal, "field 'or_tkhorizontal'");
    target.or_tkhorizontal = finder.castView(view, R.id.or_tkhorizontal, "field 'or_tkhorizontal'");
    // Last lookup; if an earlier one throws, the fields before it are already assigned and the
    // rest stay unset.
    view = finder.findRequiredView(source, R.id.confirm_order_ds, "field 'confirm_order_ds'");
    target.confirm_order_ds = finder.castView(view, R.id.confirm_order_ds, "field 'confirm_order_ds'");
  }

  /**
   * Nulls every field that bind set, so the target stops referencing its views; calling it before
   * bind only writes nulls.
   */
  @Override public void unbind(T target) {
    target.activity_my_order_detail = null;
    target.titleView = null;
    target.tk_or_sv = null;
    target.tk_dt_name = null;
    target.phone = null;
    target.scenic = null;
    target.guidename = null;
    target.or_dt_ge = null;
    target.date = null;
    target.or_dt_address = null;
    target.language = null;
    target.num = null;
    target.price = null;
    target.priceOkTv = null;
    target.priceOk = null;
    target.ordate = null;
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
    target.or_tkhorizontal = null;
    target.confirm_order_ds = null;
  }
}
