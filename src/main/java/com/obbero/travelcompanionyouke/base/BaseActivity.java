/*
 * Sets up the window, builds the screen once through a fixed chain of overridable hooks, and turns
 * server replies into callbacks or toasts. onCreate inflates getLayoutId, binds views, pushes the
 * screen onto ActivityStack and runs the hooks in order. onDestroy undoes the stack entry, pending
 * OkHttpUtils calls and the binding. NetworkRequests replies arrive in onResult and
 * com.obbero.http replies arrive in back; both parse the body into DataBean and choose a path by
 * its state. Error text goes through ToastHandler, and the progress dialog is shared through
 * progressDialog with ActivityProgressShower and ActivityProgressHider, which run on the UI
 * thread.
 */
package com.obbero.travelcompanionyouke.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obbero.http.AnsynHttpRequest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.request.NetworkRequests;
import com.obbero.travelcompanionyouke.util.ActivityStack;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.LogUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.model.DataBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

/**
 * Base for screens: fixes portrait mode, makes the status bar transparent, runs the init chain and
 * turns server results into callbacks or toasts. The older screens use the older API below (ctx,
 * getLayoutResId, initView(), refresh, after, backSuccess for com.obbero.http replies).
 */
public abstract class BaseActivity extends AppCompatActivity implements NetworkRequests.ResultCallback, AnsynHttpRequest.ObserverCallBack {
    /**
     * Simple name of the runtime subclass, not of BaseActivity. It is logged in onCreate and used
     * as the page name for the analytics calls in onResume and onPause.
     */
    public String className = this.getClass().getSimpleName();
    protected String TAG = className;
    /**
     * Set to this at the start of onCreate and null before that; backFail uses it as the toast
     * context.
     */
    public Context ctx;
    /**
     * Set by ActivityProgressShower and nulled by ActivityProgressHider on the UI thread.
     * onDestroy dismisses it but keeps the reference.
     */
    public SweetAlertDialog progressDialog;
    /**
     * Overwritten on each non-200 reply in onResult, then handed to the handler as the toast text.
     */
    public String errorMessage = "";
    /**
     * Made while the activity is constructed, so it delivers to that thread's looper. Sending
     * through it lets onResult and showErrorMessage raise toasts there from whatever thread they
     * run on.
     */
    private Handler handler = new ToastHandler(this);
    /**
     * Null on a new instance, so onCreate takes the full setup branch. The else branch only
     * detaches an existing view from its old parent.
     */
    protected View contentView;

    /**
     * Static, so it refers to whichever BaseActivity last finished onCreate and keeps doing so
     * after that screen is destroyed, until the next one replaces it.
     */
    public static Context appContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        LogUtils.logError(className);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before setContentView below; requesting a window feature after content is set
        // throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 透明状态栏，布局延伸到状态栏下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // setStatusBarColor only takes effect with this flag added and FLAG_TRANSLUCENT_STATUS
            // cleared, as done just above.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }


