/*
 * Shows a splash image that fades in over two seconds, then routes the user when the fade ends. On
 * Android 6.0 and later it also asks for location permissions during the fade. When the animation
 * ends, doFinish runs on a background thread and picks the home, guide or login screen from the
 * stored login and first-open state. Each route starts its screen and finishes this one.
 * Permission results come back through onActivityResult under REQUEST_CODE.
 */
package com.obbero.travelcompanionyouke.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.runtimepermissions.PermissionsActivity;
import com.hyphenate.chatuidemo.runtimepermissions.PermissionsChecker;
import com.obbero.travelcompanionyouke.MainActivity;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.util.ToastUtil;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.iv_bg)
    ImageView mIvBg;
    /**
     * Fade animation; onAnimationEnd is the only caller of doFinish, so the splash is left only
     * when this animation ends.
     */
    private AlphaAnimation aa;
    private PermissionsChecker mPermissionsChecker;

    /**
     * 将要申请的权限放在数组中,一次性申请
     */
    protected String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Request code passed to PermissionsActivity and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE = 0; // 请求码

    @Override
    protected void initView() {
        super.initView();
        // Alpha goes from 0.3 to 1.0 over 2000 ms, so routing starts about two seconds after
        // initView.
        aa = new AlphaAnimation(0.3f, 1.0f);
        aa.setDuration(2000);
        mIvBg.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                doFinish();
            }
        });

        mPermissionsChecker = new PermissionsChecker(this);
        // Runtime permission requests apply only from API 23 (M); on older versions nothing is
        // asked here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS))
                startPermissionsActivity();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_splash;
    }

    private void doFinish() {
        new Thread(new Runnable() {
            public void run() {
                // Home needs both the app's own stored login and the chat client's login. If
                // either is missing, a first open goes to the guide and any later open goes to
                // login.
                if (UserInfoBean.getInstance().isLogin() && DemoHelper.getInstance().isLoggedIn()) {
                    // auto login mode, make sure all conversations are loaded before entering the main screen
                    EMClient.getInstance().chatManager().loadAllConversations();
                    goHome();
                } else {
                    if (UserInfoBean.getInstance().isFirstOpen()) {
                        goGuide();
                    } else {
                        goLogin();
                    }
                }
            }
        }).start();
    }

    private void goHome() {
        MainActivity.startActivity(ctx);
        finish();
    }

    private void goGuide() {
        GuideActivity.startActivity(ctx);
        finish();
    }

    private void goLogin() {
        LoginActivity.startActivity(ctx);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so the Activity's default onKeyDown handling is
        // skipped for every key while the splash shows.
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported to JPushInterface in pairs, matching this activity's
        // lifecycle.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: permissions denied
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            // Only a denial of this screen's own request shows the warning toast. Other results
            // are ignored, and routing still follows the animation's schedule.
            ToastUtil.makeShortText(this, "权限被拒绝会影响某些功能的使用");
        }
    }
}
