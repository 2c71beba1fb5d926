/*
 * Connects HotelCmOrderActivity's view fields to the views in its layout. bind looks up each
 * required view by its R.id through the ButterKnife finder, casts it to the field's declared type
 * and assigns it to the target. unbind sets the same 23 fields back to null, so the two methods
 * have to be kept in step when a field is added or removed.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

/**
 * T is bounded by HotelCmOrderActivity, so the activity or a subclass can be bound. The fields are
 * written directly, which works only because they are package-private and this class is in the
 * same package.
 */
public class HotelCmOrderActivity$$ViewBinder<T extends HotelCmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views. findRequiredView throws when an id is
   * absent, so binding stops at the first missing view. Fields assigned before that point stay
   * set, and the fields after it stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two calls, a lookup and then a cast. castView fails if the view's class
    // does not match the field type, for example a non-TextView under R.id.title. The quoted
    // description only appears in the error text.
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.ht_or_sv, "field 'ht_or_sv'");
    target.ht_or_sv = finder.castView(view, R.id.ht_or_sv, "field 'ht_or_sv'");
    view = finder.findRequiredView(source, R.id.ht_or_title, "field 'ht_or_title'");
    target.ht_or_title = finder.castView(view, R.id.ht_or_title, "field 'ht_or_title'");
    view = finder.findRequiredView(source, R.id.ht_or_titleTwo, "field 'ht_or_titleTwo'");
    target.ht_or_titleTwo = finder.castView(view, R.id.ht_or_titleTwo, "field 'ht_or_titleTwo'");
    view = finder.findRequiredView(source, R.id.hotel_or_sttime, "field 'hotel_or_sttime'");
    target.hotel_or_sttime = finder.castView(view, R.id.hotel_or_sttime, "field 'hotel_or_sttime'");
    view = finder.findRequiredView(source, R.id.hotel_or_num, "field 'hotel_or_num'");
    target.hotel_or_num = finder.castView(view, R.id.hotel_or_num, "field 'hotel_or_num'");
    view = finder.findRequiredView(source, R.id.hotel_or_endtime, "field 'hotel_or_endtime'");
    target.hotel_or_endtime = finder.castView(view, R.id.hotel_or_endtime, "field 'hotel_or_endtime'");
    // The id and the field name can differ. Here R.id.recyclerView_hotelType goes into field
    // hotelType, and R.id.cm_order_priceTwo below goes into price. The description string always
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.recyclerView_hotelType, "field 'hotelType'");
    target.hotelType = finder.castView(view, R.id.recyclerView_hotelType, "field 'hotelType'");
    view = finder.findRequiredView(source, R.id.hotel_hthintNum, "field 'hthintNum'");
    target.hthintNum = finder.castView(view, R.id.hotel_hthintNum, "field 'hthintNum'");
    view = finder.findRequiredView(source, R.id.hotel_ydname, "field 'ydname'");
    target.ydname = finder.castView(view, R.id.hotel_ydname, "field 'ydname'");
    view = finder.findRequiredView(source, R.id.hotel_ydphone, "field 'ydphone'");
    target.ydphone = finder.castView(view, R.id.hotel_ydphone, "field 'ydphone'");
    view = finder.findRequiredView(source, R.id.hotel_ydTime, "field 'ydTime'");
    target.ydTime = finder.castView(view, R.id.hotel_ydTime, "field 'ydTime'");
    view = finder.findRequiredView(source, R.id.hotel_payType, "field 'payType'");
    target.payType = finder.castView(view, R.id.hotel_payType, "field 'payType'");
    view = finder.findRequiredView(source, R.id.hotel_rulesfour, "field 'hotel_rulesfour'");
    target.hotel_rulesfour = finder.castView(view, R.id.hotel_rulesfour, "field 'hotel_rulesfour'");
    view = finder.findRequiredView(source, R.id.cm_order_priceTwo, "field 'price'");
    target.price = finder.castView(view, R.id.cm_order_priceTwo, "field 'price'");
    view = finder.findRequiredView(source, R.id.cm_order_ok, "field 'cm_order_ok'");
    target.cm_order_ok = finder.castView(view, R.id.cm_order_ok, "field 'cm_order_ok'");
    view = finder.findRequiredView(source, R.id.hotel_mx, "field 'hotel_mx'");
    target.hotel_mx = finder.castView(view, R.id.hotel_mx, "field 'hotel_mx'");
    view = finder.findRequiredView(source, R.id.selector_ht_mx, "field 'selector_ht_mx'");
    target.selector_ht_mx = finder.castView(view, R.id.selector_ht_mx, "field 'selector_ht_mx'");
    view = finder.findRequiredView(source, R.id.hotel_mxRl, "field 'hotel_mxRl'");
    target.hotel_mxRl = finder.castView(view, R.id.hotel_mxRl, "field 'hotel_mxRl'");
    view = finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'");
    target.cancel_iv = finder.castView(view, R.id.cancel_iv, "field 'cancel_iv'");
    view = finder.findRequiredView(source, R.id.hotel_mxnum, "field 'hotel_mxnum'");
    target.hotel_mxnum = finder.castView(view, R.id.hotel_mxnum, "field 'hotel_mxnum'");
    view = finder.findRequiredView(source, R.id.hotel_mx_priceCount, "field 'hotel_mx_priceCount'");
    target.hotel_mx_priceCount = finder.castView(view, R.id.hotel_mx_priceCount, "field 'hotel_mx_priceCount'");
    view = finder.findRequiredView(source, R.id.hotel_mxRecyclerView, "field 'hotel_mxRecyclerView'");
    target.hotel_mxRecyclerView = finder.castView(view, R.id.hotel_mxRecyclerView, "field 'hotel_mxRecyclerView'");
  }

  /**
   * Once this runs, every bound field is null. Any listener or callback that touches these views
   * after unbinding would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.ht_or_sv = null;
    target.ht_or_title = null;
    target.ht_or_titleTwo = null;
    target.hotel_or_sttime = null;
    target.hotel_or_num = null;
    target.hotel_or_endtime = null;
    target.hotelType = null;
    target.hthintNum = null;
    target.ydname = null;
    target.ydphone = null;
    target.ydTime = null;
    target.payType = null;
    target.hotel_rulesfour = null;
    target.price = null;
    target.cm_order_ok = null;
    target.hotel_mx = null;
    target.selector_ht_mx = null;
    target.hotel_mxRl = null;
    target.cancel_iv = null;
    target.hotel_mxnum = null;
    target.hotel_mx_priceCount = null;
    target.hotel_mxRecyclerView = null;
  }
}
