/*
 * Binds the search activity's six views. bind() finds each view by its resource id in source and
 * casts it into the matching target field. unbind() sets all six fields back to null, so the
 * activity no longer holds them. findRequiredView fails with an exception if an id is missing from
 * source, so the layout must contain all six views.
 */
package com.obbero.travelcompanionyouke.activity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class SearchActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.activity.search.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted description only names the field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.back_left, "field 'back_left'");
    target.back_left = finder.castView(view, R.id.back_left, "field 'back_left'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.search_clean, "field 'search_clean'");
    target.search_clean = finder.castView(view, R.id.search_clean, "field 'search_clean'");
    view = finder.findRequiredView(source, R.id.scenic_search, "field 'scenic_search'");
    target.scenic_search = finder.castView(view, R.id.scenic_search, "field 'scenic_search'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.back_left = null;
    target.search_et = null;
    target.search_clean = null;
    target.scenic_search = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
