/*
 * Looks up a MyDemandActivity's title bar, tab strip and pager by resource id and assigns them to
 * its package-visible fields, then clears those fields on unbind. Each lookup goes through
 * findRequiredView, so a layout without one of these ids fails during binding, and the quoted
 * field text names the field that could not be bound.
 */
package com.obbero.travelcompanionyouke.mine.requiredorder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class MyDemandActivity$$ViewBinder<T extends MyDemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to views that belong to a layout that is
    // going away.
    target.mView2 = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
