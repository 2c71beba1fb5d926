/*
 * Returning false from shouldOverrideUrlLoading lets the WebView load each clicked URL itself.
 */
package com.obbero.travelcompanionyouke.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DefaultWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
