/*
 * On any message, moves the home fragment's guide pager to the fragment's current currentPage; the
 * message content is ignored.
 */
package com.obbero.travelcompanionyouke.home;

import android.os.Handler;
import android.os.Message;

class GuidePageHandler extends Handler {
    final HomeFragment fragment;

    GuidePageHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        this.fragment.guidePages.setCurrentItem(this.fragment.currentPage);
    }
}
