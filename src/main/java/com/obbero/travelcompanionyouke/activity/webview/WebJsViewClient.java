package com.obbero.travelcompanionyouke.activity.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link the page opens inside the activity's web view, so the "Android" bridge stays
 * with the page.
 */
class WebJsViewClient extends WebViewClient {
    final WebJSActivity activity;

    WebJsViewClient(WebJSActivity activity) {
        this.activity = activity;

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
