/*
 * Loads a page into a JavaScript-enabled WebView, taking its URL and title from the Intent extras
 * "packet_url" and "title". It also exposes a bridge object to page scripts under the name
 * "Android". Setup runs through BaseActivity's hooks. initComponents configures the settings and
 * installs the chrome client, the view client and the bridge. initData fills the title bar and
 * starts the load, and initListener wires the title-bar buttons. Calls on the bridge are posted
 * back to the WebView rather than handled in place.
 */
package com.obbero.travelcompanionyouke.activity.webview;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.view.TitleView;

public class WebJSActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.view2)
    TitleView viewWhite;
    private String title;
    private String packetUrl;

    @Bind(R.id.webview_js)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_js;
    }

    @Override
    protected void initData() {
        super.initData();

        viewWhite.updateTitle("",true,1, R.mipmap.back_left, true, 0,"");
        Intent intent=getIntent();
        title=intent.getStringExtra("title");
        packetUrl=intent.getStringExtra("packet_url");
        // Concatenating with "" shows the text "null" when the title extra is missing.
        viewWhite.setTextTitle(""+title);

        webView.loadUrl(packetUrl);

    }

    @Override
    protected void initComponents() {
        super.initComponents();
        WebSettings webSettings=webView.getSettings();

        //允许JavaScript执行
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);//取消宽屏显示
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setBuiltInZoomControls(false);//不显示缩放按钮
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadWithOverviewMode(true);//默认以自适应显示
        webSettings.setLoadsImagesAutomatically(true);

        webView.setWebChromeClient(new WebJsChromeClient(this));
        webView.setWebViewClient(new WebJsViewClient(this));
        // Page scripts reach the bridge as window.Android, and only its @JavascriptInterface
        // methods can be called from JavaScript.
        webView.addJavascriptInterface(new JsBridge(), "Android");
    }

    @Override
    protected void initListener() {
        super.initListener();
      bindTitleLeft();
      bindTitleRight();
    }

    class JsBridge {

        private JsBridge() {
        }

        @JavascriptInterface
        public void showToast(String msg) {
           // Bridge methods run on a WebView background thread, so their work is posted to the
           // view's UI queue instead of being done here.
           webView.post(new ShowToastRunnable(this));
        }

        @JavascriptInterface
        public void choose(String choose,String object) {
            webView.post(new ChooseRunnable(this));
        }
    }
    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
