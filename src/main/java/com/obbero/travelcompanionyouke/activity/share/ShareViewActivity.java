/*
 * Share screen with three targets: a one-key share dialog, WeChat Moments and QQ. After the views
 * are bound, initData starts ShareSDK, initComponents fills four single-entry maps with title,
 * text, page link and image link, and initListener wires the close icon and the three rows. Each
 * direct share builds a ShareParams from those maps and registers this activity as the platform
 * listener. The SDK's complete, error or cancel callback then sends a coded Message through
 * UIHandler to handleMessage, which shows a toast.
 */
package com.obbero.travelcompanionyouke.activity.share;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.helper.ExitHelper;
import com.obbero.travelcompanionyouke.util.HelperFactory;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;
import java.util.Map;

public class ShareViewActivity extends BaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener {


    @Bind(R.id.clean)
    ImageView fanhui;

    @Bind(R.id.fx_ll_weixin)
    LinearLayout fx_ll_weixin;

    @Bind(R.id.fx_ll_pyq)
    LinearLayout fx_ll_pyq;

    @Bind(R.id.fx_ll_qq)
    LinearLayout fx_ll_qq;

    /**
     * Each map holds one entry. The keys title, content, html_url and share_url must match the
     * lookups in the share methods, or that parameter comes back null.
     */
    private Map<String, String> titles;
    private Map<String, String> contents;
    private Map<String, String> urls;
    private Map<String, String> imageUrls;

    /**
     * Created in initData; onBackPressed depends on it having been set.
     */
    private ExitHelper exitHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initData() {
        super.initData();
        // ShareSDK is initialised here, ahead of any getPlatform call made from the click
        // handlers.
        ShareSDK.initSDK(this);
        exitHelper = HelperFactory.create(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        titles = new HashMap<>();
        contents = new HashMap<>();
        urls = new HashMap<>();
        imageUrls = new HashMap<>();

        titles.put("title", "你那");
        contents.put("content", "垃圾分类十块的极乐世界");
        urls.put("html_url", "https://www.tour-app.example/portal/portal/index.php/Home");
        imageUrls.put("share_url", "https://www.tour-app.example/ceshi/Public/Uploads/memberfile/2018-05-14/5af9112590f9f.jpg");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The close icon gets its own listener that finishes the activity, so onClick below only
        // has to handle the three share rows.
        fanhui.setOnClickListener(new FinishOnClickListener(this));

        fx_ll_weixin.setOnClickListener(this);
        fx_ll_pyq.setOnClickListener(this);
        fx_ll_qq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The WeChat row opens the generic one-key dialog instead of sharing directly. Any other
        // id falls through with no action.
        switch (v.getId()) {
            case R.id.fx_ll_weixin:
                showOneKeyShare();
                break;
            case R.id.fx_ll_pyq:
                shareToWechatMoments();
                break;
            case R.id.fx_ll_qq:
                shareToQq();
                break;
        }
    }

    @Override
    protected void onDataLoaded(String json, int type) {
        super.onDataLoaded(json, type);
    }

    /**
     * 微信朋友圈
     */
    private void shareToWechatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(titles.get("title"));
        sp.setText(contents.get("content"));
        sp.setImageUrl(imageUrls.get("share_url"));
        sp.setUrl(urls.get("html_url"));
        //朋友圈sharetype需要指定为4
        sp.setShareType(4);
        Platform weChatMoments = ShareSDK.getPlatform(this, WechatMoments.NAME);
        weChatMoments.setPlatformActionListener(this);
        weChatMoments.share(sp);
    }

    private void shareToQq() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(titles.get("title"));
        sp.setText(contents.get("content"));
        // The site name comes from the app_name string resource. Concatenating an empty string
        // turns the CharSequence into a String.
        sp.setSite(this.getResources().getText(R.string.app_name) + "");
        sp.setTitleUrl(urls.get("html_url"));
        sp.setImageUrl(imageUrls.get("share_url"));
        // The listener is registered the same way as for Moments, so QQ results also reach
        // onComplete, onError or onCancel.
        Platform weChatMoments = ShareSDK.getPlatform(this, QQ.NAME);
        weChatMoments.setPlatformActionListener(this);
        weChatMoments.share(sp);
    }

    private void showOneKeyShare() {
        // Unlike the two direct shares, this dialog takes fixed literal values and does not read
        // the maps filled in initComponents.
        OnekeyShare oks = new OnekeyShare();

        // 关闭SSO授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("标题");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText("我是分享文本");
        //分享地址
        oks.setUrl("http://sharesdk.cn");
        // comment是对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite("途乐-游客端");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Dispatches on arg1 as set by the callbacks: 1 is complete, 2 is error and 3 is cancel,
        // while any other value shows nothing. Returning false reports the message as not fully
        // handled by this callback.
        switch (msg.arg1) {
            case 1:
                Toast.makeText(appContext, "分享成功", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(appContext, "分享失败", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(appContext, "取消分享", Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // On success, arg1 = 1 selects the success toast, and the platform travels along in obj.
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = 1;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Prints the stack trace before reporting code 2. The throwable is passed in obj.
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = 2;
        msg.arg2 = android.R.attr.action;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // On cancel, code 3 selects the cancel toast.
        Message msg = new Message();
        msg.what = 3;
        msg.arg1 = 3;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Static entry point that other screens use to open this one without extras.
     */
    public static void launch(Context context) {
        Intent starter = new Intent(context, ShareViewActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, and the exit helper is notified afterwards.
        super.onBackPressed();
        exitHelper.onBack();
    }
}
