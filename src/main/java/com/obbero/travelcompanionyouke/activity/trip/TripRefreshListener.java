/*
 * Pull-to-refresh callback for the traveler list: it resets pageNum to 1 and asks for the list
 * again, and TripUserActivity.onDataLoaded stops the spinner when the list arrives.
 */
package com.obbero.travelcompanionyouke.activity.trip;

import android.support.v4.widget.SwipeRefreshLayout;

import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;

class TripRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TripUserActivity activity;

    TripRefreshListener(TripUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 1;
        TouristApi.getTripUserList(BaseNoActivity.appContext, activity);
    }
}
