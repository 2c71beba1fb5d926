/*
 * Account and settings screen showing notification status, cache size and a login/logout row, with
 * entries to the feedback and about screens. initData fills in the cache size and the logged-out
 * label once. onResume refreshes the notification and login texts each time the screen returns.
 * onClick handles every tap by view id; the cache row clears the cache and then, 2000 ms later on
 * the main handler, CacheClearRunnable rereads the size, toasts and hides progress.
 */
package com.obbero.travelcompanionyouke.mine;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.MyApplication;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.AppUtils;
import com.obbero.travelcompanionyouke.util.CacheUtil;
import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.mine.about.AboutActivity;
import com.obbero.travelcompanionyouke.mine.about.FeedBackActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

/**
 * The bound fields are package-private so that MineActivity$$ViewBinder can assign them.
 */
public class MineActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back_left)
    ImageView back_left;
    @Bind(R.id.mine_msgTv)
    TextView mine_msgTv;
    @Bind(R.id.mine_msgto)
    TextView mine_msgto;
    @Bind(R.id.mine_cacheRl)
    RelativeLayout mine_cacheRl;
    @Bind(R.id.clean_content)
    TextView clean_content;
    @Bind(R.id.mine_yjRl)
    RelativeLayout mine_yjRl;
    @Bind(R.id.mine_gyRl)
    RelativeLayout mine_gyRl;
    @Bind(R.id.mine_login)
    RelativeLayout mine_login;
    @Bind(R.id.mine_loginTv)
    TextView mine_loginTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the logged-out text is set here; onResume sets both states.
        if (!UserInfoBean.getInstance().isLogin()) {

            mine_loginTv.setText(getResources().getString(R.string.login));
        }
        try {
            // If the size can't be computed, the error is only logged and the label keeps its
            // layout text.
            String content = CacheUtil.getTotalCacheSize(this);
            clean_content.setText(content);
        } catch (Exception e) {
            Log.e(className, "initView:" + e.getMessage());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume because notification permission can change in system settings
        // while this screen is in the background.
        if (AppUtils.isNotificationEnabled(appContext)) {
            mine_msgTv.setText(getResources().getString(R.string.mine_msgyes));
            mine_msgto.setText(getResources().getString(R.string.mine_msgtoyes));
        } else {
            mine_msgTv.setText(getResources().getString(R.string.mine_msg));
            mine_msgto.setText(getResources().getString(R.string.mine_msgto));
        }
        if (!UserInfoBean.getInstance().isLogin()) {
            mine_loginTv.setText(getResources().getString(R.string.login));
        } else {
            mine_loginTv.setText(getResources().getString(R.string.mine_login));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        back_left.setOnClickListener(this);
        mine_msgto.setOnClickListener(this);
        mine_cacheRl.setOnClickListener(this);
        mine_yjRl.setOnClickListener(this);
        mine_login.setOnClickListener(this);
        mine_gyRl.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MineActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_left:
                finish();
                break;
            case R.id.mine_msgto:
                // System notification settings open only when notifications are off; while they
                // are enabled the tap does nothing.
                if (!AppUtils.isNotificationEnabled(appContext)) {
                    AppUtils.openNotificationSettings(appContext);
                }
                break;
            // 清理缓存
            case R.id.mine_cacheRl:
                CacheUtil.clearCache(this);
                // CacheClearRunnable holds this activity until it fires 2000 ms later, then
                // rereads the size and hides progress.
                MyApplication.mainHandler.postDelayed(new CacheClearRunnable(this), 2000);
                break;
            case R.id.mine_yjRl:
                FeedBackActivity.start(appContext);
                break;
            case R.id.mine_gyRl:
                AboutActivity.start(appContext);
                break;
            case R.id.mine_login:
                // When checkLogin returns true, the user is logged out by clearing UserInfoBean
                // and the row shows the login text again; when it returns false nothing more
                // happens here.
                boolean loggedIn = LoginChecker.checkLogin(appContext);
                if (loggedIn) {
                    UserInfoBean.getInstance().clearUserinfo();
                    mine_loginTv.setText(getResources().getString(R.string.login));
                }
                break;
        }
    }

}
