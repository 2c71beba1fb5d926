/*
 * Posted by JsBridge.showToast onto the WebView's UI queue; its run method has an empty body.
 */
package com.obbero.travelcompanionyouke.activity.webview;

class ShowToastRunnable implements Runnable {
    final WebJSActivity.JsBridge bridge;

    ShowToastRunnable(WebJSActivity.JsBridge bridge) {
        this.bridge = bridge;

    }

    @Override
    public void run() {
    }
}
