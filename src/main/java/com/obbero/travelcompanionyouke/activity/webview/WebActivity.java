/*
 * Shows one web page in a ProgressWebView beneath a title bar, and both the title and the URL come
 * from the launching Intent. start puts the title under "data" and the URL under "url". onCreate
 * first sets a default title with a back icon, then replaces the text with the passed title and
 * hands the URL to WebViewLoader. The WebView is paused and resumed along with the activity. Its
 * destroy is deferred onto the application's main handler through WebViewDestroyer.
 */
package com.obbero.travelcompanionyouke.activity.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewConfiguration;

import com.obbero.travelcompanionyouke.MyApplication;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.WebViewLoader;
import com.obbero.travelcompanionyouke.view.ProgressWebView;
import com.obbero.travelcompanionyouke.view.TitleView;

public class WebActivity extends BaseActivity{
    /**
     * Read once when the class loads. The destroy delay in onDestroy is this timeout plus 1000 ms.
     */
    private static final long zoomControlsTimeout =  ViewConfiguration.getZoomControlsTimeout();

    private TitleView titleView;

    private String title;
    private String url;

    public static void start(Context context, String title, String url){
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("data",title);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    ProgressWebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView= (TitleView) findViewById(R.id.view2);
        titleView.updateTitle("关于我们",true,1, R.mipmap.back_left,
                true,0,"");
        bindTitleLeft();
        url=getIntent().getStringExtra("url");
        title=getIntent().getStringExtra("data");
        webView=(ProgressWebView)findViewById(R.id.webview);
        titleView.setTextTitle(title);
        WebViewLoader.loadUrl(webView,url);

    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        WebActivity.this.finish();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();

    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delay is the zoom-controls timeout plus one second, so destroy runs only after that
        // timeout has elapsed. This relies on webView remaining non-null until WebViewDestroyer
        // runs.
        MyApplication.mainHandler.postDelayed(new WebViewDestroyer(this), zoomControlsTimeout + 1000);
    }
}
