/*
 * On pull-to-refresh, requests page 1 of type "2" without the progress indicator loadData shows;
 * with page at 1, onDataLoaded replaces the rows and stops the spinner.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.support.v4.widget.SwipeRefreshLayout;

import com.obbero.travelcompanionyouke.request.TouristApi;

class ScenicRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchScFragment fragment;

    ScenicRefreshListener(SearchScFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        TouristApi.searchIndex(fragment.activity, fragment,"2", fragment.keyword, fragment.page);

    }
}
