/*
 * Handler for the detail page banner. Every message moves the ViewPager to the activity's current
 * bannerIndex; the message's contents are ignored.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.os.Handler;
import android.os.Message;

/**
 * ViewPager 轮播跳转
 */
class DetailPagerHandler extends Handler {

    final ScenicDetailActivity activity;

    DetailPagerHandler(ScenicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.viewPager.setCurrentItem(activity.bannerIndex);
    }
}
