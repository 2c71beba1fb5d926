/*
 * On a pull-to-refresh gesture, reloads the hotel detail data.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HotelDetailActivity activity;

    RefreshListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        //加载数据
        activity.fromTab = true;
        // fromTab is set before loadData() runs, so the reload can see the flag.
        activity.loadData();
    }
}
