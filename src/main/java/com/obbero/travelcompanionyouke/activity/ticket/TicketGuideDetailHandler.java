/*
 * Handler that moves the detail screen's viewPager to the activity's currentIndex on any message.
 * The message content is not read, so senders set currentIndex before sending.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.os.Handler;
import android.os.Message;

class TicketGuideDetailHandler extends Handler {
    final TicketGuideDetailActivity activity;

    TicketGuideDetailHandler(TicketGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.viewPager.setCurrentItem(activity.currentIndex);
    }
}
