/*
 * Destroys a WebActivity's WebView when run. WebActivity.onDestroy posts it to the main handler
 * after a delay.
 */
package com.obbero.travelcompanionyouke.activity.webview;

class WebViewDestroyer implements Runnable {
    final WebActivity activity;

    WebViewDestroyer(WebActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        this.activity.webView.destroy();
    }
}
