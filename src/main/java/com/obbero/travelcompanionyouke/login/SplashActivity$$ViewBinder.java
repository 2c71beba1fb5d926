/*
 * Wires SplashActivity's views: bind finds the iv_bg view in the source and stores it, cast, in
 * mIvBg, and unbind clears that reference.
 */
package com.obbero.travelcompanionyouke.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class SplashActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.login.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming "field 'mIvBg'" if the layout has no iv_bg view.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBg = null;

  }
}
