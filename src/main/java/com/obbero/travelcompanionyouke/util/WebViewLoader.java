package com.obbero.travelcompanionyouke.util;

import android.webkit.WebSettings;

import com.obbero.travelcompanionyouke.view.ProgressWebView;

/**
 * Class description:
 *      网页加载（设置WebView并打开地址）
 */
public class WebViewLoader {

    /**
     * Turns on JavaScript, keeps every link inside this web view and opens url. The progress bar
     * follows the load through the view's own chrome client.
     */
    public static void loadUrl(ProgressWebView webView, String url) {
        WebSettings settings = webView.getSettings();
        //允许JavaScript执行
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new DefaultWebViewClient());
        webView.loadUrl(url);
    }
}
