/*
 * Base for screens built on plain Activity rather than AppCompatActivity. onCreate fixes portrait
 * mode and makes the status bar transparent from Lollipop on. It then sets the layout from
 * getLayoutId, binds views, records the instance in appContext and calls AppUtils.initActivity,
 * then runs initData, initListener and initComponents in that order. onResult hides the progress
 * dialog on every reply, then picks a hook by the body's state or shows a toast for network
 * failures. NoActivityProgressShower and NoActivityProgressHider create and clear the dialog in
 * progressDialog on the UI thread.
 */
package com.obbero.travelcompanionyouke.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obbero.travelcompanionyouke.request.NetworkRequests;
import com.obbero.travelcompanionyouke.util.AppUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.model.DataBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

public abstract class BaseNoActivity extends Activity implements NetworkRequests.ResultCallback {
    public String className = this.getClass().getSimpleName();
    public SweetAlertDialog progressDialog;
    /**
     * A separate static from BaseActivity.appContext. It holds the last BaseNoActivity created, so
     * showToast uses that screen, which need not be this one.
     */
    public static Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 透明状态栏，布局延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // Layout set directly by resource id, so ButterKnife.bind right after finds the views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        com.orhanobut.logger.Logger.d("ACME NO = " + className,new Object[0]);
        appContext = this;
        AppUtils.initActivity(this);
        initData();
        initListener();
        initComponents();
    }

    protected void initData(){

    }

    protected void initListener(){

    }

    protected void initComponents(){

    }

    protected abstract int getLayoutId();


    @Override
    public void onResult(String result, int responseCode, int requestType) {
        // Hidden first on every reply, so onDataLoaded overrides need not close it.
        hideProgress();
        if (responseCode == 200) {
            DataBean dataBean = JsonUtils.fromJson(result, DataBean.class);
            //返回成功
            if (1 == dataBean.state) {
                onDataLoaded(result, requestType);
            } else if (2 == dataBean.state) {
                // State 2 toasts the server's message; states other than 1 to 3 do nothing.
                showToast(dataBean.state, requestType, dataBean.message);
            } else if (3 == dataBean.state) {
                onUserInvalid(dataBean.state, requestType, dataBean.message);
            }
        } else {
            // Only 4002 and 4003 toast; any other code shows nothing, since there is no default
            // branch.
            switch (responseCode) {
                case 4002:
                    ToastUtil.showToast(this, "您没有网络，请打开网络");
                    break;
                case 4003:
                    ToastUtil.showToast(this, "服务器数据错误,请稍后重试");
                    break;
            }
        }
    }

    protected void onDataLoaded(String result, int requestType) {

    }

    protected void showToast(int errorType, int requestType, String message) {
        if (!TextUtils.isEmpty(message)) {
            // Uses appContext, not this; null or empty messages are skipped.
            ToastUtil.showToast(appContext, message);
        }
    }

    protected void onUserInvalid(int errorType, int requestType, String message) {
        // The default only forgets the stored user.
        UserInfoBean.getInstance().clearUserinfo();
    }


    public void showProgress() {
        // The finishing check keeps a closing screen from building a dialog.
        if (this != null && !this.isFinishing()) {
            this.runOnUiThread(new NoActivityProgressShower(this));
        }
    }

    public void hideProgress() {
        if (this != null && !this.isFinishing()) {
            this.runOnUiThread(new NoActivityProgressHider(this));
        }
    }

    @Override
    protected void onDestroy() {
        // 销毁对话框资源
        if (progressDialog != null) {
            // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
            progressDialog.dismiss();
        }

        super.onDestroy();
        // Releases the views bound in onCreate.
        ButterKnife.unbind(this);
    }
}
