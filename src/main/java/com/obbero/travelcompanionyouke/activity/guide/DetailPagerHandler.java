/*
 * Handler that, on any message, moves GmDetailActivity's viewPager to currentPage; the message
 * carries no page, so currentPage must be updated before posting.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.os.Handler;
import android.os.Message;

class DetailPagerHandler extends Handler {
    final GmDetailActivity activity;

    DetailPagerHandler(GmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.viewPager.setCurrentItem(activity.currentPage);// 切换当前显示的图片
    }

}
