package com.obbero.travelcompanionyouke.activity.login;

import android.content.DialogInterface;

/**
 * Settings button of the permission dialog: opens this app's system settings page, where the
 * refused permissions can be granted.
 */
class SplashExitListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.openAppSettings();
    }
}
