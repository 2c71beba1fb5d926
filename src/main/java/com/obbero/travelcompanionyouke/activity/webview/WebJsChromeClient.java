/*
 * A WebChromeClient that keeps its WebJSActivity and overrides none of the default callbacks.
 */
package com.obbero.travelcompanionyouke.activity.webview;

import android.webkit.WebChromeClient;

class WebJsChromeClient extends WebChromeClient {
    final WebJSActivity activity;

    WebJsChromeClient(WebJSActivity activity) {
        this.activity = activity;

    }
}
