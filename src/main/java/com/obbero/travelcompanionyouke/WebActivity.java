/*
 * Shows a web page in a WebView under a title bar. Callers open it through startWebActivity, which
 * passes the title in the "data" extra and the address in the "url" extra. The WebView pauses and
 * resumes with the activity, and its destruction is deferred through the shared AppContext
 * handler.
 */
package com.obbero.travelcompanionyouke;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewConfiguration;

import com.obbero.customview.ProgressWebView;
import com.obbero.customview.TitleView;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.util.WebUtils;

public class WebActivity extends BaseActivity {
    private ProgressWebView webview;
    private TitleView view2;
    private String name;
    private String url;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view2 = (TitleView) findViewById(R.id.view2);
        // This fixed title is replaced a few lines below by the "data" extra.
        view2.setTitle("关于我们", true, 1, R.mipmap.back_left, true, 0,
                "");
        registerBack();
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("data");
        webview = (ProgressWebView) findViewById(R.id.webview);
        view2.setTextTitle(name);

        WebUtils.setWebView(webview, url);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
        webview.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        webview.onResume();
    }

    private static final long ZOOM_CONTROLS_TIMEOUT = ViewConfiguration
            .getZoomControlsTimeout();

    /**
     * The delay is the system zoom-controls timeout, read once at class load, plus 1000 ms. Until
     * it fires, the posted runnable keeps this activity and its WebView reachable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 延迟销毁webview，避免内存不释放
        AppContext.sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webview.destroy();
            }
        }, ZOOM_CONTROLS_TIMEOUT + 1000);
    }

    /**
     * c should be an Activity, since this intent does not set FLAG_ACTIVITY_NEW_TASK, which
     * startActivity requires from other contexts.
     */
    public static void startWebActivity(Context c, String data, String url) {
        Intent i = new Intent(c, WebActivity.class);
        i.putExtra("data", data);
        i.putExtra("url", url);
        c.startActivity(i);
    }
}
