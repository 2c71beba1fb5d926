/*
 * Pull-to-refresh handler for the hotel order list that reloads it from the fragment's first page.
 */
package com.obbero.travelcompanionyouke.order;

import android.support.v4.widget.SwipeRefreshLayout;

class MyHotelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyHotelFragment fragment;

    MyHotelRefreshListener(MyHotelFragment myHotelFragment) {
        fragment = myHotelFragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadFirstPage();
    }
}
