/*
 * Handler that, on any message, moves the activity's pager to its currentPage, letting a
 * background timer change pages on the handler's thread.
 */
package com.obbero.travelcompanionyouke.activity.test;

import android.os.Handler;
import android.os.Message;

class PageHandler extends Handler {
    final TestViewPagerActivity activity;

    PageHandler(TestViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.guidePages.setCurrentItem(activity.currentPage);
    }
}
