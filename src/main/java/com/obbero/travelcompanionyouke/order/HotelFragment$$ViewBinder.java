/*
 * Connects HotelFragment's tab layout and view pager fields to their layout views by id, and
 * clears both fields when unbound. Each lookup is required, so a missing id or a view of the wrong
 * type stops binding.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HotelFragment$$ViewBinder<T extends com.obbero.travelcompanionyouke.order.HotelFragment> implements ButterKnife.ViewBinder<T> {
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
