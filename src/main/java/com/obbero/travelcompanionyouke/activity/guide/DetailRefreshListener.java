/*
 * On pull-to-refresh, sets GmDetailActivity's loaded flag to true before calling loadData, so
 * loadData already sees the flag.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.support.v4.widget.SwipeRefreshLayout;

class DetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GmDetailActivity activity;

    DetailRefreshListener(GmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loaded = true;
        activity.loadData();
    }
}
