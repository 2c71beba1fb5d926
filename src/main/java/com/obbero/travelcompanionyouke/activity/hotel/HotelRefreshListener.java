/*
 * On a pull-to-refresh, sets the activity's refreshing flag so loadData skips the progress dialog,
 * then reloads the inn list from page 1.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.support.v4.widget.SwipeRefreshLayout;

class HotelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HotelActivity activity;

    HotelRefreshListener(HotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshing = true;
        activity.loadData();
    }
}
