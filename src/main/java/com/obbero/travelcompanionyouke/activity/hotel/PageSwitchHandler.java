/*
 * Moves the banner pager to the activity's bannerPosition whenever any message arrives. The
 * message content is ignored, so a new page appears only if bannerPosition was changed first.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.os.Handler;
import android.os.Message;

final class PageSwitchHandler extends Handler {
    final HotelDetailActivity activity;

    PageSwitchHandler(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.viewPager.setCurrentItem(activity.bannerPosition);
    }
}
