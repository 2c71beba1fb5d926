/*
 * Connects mTabLayout and mViewPager to the tabLayout and viewPager views in source, failing with
 * the field name if either is missing. unbind sets both fields to null again.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class MsgOrderFragment$$ViewBinder<T extends com.obbero.travelcompanionyouke.fragment.msg.MsgOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
