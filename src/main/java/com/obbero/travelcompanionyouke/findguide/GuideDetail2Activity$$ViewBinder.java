/*
 * Connects GuideDetail2Activity's eleven view fields to views in its layout and releases them
 * again. bind looks up each id in source through the finder, failing with the quoted field
 * description if a view is absent. It then casts the view to the field's declared type, so a type
 * mismatch between layout and field also fails here. unbind sets the same eleven fields back to
 * null, so any activity code that reads them must run between the two calls.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class GuideDetail2Activity$$ViewBinder<T extends GuideDetail2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tab strip and pager bound here are the two views that initData joins with
    // setupWithViewPager.
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_headerpic, "field 'mIvHeaderpic'");
    target.mIvHeaderpic = finder.castView(view, R.id.iv_headerpic, "field 'mIvHeaderpic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_dayprice, "field 'tv_dayprice'");
    target.tv_dayprice = finder.castView(view, R.id.tv_dayprice, "field 'tv_dayprice'");
    view = finder.findRequiredView(source, R.id.tv_jibieyearfen, "field 'tv_jibieyearfen'");
    target.tv_jibieyearfen = finder.castView(view, R.id.tv_jibieyearfen, "field 'tv_jibieyearfen'");
    view = finder.findRequiredView(source, R.id.tv_tro, "field 'mTvTro'");
    target.mTvTro = finder.castView(view, R.id.tv_tro, "field 'mTvTro'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    // iv_title_right2 is the collect toggle whose selected state the activity reads and flips on
    // click.
    view = finder.findRequiredView(source, R.id.iv_title_right2, "field 'iv_title_right2'");
    target.iv_title_right2 = finder.castView(view, R.id.iv_title_right2, "field 'iv_title_right2'");
  }

  /**
   * Clearing the fields removes the activity's references to the view tree once it is released.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mIvHeaderpic = null;
    target.mTvName = null;
    target.tv_dayprice = null;
    target.tv_jibieyearfen = null;
    target.mTvTro = null;
    target.mTvContent = null;
    target.recyclerView = null;
    target.iv_bg = null;
    target.iv_title_right2 = null;
  }
}
