/*
 * Waits for the splash fade to end and then calls startStartupCheck, which begins start-up
 * routing. The start and repeat callbacks do nothing.
 */
package com.obbero.travelcompanionyouke.activity.login;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {

    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.startStartupCheck();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
