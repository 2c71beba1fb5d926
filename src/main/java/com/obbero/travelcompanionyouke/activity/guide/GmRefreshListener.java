/*
 * Pull-to-refresh handler that requests GmActivity's guides again with its current filters, like
 * loadData but without the progress bar.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.support.v4.widget.SwipeRefreshLayout;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;

class GmRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GmActivity activity;

    GmRefreshListener(GmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // page must be 1 before the request so that onDataLoaded clears the old rows and stops the
        // spinner.
        activity.page = 1;
        TouristApi.getMoreGuides(BaseActivity.appContext, activity, activity.filterName + "",
                activity.cityId + "", activity.provinceId + "", activity.filterSex, activity.filterYear + "",
                activity.filterLanguage + "", activity.page);
    }
}
