/*
 * Pull-to-refresh handler for ScenicActivity that reloads the list from page 1 with the activity's
 * current keyword and city id.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.support.v4.widget.SwipeRefreshLayout;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ScenicActivity activity;

    RefreshListener(ScenicActivity activity) { this.activity = activity; }

    @Override
    public void onRefresh() {
        // Page 1 makes onDataLoaded clear the old items and stop the spinner when the reply
        // arrives.
        activity.page = 1;
        TouristApi.getScenicList(BaseActivity.appContext, activity, activity.page, activity.keyword + "", activity.cityId + "");
    }


}
