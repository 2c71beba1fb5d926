/*
 * Binds the pager and the indicator container by id, both required, and nulls them on unbind.
 */
package com.obbero.travelcompanionyouke.activity.test;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class TestViewPagerActivity$$ViewBinder<T extends TestViewPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name differs from the id: R.id.viewPager fills guidePages, which PageHandler
    // reads.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'guidePages'");
    target.guidePages = finder.castView(view, R.id.viewPager, "field 'guidePages'");
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'viewGroup'");
    target.viewGroup = finder.castView(view, R.id.viewGroup, "field 'viewGroup'");
  }

  @Override public void unbind(T target) {
    target.guidePages = null;
    target.viewGroup = null;
  }
}
