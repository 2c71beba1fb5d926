/*
 * Closes SplashActivity when the permission dialog's quit button is pressed, whatever button index
 * arrives.
 */
package com.obbero.travelcompanionyouke.activity.login;

import android.content.DialogInterface;

class SplashExitDialogListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    SplashExitDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
