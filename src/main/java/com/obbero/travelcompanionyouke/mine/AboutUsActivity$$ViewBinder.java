/*
 * Connects AboutUsActivity's fields and click handlers to its layout. bind stores the view2 and
 * tv_version views in mView2 and tv_version. It also routes clicks on tv_one and tv_two to
 * toWebView and toWebView2. unbind clears the two fields but leaves the click listeners on their
 * views.
 */
package com.obbero.travelcompanionyouke.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;

public class AboutUsActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.mine.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView2 = finder.castView(view, R.id.view2, "field 'mView2'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    // The description string names the handler in the error raised if tv_one is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_one, "method 'toWebView'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap opens the page once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.toWebView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_two, "method 'toWebView2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.toWebView2(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mView2 = null;
    target.tv_version = null;

  }
}
