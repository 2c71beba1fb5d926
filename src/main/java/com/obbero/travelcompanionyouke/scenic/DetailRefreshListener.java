/*
 * On pull-to-refresh, requests the scenic details again from the first page. The request uses the
 * current scenic id, tab and guide filters (name, sex, year, language).
 */
package com.obbero.travelcompanionyouke.scenic;

import android.support.v4.widget.SwipeRefreshLayout;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;

/**
 * 详情页面的布局刷新监听
 */
class DetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ScenicDetailActivity activity;

    DetailRefreshListener(ScenicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // pageNo is set before the call because it is the page passed in. The + "" on each filter
        // below sends "null" as text when a filter is null.
        activity.pageNo = 1;
        TouristApi.getScenicDetails(BaseActivity.appContext, activity,
                activity.scenicId, activity.filterGuideName + "",
                activity.currentTab, activity.filterSex + "",
                activity.filterYear + "", activity.filterLanguage + "",
                activity.pageNo);
    }
}
