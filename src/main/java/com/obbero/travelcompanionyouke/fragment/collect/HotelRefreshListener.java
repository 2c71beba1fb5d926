/*
 * When the user pulls to refresh, reloads the fragment's list through its loadData method.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.support.v4.widget.SwipeRefreshLayout;

class HotelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CollectHotelFragment fragment;

    HotelRefreshListener(CollectHotelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}
