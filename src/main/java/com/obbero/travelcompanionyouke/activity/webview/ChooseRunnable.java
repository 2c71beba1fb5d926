/*
 * Posted by JsBridge.choose onto the WebView's UI queue; its run method has an empty body.
 */
package com.obbero.travelcompanionyouke.activity.webview;

class ChooseRunnable implements Runnable {
    final WebJSActivity.JsBridge bridge;

    ChooseRunnable(WebJSActivity.JsBridge bridge) {
        this.bridge = bridge;

    }

    @Override
    public void run() {
    }
}
