/*
 * Runs app start-up. Once the listed permissions are granted it fades in the splash image. When
 * the 2-second fade ends, SplashAnimationListener starts SplashStartupRunnable on a new thread,
 * which routes to the guide, a token login or MainActivity. A token-login reply, an invalid-user
 * callback and an error callback each end in goToMain; the invalid-user path first clears the
 * stored user info. If a permission is refused, a dialog that cannot be cancelled offers to quit
 * or to open settings.
 */
package com.obbero.travelcompanionyouke.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.jpush.JPushManager;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.permissions.PermissionChecker;
import com.obbero.travelcompanionyouke.request.TouristApi;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.splash_iv)
    ImageView splash_iv;
    private AlphaAnimation fadeAnimation;

    private PermissionChecker permissionChecker;
    private boolean permissionsGranted;

    /**
     * All six are requested together in one prompt, and every one must be granted before the
     * splash continues.
     */
    protected String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is started into an existing task rather than as its root, it finishes
        // here, so the splash and its start-up routing run only as the task root.
        checkTaskRoot();
    }

    @Override
    protected void initData() {
        checkPermissions();
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    private void checkTaskRoot() {
        if (!isTaskRoot()) {
            finish();
        }
    }

    final void startStartupCheck() {
        // Called by SplashAnimationListener. The routing decision in SplashStartupRunnable runs on
        // this new thread, not the main thread.
        new Thread(new SplashStartupRunnable(this)).start();
    }

    final void goToGuide() {
        GuideActivity.start(appContext);
        finish();
    }

    final void autoLogin() {
        // The reply is handled in onDataLoaded under tag 1000014, and onUserInvalid and
        // showErrorMessage also lead to goToMain.
        TouristApi.tokenLogin(appContext, this);
    }

    public void goToMain() {
        MainActivity.start(appContext);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDataLoaded(String jsonStr, int requestTag) {
        super.onDataLoaded(jsonStr, requestTag);
        switch (requestTag) {
            case 1000014: // token login
                goToMain();
                JPushManager.registerTags();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onUserInvalid(int errNum, int requestCode, String msg) {
        super.onUserInvalid(errNum, requestCode, msg);
        // A token rejected as invalid clears the saved user and then continues to MainActivity
        // instead of stopping on the splash.
        UserInfoBean.getInstance().clearUserinfo();
        goToMain();
    }

    @Override
    protected void showErrorMessage(int errNum, int requestCode, String msg) {
        super.showErrorMessage(errNum, requestCode, msg);
        // Any other error also lets start-up continue to MainActivity, so the splash never waits
        // on a failed request.
        goToMain();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping super bypasses Activity's default key handling, so keys such as Back do not
        // close the splash.
        return false;
    }

    private void checkPermissions() {
        permissionChecker = new PermissionChecker(this);
        permissionsGranted = true;
        if (permissionsGranted) {
            // If any listed permission is missing, all of them are requested and the fade waits
            // for onRequestPermissionsResult. Otherwise the fade starts at once.
            if (permissionChecker.hasAnyDenied(permissions)) {
                requestAppPermissions(permissions);// 请求权限
            } else {// 已授权
                startSplashAnimation();
            }
        } else {
            permissionsGranted = true;
        }
    }

    private void startSplashAnimation() {
        // Fades from half to full opacity over 2000 ms. The listener is attached after
        // startAnimation and still gets the end event, because the animation advances on later
        // frames.
        fadeAnimation = new AlphaAnimation(0.5f, 1.0f);
        fadeAnimation.setDuration(2000);
        splash_iv.startAnimation(fadeAnimation);
        fadeAnimation.setAnimationListener(new SplashAnimationListener(this));
    }

    private void requestAppPermissions(String... permissions) {
        // Request code 0 is the value that onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(this, permissions, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A different request code, or one denial among the six, leads to the dialog. Success
        // starts the same fade that runs when nothing was missing.
        if (requestCode == 0 && allGranted(grantResults)) {
            this.permissionsGranted = true;// 已获取权限
            startSplashAnimation();
        } else {
            this.permissionsGranted = false;// 没有获取权限
            showPermissionDialog();
        }
    }

    private boolean allGranted(@NonNull int[] grantResult) {
        // An interrupted permission request returns an empty array. It counts as not granted, so
        // the dialog appears instead of start-up going on.
        if (grantResult.length == 0) {
            return false;
        }
        for (int result : grantResult) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setTitle(R.string.permiss_help);
        builder.setMessage(R.string.permiss_help_text);
        builder.setNegativeButton(R.string.permiss_quit, new SplashExitDialogListener(this));// 退出
        builder.setPositiveButton(R.string.permiss_settings, new SplashExitListener(this));// 设置
        // Without the option to cancel, the user must choose quit, which finishes the splash
        // through SplashExitDialogListener, or settings.
        builder.setCancelable(false);
        builder.show();
    }

    final void openAppSettings() {
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // "package:" plus this app's package name opens the app's own details page in system
        // settings.
        settingsIntent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(settingsIntent);
    }

}
