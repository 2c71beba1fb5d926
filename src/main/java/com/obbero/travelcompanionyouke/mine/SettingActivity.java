/*
 * Settings screen with rows for cache size, version status, feedback, about, a support phone call
 * and logout. Cache size is read from CacheUtil at start and again after clearing. Both the
 * version row's text and its click behaviour depend on Constants.Preferences.enabled, and an
 * AppUpdater is created only when that flag is set. Logout signs out through DemoHelper and, on
 * success, finishes every activity in ActivityStack before opening LoginActivity.
 */
package com.obbero.travelcompanionyouke.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.hyphenate.EMCallBack;
import com.hyphenate.chatuidemo.DemoHelper;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.MyApplication;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.login.LoginActivity;
import com.obbero.travelcompanionyouke.util.ActivityStack;
import com.obbero.travelcompanionyouke.util.CacheUtil;
import com.obbero.util.DialogUtil;
import com.obbero.travelcompanionyouke.view.AppUpdater;
import com.obbero.travelcompanionyouke.util.Constants;
import com.obbero.util.StringUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.rl_cache)
    RelativeLayout mRlCache;
    @Bind(R.id.rl_version)
    RelativeLayout mRlVersion;
    @Bind(R.id.tv_about)
    TextView mTvAbout;
    @Bind(R.id.btn_exit)
    Button btn_exit;
    @Bind(R.id.tv_cache)
    TextView mTvCache;
    @Bind(R.id.tv_feedback)
    TextView mTvFeedback;
    @Bind(R.id.tv_version)
    TextView mTvVersion;
    @Bind(R.id.tv_callphone)
    TextView tv_callphone;

    /**
     * Created on each version-row click while an update is flagged; the field keeps the latest
     * instance.
     */
    private AppUpdater update;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("设置", true, 1, R.mipmap.back_left, false, 0, "");
        registerBack();
        try {
            // getTotalCacheSize can throw; the error is only printed, and the text keeps its
            // layout default.
            mTvCache.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The start's version check (activity.MainActivity) leaves the new package's address in
        // Preferences.apkUrl, which the updater downloads.
        if (Constants.Preferences.enabled) {
            mTvVersion.setText("有新版本可更新");
        } else {
            mTvVersion.setText("已是最新版本");

        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRlCache.setOnClickListener(this);
        mRlVersion.setOnClickListener(this);
        mTvFeedback.setOnClickListener(this);
        mTvAbout.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
        tv_callphone.setOnClickListener(this);
    }

    public static void startActivity(Context c) {
        Intent i = new Intent(c, SettingActivity.class);
        c.startActivity(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit://退出账号
                logout();
                break;
            case R.id.rl_cache://清除缓存
                // The wait dialog stays up for a fixed 2000 ms. Only after that delay is the size
                // re-read, the success toast shown and the dialog closed.
                showWaitDialog();
                CacheUtil.clearCache(this);
                MyApplication.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mTvCache.setText(CacheUtil.getTotalCacheSize(ctx));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastUtil.showToast(ctx, "清除成功");

                        dismissWaitDialog();
                    }
                }, 2000);

                break;
            case R.id.rl_version://检查新版本
                // Same flag as in initView: when it is clear, no updater is built and only a toast
                // is shown.
                if (Constants.Preferences.enabled) {
                    update = new AppUpdater(this);
                    update.checkUpdate();

                } else {
                    ToastUtil.showToast(ctx, "已经是最新版本");
                }
                break;
            case R.id.tv_about://关于
                AboutUsActivity.startActivity(ctx);
                break;
            case R.id.tv_callphone:
                // Only the confirm button's callback places the call, through StringUtils.call.
                DialogUtil.getMessage(ctx, "拨打电话", "400-0000000", "确定", "取消", new DialogUtil.DoWhat() {
                    @Override
                    public void doone() {
                        StringUtils.call(ctx,"4000000000");
                    }
                }).show();
                break;
            case R.id.tv_feedback://意见反馈
                // Opens the text screen as type 0, with empty starting text and a 150-character
                // limit.
                ReplyContentActivity.startActivity(ctx, 0, "", 150);
                break;
        }
    }

    void logout() {
        showWaitDialog();
        // Both callbacks below switch to the UI thread with runOnUiThread before they touch
        // dialogs or activities.
        DemoHelper.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        dismissWaitDialog();
                        // Every activity in ActivityStack is finished before LoginActivity starts,
                        // so pressing back from login does not return to the signed-in screens;
                        // finish then closes this screen as well.
                        ActivityStack.getInstance().finishAllActivity();
                        LoginActivity.startActivity(ctx);
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {

                runOnUiThread(new Runnable() {
                    public void run() {
                        dismissWaitDialog();
                        // On failure the screen stays open with only a toast, and the message
                        // passed to onError is not shown.
                        Toast.makeText(ctx, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