        if (contentView == null) {
            // The order is fixed. parseIntent runs before inflation, so what it stores is there
            // for getLayoutId. initView(Bundle) runs before ButterKnife.bind and sees no bound
            // fields, while initView() runs after it and does.
            parseIntent(savedInstanceState);
            contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            setContentView(contentView);
            initView(savedInstanceState);
            ButterKnife.bind(this);
            initView();
            // Pushed before any data hook runs; onDestroy removes it again with finishActivity.
            ActivityStack.getInstance().push(this);
            // initData's default calls refresh() and initComponents' default calls loadData(), so
            // an override that skips super drops that load.
            initData();
            initListener();
            initComponents();
            // after is the last step, and besides parseIntent and initView(Bundle) the only hook
            // given the saved state.
            after(savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        // Runs on both branches, so appContext always ends up pointing at this activity.
        appContext = this;
    }

    protected void parseIntent(Bundle savedInstanceState) {

    }

    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Older screens' hook, run right after ButterKnife.bind, so bound views are there.
     */
    protected void initView() {

    }

    /**
     * Older screens set what refresh() sends before calling super.initData(), which loads the first
     * page through refresh().
     */
    protected void initData() {
        refresh();
    }

    /**
     * Older screens' (re)load of their data.
     */
    protected void refresh() {

    }

    /**
     * Older screens' last init step, with the saved state (a map view's onCreate).
     */
    protected void after(Bundle savedInstanceState) {

    }

    protected void initListener() {

    }

    protected void initComponents() {
        loadData();
    }

    protected void loadData() {

    }

    protected void bindTitleLeft() {
        // The layout must contain R.id.ll_title_left; without it findViewById returns null and
        // setOnClickListener throws.
        LinearLayout ll_titleLeft = (LinearLayout) findViewById(R.id.ll_title_left);
        ll_titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleLeftClick();
            }
        });
    }

    protected void onTitleLeftClick() {
        // Default action of the title's left container; override onTitleLeftClick to do something
        // other than closing the screen.
        this.finish();
    }

    protected void registerBack() {
        bindTitleLeft();
    }

    protected View bindTitleRight() {
        // Same precondition as the left side: R.id.ll_title_right must be in the layout.
        LinearLayout ll_titleRight = (LinearLayout) findViewById(R.id.ll_title_right);
        ll_titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleRightClick();
            }
        });
        return ll_titleRight;
    }

    protected void onTitleRightClick() {
        // Click chain: container click, then onTitleRightClick, then rightDoWhat, which does
        // nothing unless overridden.
        rightDoWhat();
    }

    /**
     * The title's right container, whose click goes to rightDoWhat().
     */
    protected View rightDo() {
        return bindTitleRight();
    }

    protected void rightDoWhat() {
    }

    @Override
    public void onResult(String result, int responseCode, int requestType) {
        // Only a 200 reply reaches the body, and its state then picks the path. State 1 goes to
        // onDataLoaded with the dialog still showing, so hiding it is left to the override. States
        // 2 and 3 hide the dialog first. Any other state does nothing at all.
        if (responseCode == 200) {
            DataBean dataBean = JsonUtils.fromJson(result, DataBean.class);
            //返回成功
            if (1 == dataBean.state) {
                onDataLoaded(result, requestType);
            } else if (2 == dataBean.state) {
                hideProgress();
                showErrorMessage(dataBean.state, requestType, dataBean.message);
            } else if (3 == dataBean.state) {
                hideProgress();
                onUserInvalid(dataBean.state, requestType, dataBean.message);
            }
        } else {
            hideProgress();
            // Only 4002 and 4003 set a message. Other codes clear errorMessage, so they show
            // nothing.
            switch (responseCode) {
                case 4002:
                    errorMessage = "您没有网络，请打开网络";
                    break;
                case 4003:
                    errorMessage = "服务器数据错误,请稍后重试";
                    break;
                default:
                    errorMessage = "";
                    break;
            }
            Message msg = new Message();
            // Sent rather than shown directly so the toast is raised on the handler's thread; what
            // 0 is the only case ToastHandler acts on.
            msg.what = 0;
            msg.obj = errorMessage;
            handler.sendMessage(msg);
        }
    }

    protected void onDataLoaded(String result, int requestType) {

    }

    protected void showErrorMessage(int errorType, int requestType, String message) {
        // errorType and requestType are unused by the default; a null or empty message shows no
        // toast.
        if (!TextUtils.isEmpty(message)) {
            Message msg = new Message();
            msg.what = 0;
            msg.obj = message;
            handler.sendMessage(msg);
        }
    }

    protected void onUserInvalid(int errorType, int requestType, String message) {
        // Only forgets the stored user; any move to a login screen is left to overrides.
        UserInfoBean.getInstance().clearUserinfo();
    }

    /**
     * The program's screens override this; the older ones override getLayoutResId().
     */
    protected int getLayoutId() {
        // Falls back to getLayoutResId, whose default 0 names no layout, so a subclass that
        // overrides neither fails when onCreate inflates it.
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    public void showProgress() {
        // The finishing check keeps a dialog from being built for a screen that is closing.
        // runOnUiThread runs the shower at once on the UI thread and posts it from any other
        // thread.
        if (BaseActivity.this != null && !BaseActivity.this.isFinishing()) {
            runOnUiThread(new ActivityProgressShower(BaseActivity.this));
        }
    }

    public void hideProgress() {
        // When the screen is finishing nothing is posted; onDestroy then dismisses any dialog
        // left.
        if (BaseActivity.this != null && !BaseActivity.this.isFinishing()) {
            runOnUiThread(new ActivityProgressHider(BaseActivity.this));
        }
    }

    public void showWaitDialog() {
        showProgress();
    }

    public void dismissWaitDialog() {
        hideProgress();
    }

    /**
     * Replies of com.obbero.http: resultCode 10000 with state 1 goes to backSuccess, anything else
     * to backFail with the server's message (none when the request itself failed).
     */
    @Override
    public void back(String data, int resultCode, int method) {
        // The dialog is closed first, on every reply, before the body is looked at.
        dismissWaitDialog();
        if (resultCode == AnsynHttpRequest.SUCCESS_HTTP) {
            // Parsed only for SUCCESS_HTTP; a failed request's data goes to backFail unparsed.
            DataBean db = JsonUtils.fromJson(data, DataBean.class);
            if (db.state == 1) {
                backSuccess(data, method);
            } else {
                backFail(data, method, db.message);
            }
        } else {
            backFail(data, method, "");
        }
    }

    protected void backFail(String data, int method, String message) {
        // Failed requests pass "", so they stay silent unless an override shows something.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(ctx, message);
        }
    }

    protected void backSuccess(String data, int method) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end share className so the analytics can pair each visit; onPause mirrors
        // these two calls.
        com.umeng.analytics.MobclickAgent.onPageStart(className);
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(className);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // 销毁对话框资源
        if (progressDialog != null) {
            // Dismissed before super.onDestroy so no dialog window outlives the activity; the
            // field is not cleared.
            progressDialog.dismiss();
        }

        super.onDestroy();
        ActivityStack.getInstance().finishActivity(this);
        // Drops pending OkHttpUtils requests tagged with this activity, so their replies don't
        // reach a destroyed screen.
        com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(BaseActivity.this);
        // Releases the views bound in onCreate.
        ButterKnife.unbind(this);
    }

}
