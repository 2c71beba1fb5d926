/*
 * Copies the back button, the two header texts, the tab bar and the pager out of
 * MyHotelOrderActivity's layout into its fields, and nulls them all on unbind.
 */
package com.obbero.travelcompanionyouke.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class MyHotelOrderActivity$$ViewBinder<T extends MyHotelOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each required lookup fails with an exception if the id is missing or the view type does
        // not match the field, instead of leaving the field null.
        target.back_left = finder.castView((View) finder.findRequiredView(source, R.id.back_left, "field 'back_left'"), R.id.back_left, "field 'back_left'");
        target.hotel_guide = finder.castView((View) finder.findRequiredView(source, R.id.hotel_guide, "field 'hotel_guide'"), R.id.hotel_guide, "field 'hotel_guide'");
        target.hotel_order = finder.castView((View) finder.findRequiredView(source, R.id.hotel_order, "field 'hotel_order'"), R.id.hotel_order, "field 'hotel_order'");
        // Field name and layout id differ here: mTabLayout is found under tabLayout, and
        // mViewPager under viewPager.
        target.mTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'");
        target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.back_left = null;
        target.hotel_guide = null;
        target.hotel_order = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
