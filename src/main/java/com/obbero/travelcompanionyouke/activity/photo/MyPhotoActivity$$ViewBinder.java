/*
 * ButterKnife binder that fills MyPhotoActivity's title bar, tab strip and pager fields from the
 * inflated layout, and clears them again on unbind.
 */
package com.obbero.travelcompanionyouke.activity.photo;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.view.TitleViewColor;

public class MyPhotoActivity$$ViewBinder<T extends MyPhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from the layout, so all three views must
        // exist in the activity layout.
        target.titleView = (TitleViewColor) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'");
        target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the view references, so the destroyed views are not kept alive
        // through the activity.
        target.titleView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
