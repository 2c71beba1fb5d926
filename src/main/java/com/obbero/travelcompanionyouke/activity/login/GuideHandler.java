/*
 * Handles any message by moving the guide pager to the activity's currentPage. The contents of the
 * message are not read.
 */
package com.obbero.travelcompanionyouke.activity.login;

import android.os.Handler;
import android.os.Message;

class GuideHandler extends Handler {

    final GuideActivity activity;

    GuideHandler(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        this.activity.viewPager.setCurrentItem(this.activity.currentPage);
    }
}
