/*
 * About screen: shows the installed app version under a title bar with a back action. Its two text
 * items open web pages for the service agreement and the privacy policy.
 */
package com.obbero.travelcompanionyouke.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.AppUtils;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("设置", true, 1, R.mipmap.back_left, false, 0, "");
        registerBack();
        // Appends the installed versionName, so a version of "1.2" shows as "游伴儿 V1.2".
        tv_version.setText("游伴儿 V"+ AppUtils.getPackageInfo(ctx).versionName);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick(R.id.tv_one)
    public void toWebView(View v) {
        // String.format fills the type parameter with "1" here and "2" in toWebView2; that value
        // alone selects which page the server returns.
        WebActivity.start(ctx,"服务协议",String.format("http://www.travel.example/index.php/Home/Common/get_html.html?type=%s", "1"));
    }

    @OnClick(R.id.tv_two)
    public void toWebView2(View v) {
        WebActivity.start(ctx,"隐私政策",String.format("http://www.travel.example/index.php/Home/Common/get_html.html?type=%s", "2"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_aboutus;
    }

    /**
     * Plain launcher taking no extras; the screen reads nothing from its intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

}
