/*
 * Binds the twelve TextViews of the test menu into TestActivity by resource id and nulls them
 * again on unbind. Every id is required: findRequiredView fails, naming the quoted field, if the
 * layout lacks it. castView then casts the found view to the field's type.
 */
package com.obbero.travelcompanionyouke.activity.test;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order against the given source. The first missing id throws and stops
   * binding, which leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wx_rl, "field 'wx_rl'");
    target.wx_rl = finder.castView(view, R.id.wx_rl, "field 'wx_rl'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.wx_login, "field 'wx_login'");
    target.wx_login = finder.castView(view, R.id.wx_login, "field 'wx_login'");
    view = finder.findRequiredView(source, R.id.wx_fx, "field 'wx_fx'");
    target.wx_fx = finder.castView(view, R.id.wx_fx, "field 'wx_fx'");
    view = finder.findRequiredView(source, R.id.video, "field 'video'");
    target.video = finder.castView(view, R.id.video, "field 'video'");
    view = finder.findRequiredView(source, R.id.imageLoader, "field 'imageLoader'");
    target.imageLoader = finder.castView(view, R.id.imageLoader, "field 'imageLoader'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.scenic, "field 'scenic'");
    target.scenic = finder.castView(view, R.id.scenic, "field 'scenic'");
    view = finder.findRequiredView(source, R.id.guide, "field 'guide'");
    target.guide = finder.castView(view, R.id.guide, "field 'guide'");
    view = finder.findRequiredView(source, R.id.hotel, "field 'hotel'");
    target.hotel = finder.castView(view, R.id.hotel, "field 'hotel'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.textvi, "field 'textvi'");
    target.textvi = finder.castView(view, R.id.textvi, "field 'textvi'");
  }

  /**
   * Clears exactly the twelve fields set in bind, which drops the activity's references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.wx_rl = null;
    target.pay = null;
    target.wx_login = null;
    target.wx_fx = null;
    target.video = null;
    target.imageLoader = null;
    target.viewpager = null;
    target.scenic = null;
    target.guide = null;
    target.hotel = null;
    target.city = null;
    target.textvi = null;
  }
}
