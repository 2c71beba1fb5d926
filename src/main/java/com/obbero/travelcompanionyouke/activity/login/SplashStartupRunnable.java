/*
 * Picks where start-up goes, on the thread created by startStartupCheck. On first run it opens the
 * guide, when a user is logged in it makes a token login, and otherwise it opens MainActivity. The
 * first-run check comes first, so it wins even when a login is stored.
 */
package com.obbero.travelcompanionyouke.activity.login;

import com.obbero.travelcompanionyouke.model.UserInfoBean;

class SplashStartupRunnable implements Runnable {

    final SplashActivity activity;

    SplashStartupRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (UserInfoBean.getInstance().isFirst()) {
            this.activity.goToGuide();
        } else if (UserInfoBean.getInstance().isLogin()) {
            this.activity.autoLogin();
        } else {
            this.activity.goToMain();
        }
    }
}
