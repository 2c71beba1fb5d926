/*
 * Connects each view field of HotelOrderDetailActivity to its view in the layout and disconnects
 * them again. bind looks up each id through the ButterKnife Finder in the given source, casts the
 * view to the field's declared type and stores it on the target. unbind sets those same fields
 * back to null. bind has to run before the activity touches any of these fields. After unbind they
 * are all null, so a later click or data callback that reaches them would throw a
 * NullPointerException.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

/**
 * T extends HotelOrderDetailActivity, so the same binder also serves subclasses. It writes the
 * activity's package-private fields directly, which needs this class to sit in the same package as
 * the activity.
 */
public class HotelOrderDetailActivity$$ViewBinder<T extends HotelOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch View is reused for all lookups. Each pair of lines first finds the view,
        // then castView converts it to the type of the field it is assigned to, inferred from that
        // assignment. A mismatch between the layout's view class and the field type fails at that
        // castView with an exception naming the field.
        View view;
        // The description strings name the Java field, not the id: R.id.title feeds titleView and
        // R.id.ht_or_sv feeds sv. Renaming a field therefore means changing both the assignment
        // and its string.
        view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.ht_or_sv, "field 'sv'");
        target.sv = finder.castView(view, R.id.ht_or_sv, "field 'sv'");
        view = finder.findRequiredView(source, R.id.ht_or_title, "field 'ht_or_title'");
        target.ht_or_title = finder.castView(view, R.id.ht_or_title, "field 'ht_or_title'");
        view = finder.findRequiredView(source, R.id.ht_or_titleTwo, "field 'titleTwo'");
        target.titleTwo = finder.castView(view, R.id.ht_or_titleTwo, "field 'titleTwo'");
        // The order here differs from the field declaration order in the activity. That does not
        // matter, since each lookup stands alone, but unbind repeats this order line for line.
        view = finder.findRequiredView(source, R.id.hr_order_locat, "field 'hr_order_locat'");
        target.hr_order_locat = finder.castView(view, R.id.hr_order_locat, "field 'hr_order_locat'");
        view = finder.findRequiredView(source, R.id.hr_order_locattv, "field 'hr_order_locattv'");
        target.hr_order_locattv = finder.castView(view, R.id.hr_order_locattv, "field 'hr_order_locattv'");
        view = finder.findRequiredView(source, R.id.ht_phone_dt, "field 'ht_phone_dt'");
        target.ht_phone_dt = finder.castView(view, R.id.ht_phone_dt, "field 'ht_phone_dt'");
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
        // order_priceok (lower-case k) is a different field from order_priceOk, which is bound
        // further down from R.id.confirm_order_priceOk. The two names differ only by the case of
        // one letter, and the activity writes the order amount into both.
        view = finder.findRequiredView(source, R.id.order_priceok, "field 'order_priceok'");
        target.order_priceok = finder.castView(view, R.id.order_priceok, "field 'order_priceok'");
        view = finder.findRequiredView(source, R.id.ht_order_tk, "field 'ht_order_tk'");
        target.ht_order_tk = finder.castView(view, R.id.ht_order_tk, "field 'ht_order_tk'");
        view = finder.findRequiredView(source, R.id.ht_order_tkprice, "field 'ht_order_tkprice'");
        target.ht_order_tkprice = finder.castView(view, R.id.ht_order_tkprice, "field 'ht_order_tkprice'");
        view = finder.findRequiredView(source, R.id.ht_order_tksymbolok, "field 'ht_order_tksymbolok'");
        target.ht_order_tksymbolok = finder.castView(view, R.id.ht_order_tksymbolok, "field 'ht_order_tksymbolok'");
        view = finder.findRequiredView(source, R.id.order_xc, "field 'order_xc'");
        target.order_xc = finder.castView(view, R.id.order_xc, "field 'order_xc'");
        view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
        target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
        view = finder.findRequiredView(source, R.id.order_cjtime, "field 'order_cjtime'");
        target.order_cjtime = finder.castView(view, R.id.order_cjtime, "field 'order_cjtime'");
        // The refund-number and cancel-reason rows are bound as LinearLayouts as well as their
        // inner TextViews, so the activity can show a whole row by changing one view's visibility.
        view = finder.findRequiredView(source, R.id.or_dt_refund_noll, "field 'or_dt_refund_noll'");
        target.or_dt_refund_noll = finder.castView(view, R.id.or_dt_refund_noll, "field 'or_dt_refund_noll'");
        view = finder.findRequiredView(source, R.id.or_dt_refund_no, "field 'or_dt_refund_no'");
        target.or_dt_refund_no = finder.castView(view, R.id.or_dt_refund_no, "field 'or_dt_refund_no'");
        view = finder.findRequiredView(source, R.id.or_dt_cancel_reasonll, "field 'or_dt_cancel_reasonll'");
        target.or_dt_cancel_reasonll = finder.castView(view, R.id.or_dt_cancel_reasonll, "field 'or_dt_cancel_reasonll'");
        view = finder.findRequiredView(source, R.id.or_dt_cancel_reason, "field 'or_dt_cancel_reason'");
        target.or_dt_cancel_reason = finder.castView(view, R.id.or_dt_cancel_reason, "field 'or_dt_cancel_reason'");
        view = finder.findRequiredView(source, R.id.order_state, "field 'order_state'");
        target.order_state = finder.castView(view, R.id.order_state, "field 'order_state'");
        view = finder.findRequiredView(source, R.id.order_ts, "field 'order_ts'");
        target.order_ts = finder.castView(view, R.id.order_ts, "field 'order_ts'");
        // confirm_payll is bound as a RelativeLayout, matching the field type the activity
        // declares. The activity hides it in several order states.
        view = finder.findRequiredView(source, R.id.confirm_payll, "field 'confirm_payll'");
        target.confirm_payll = finder.castView(view, R.id.confirm_payll, "field 'confirm_payll'");
        view = finder.findRequiredView(source, R.id.confirm_order_priceOk, "field 'order_priceOk'");
        target.order_priceOk = finder.castView(view, R.id.confirm_order_priceOk, "field 'order_priceOk'");
        view = finder.findRequiredView(source, R.id.confirm_order_cancel, "field 'confirm_order_cancel'");
        target.confirm_order_cancel = finder.castView(view, R.id.confirm_order_cancel, "field 'confirm_order_cancel'");
        // R.id.confirm_order_send maps to the field confirm_orderBtn, not to a field named after
        // the id. This is the button the activity relabels for paying at the property or for
        // reviewing.
        view = finder.findRequiredView(source, R.id.confirm_order_send, "field 'confirm_orderBtn'");
        target.confirm_orderBtn = finder.castView(view, R.id.confirm_order_send, "field 'confirm_orderBtn'");
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.sv = null;
        target.ht_or_title = null;
        target.titleTwo = null;
        target.hr_order_locat = null;
        target.hr_order_locattv = null;
        target.ht_phone_dt = null;
        target.hotel_order_time = null;
        target.hotel_order_type = null;
        target.hotel_order_num = null;
        target.hotel_order_name = null;
        target.hotel_order_phone = null;
        target.hotel_order_rztime = null;
        target.hotel_order_paytype = null;
        target.order_price = null;
        target.order_priceok = null;
        target.ht_order_tk = null;
        target.ht_order_tkprice = null;
        target.ht_order_tksymbolok = null;
        target.order_xc = null;
        target.order_num = null;
        target.order_cjtime = null;
        target.or_dt_refund_noll = null;
        target.or_dt_refund_no = null;
        target.or_dt_cancel_reasonll = null;
        target.or_dt_cancel_reason = null;
        target.order_state = null;
        target.order_ts = null;
        target.confirm_payll = null;
        target.order_priceOk = null;
        target.confirm_order_cancel = null;
        target.confirm_orderBtn = null;
    }
}
