/*
 * Swipe-to-refresh for the guide list: marks the activity as refreshing so no progress dialog
 * appears, then reloads from page 1 through loadData.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.support.v4.widget.SwipeRefreshLayout;

class TicketGuideRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TicketGuideActivity activity;

    TicketGuideRefreshListener(TicketGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshing = true;
        activity.loadData();
    }
}
