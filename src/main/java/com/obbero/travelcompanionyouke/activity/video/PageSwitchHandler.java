/*
 * Handler that moves the detail activity's banner pager to the page held in bannerIndex on every
 * message, whatever the message carries.
 */
package com.obbero.travelcompanionyouke.activity.video;

import android.os.Handler;
import android.os.Message;

class PageSwitchHandler extends Handler {
    final VideoDetailActivity activity;

    PageSwitchHandler(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.bannerPager.setCurrentItem(activity.bannerIndex);
    }
}
