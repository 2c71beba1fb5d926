/*
 * Binds WebJSActivity's title bar (view2) and WebView (webview_js) from the layout, and nulls both
 * references in unbind.
 */
package com.obbero.travelcompanionyouke.activity.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.view.TitleView;

public class WebJSActivity$$ViewBinder<T extends WebJSActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, when an id is absent from source. castView
   * then casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view2, "field 'viewWhite'");
    target.viewWhite = (TitleView) finder.castView(view, R.id.view2, "field 'viewWhite'");
    view = finder.findRequiredView(source, R.id.webview_js, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.webview_js, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.viewWhite = null;
    target.webView = null;
  }
}
