/*
 * Pull-to-refresh handler for VideoDetailActivity's SwipeRefreshLayout: each refresh gesture calls
 * the activity's loadData.
 */
package com.obbero.travelcompanionyouke.activity.video;

import android.support.v4.widget.SwipeRefreshLayout;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final VideoDetailActivity activity;

    SwipeRefreshListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData();
    }
}
