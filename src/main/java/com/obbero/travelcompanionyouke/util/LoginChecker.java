/*
 * Returns true at once for a logged-in user. Otherwise it opens the WeChat login screen when
 * WeChat is installed, or shows a toast when it is not, and returns false in both cases.
 */
package com.obbero.travelcompanionyouke.util;

import android.content.Context;

import com.obbero.travelcompanionyouke.activity.login.LoginWxActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

/**
 * 登录状态检查器
 */

public class LoginChecker {

    public static boolean checkLogin(Context context) {
        boolean isLogin = UserInfoBean.getInstance().isLogin();

        if (isLogin) {
            return true;
        }

        boolean wxInstalled = AppUtils.isWxInstalled(context);
        if (wxInstalled) {
            LoginWxActivity.start(context);
        } else {
            ToastUtil.showToast(context, "您还没有安装微信,无法授权登录");
        }
        return false;
    }
}
