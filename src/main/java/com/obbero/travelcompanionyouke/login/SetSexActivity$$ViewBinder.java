/*
 * Binds SetSexActivity's title view and its boy and girl options, and routes clicks on those
 * options and on btn_next to the target's boy, girl and next methods; unbind clears only the three
 * fields.
 */
package com.obbero.travelcompanionyouke.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class SetSexActivity$$ViewBinder<T extends SetSexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    // One lookup serves both the field and the click handler, so the quoted text names both for
    // the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_sex_boy, "field 'mTvSexBoy' and method 'boy'");
    target.mTvSexBoy = finder.castView(view, R.id.tv_sex_boy, "field 'mTvSexBoy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.boy(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex_girl, "field 'mTvSexGirl' and method 'girl'");
    target.mTvSexGirl = finder.castView(view, R.id.tv_sex_girl, "field 'mTvSexGirl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.girl(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'next'");
    // Each handler is a DebouncingOnClickListener, which ignores a click arriving too soon after
    // the previous one, so a double tap cannot send next twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mView2 = null;
    target.mTvSexBoy = null;
    target.mTvSexGirl = null;
  }
}
