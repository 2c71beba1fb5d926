/*
 * Connects the hotel order confirmation screen's view fields to their layout views when it is
 * bound, and releases them when it is unbound. bind looks up each view by id with findRequiredView
 * and then casts it with castView to the field's declared type. The quoted field name is passed
 * along so that a missing view or a view of the wrong type can be named in the error. unbind sets
 * the same 24 fields back to null, so each field added to bind needs a matching line there.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

/**
 * The type bound restricts this binder to HotelConfirmOrderActivity and its subclasses, so it can
 * write that activity's package-private view fields directly.
 */
public class HotelConfirmOrderActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.order.HotelConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and finder decides how to search it; every lookup
   * here is required, so one absent id stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is bound in two steps: find it by id, then cast it to the field type with the same
    // id and description.
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    // Several field names differ from their ids, for example sv comes from ht_or_sv and titleTwo
    // from ht_or_titleTwo, so look up an id here rather than guessing it from the field name.
    view = finder.findRequiredView(source, R.id.ht_or_sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.ht_or_sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.ht_or_title, "field 'ht_or_title'");
    target.ht_or_title = finder.castView(view, R.id.ht_or_title, "field 'ht_or_title'");
    view = finder.findRequiredView(source, R.id.ht_or_titleTwo, "field 'titleTwo'");
    target.titleTwo = finder.castView(view, R.id.ht_or_titleTwo, "field 'titleTwo'");
    view = finder.findRequiredView(source, R.id.hr_order_locat, "field 'hr_order_locat'");
    target.hr_order_locat = finder.castView(view, R.id.hr_order_locat, "field 'hr_order_locat'");
    view = finder.findRequiredView(source, R.id.hr_order_locattv, "field 'hr_order_locattv'");
    target.hr_order_locattv = finder.castView(view, R.id.hr_order_locattv, "field 'hr_order_locattv'");
    view = finder.findRequiredView(source, R.id.hotel_order_time, "field 'hotel_order_time'");
    target.hotel_order_time = finder.castView(view, R.id.hotel_order_time, "field 'hotel_order_time'");
    view = finder.findRequiredView(source, R.id.hotel_order_type, "field 'hotel_order_type'");
    target.hotel_order_type = finder.castView(view, R.id.hotel_order_type, "field 'hotel_order_type'");
    view = finder.findRequiredView(source, R.id.hotel_order_num, "field 'hotel_order_num'");
    target.hotel_order_num = finder.castView(view, R.id.hotel_order_num, "field 'hotel_order_num'");
    view = finder.findRequiredView(source, R.id.hotel_order_name, "field 'hotel_order_name'");
    target.hotel_order_name = finder.castView(view, R.id.hotel_order_name, "field 'hotel_order_name'");
    view = finder.findRequiredView(source, R.id.hotel_order_phone, "field 'hotel_order_phone'");
    target.hotel_order_phone = finder.castView(view, R.id.hotel_order_phone, "field 'hotel_order_phone'");
    view = finder.findRequiredView(source, R.id.hotel_order_rztime, "field 'hotel_order_rztime'");
    target.hotel_order_rztime = finder.castView(view, R.id.hotel_order_rztime, "field 'hotel_order_rztime'");
    view = finder.findRequiredView(source, R.id.hotel_order_paytype, "field 'hotel_order_paytype'");
    target.hotel_order_paytype = finder.castView(view, R.id.hotel_order_paytype, "field 'hotel_order_paytype'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'order_price'");
    target.order_price = finder.castView(view, R.id.order_price, "field 'order_price'");
    // order_priceok, bound here from R.id.order_priceok, and order_priceOk, bound further down
    // from R.id.confirm_order_priceOk, are separate fields that differ only in letter case.
    view = finder.findRequiredView(source, R.id.order_priceok, "field 'order_priceok'");
    target.order_priceok = finder.castView(view, R.id.order_priceok, "field 'order_priceok'");
    view = finder.findRequiredView(source, R.id.order_xc, "field 'order_xc'");
    target.order_xc = finder.castView(view, R.id.order_xc, "field 'order_xc'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
    target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
    view = finder.findRequiredView(source, R.id.order_cjtime, "field 'order_cjtime'");
    target.order_cjtime = finder.castView(view, R.id.order_cjtime, "field 'order_cjtime'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'order_state'");
    target.order_state = finder.castView(view, R.id.order_state, "field 'order_state'");
    view = finder.findRequiredView(source, R.id.order_ts, "field 'order_ts'");
    target.order_ts = finder.castView(view, R.id.order_ts, "field 'order_ts'");
    view = finder.findRequiredView(source, R.id.confirm_payll, "field 'confirm_payll'");
    target.confirm_payll = finder.castView(view, R.id.confirm_payll, "field 'confirm_payll'");
    view = finder.findRequiredView(source, R.id.confirm_order_priceOk, "field 'order_priceOk'");
    target.order_priceOk = finder.castView(view, R.id.confirm_order_priceOk, "field 'order_priceOk'");
    view = finder.findRequiredView(source, R.id.confirm_order_cancel, "field 'confirm_order_cancel'");
    target.confirm_order_cancel = finder.castView(view, R.id.confirm_order_cancel, "field 'confirm_order_cancel'");
    // The confirm button's field is confirm_orderBtn, but its id is confirm_order_send.
    view = finder.findRequiredView(source, R.id.confirm_order_send, "field 'confirm_orderBtn'");
    target.confirm_orderBtn = finder.castView(view, R.id.confirm_order_send, "field 'confirm_orderBtn'");
  }

  /**
   * Clears every field set in bind, in the same order, so the activity keeps no references to its
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.sv = null;
    target.ht_or_title = null;
    target.titleTwo = null;
    target.hr_order_locat = null;
    target.hr_order_locattv = null;
    target.hotel_order_time = null;
    target.hotel_order_type = null;
    target.hotel_order_num = null;
    target.hotel_order_name = null;
    target.hotel_order_phone = null;
    target.hotel_order_rztime = null;
    target.hotel_order_paytype = null;
    target.order_price = null;
    target.order_priceok = null;
    target.order_xc = null;
    target.order_num = null;
    target.order_cjtime = null;
    target.order_state = null;
    target.order_ts = null;
    target.confirm_payll = null;
    target.order_priceOk = null;
    target.confirm_order_cancel = null;
    target.confirm_orderBtn = null;
  }
}
