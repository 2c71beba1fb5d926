/*
 * Binds the pay screen's ten views to WXPayEntryActivity's package-private fields by resource id,
 * and clears those fields again on unbind.
 */
package com.obbero.travelcompanionyouke.wxapi;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class WXPayEntryActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes bind fail, with the
   * quoted text naming the field. castView converts the found view to the field's type and fails
   * with the same description if the type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_my_pay, "field 'activity_my_pay'");
    target.activity_my_pay = finder.castView(view, R.id.activity_my_pay, "field 'activity_my_pay'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.tv_pay_mony, "field 'tv_pay_mony'");
    target.tv_pay_mony = finder.castView(view, R.id.tv_pay_mony, "field 'tv_pay_mony'");
    // Here the field names and the ids differ: pay_weixin takes pay_ll_weixin and pay_zfb takes
    // pay_ll_zfb. The description quotes the field name, not the id.
    view = finder.findRequiredView(source, R.id.pay_ll_weixin, "field 'pay_weixin'");
    target.pay_weixin = finder.castView(view, R.id.pay_ll_weixin, "field 'pay_weixin'");
    view = finder.findRequiredView(source, R.id.pay_ll_zfb, "field 'pay_zfb'");
    target.pay_zfb = finder.castView(view, R.id.pay_ll_zfb, "field 'pay_zfb'");
    view = finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'");
    target.cancel_iv = finder.castView(view, R.id.cancel_iv, "field 'cancel_iv'");
    view = finder.findRequiredView(source, R.id.pay_orderbh, "field 'pay_orderbh'");
    target.pay_orderbh = finder.castView(view, R.id.pay_orderbh, "field 'pay_orderbh'");
    view = finder.findRequiredView(source, R.id.pay_ll, "field 'pay_ll'");
    target.pay_ll = finder.castView(view, R.id.pay_ll, "field 'pay_ll'");
    view = finder.findRequiredView(source, R.id.pay_okrl, "field 'pay_okrl'");
    target.pay_okrl = finder.castView(view, R.id.pay_okrl, "field 'pay_okrl'");
    view = finder.findRequiredView(source, R.id.pay_okorder, "field 'pay_okorder'");
    target.pay_okorder = finder.castView(view, R.id.pay_okorder, "field 'pay_okorder'");
  }

  /**
   * Reached through ButterKnife.unbind in the activity's onDestroy. It nulls all ten fields, so
   * code that touches them after that point sees null.
   */
  @Override public void unbind(T target) {
    target.activity_my_pay = null;
    target.login = null;
    target.tv_pay_mony = null;
    target.pay_weixin = null;
    target.pay_zfb = null;
    target.cancel_iv = null;
    target.pay_orderbh = null;
    target.pay_ll = null;
    target.pay_okrl = null;
    target.pay_okorder = null;
  }
}
