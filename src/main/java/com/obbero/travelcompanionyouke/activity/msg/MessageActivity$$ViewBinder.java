/*
 * Butter Knife binder for MessageActivity: bind finds the title, tab and pager views in source,
 * casts each to its field's type and assigns it, and a missing view raises an error naming the
 * field. unbind sets the same three fields back to null, so the activity holds no view references
 * after unbinding.
 */
package com.obbero.travelcompanionyouke.activity.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
