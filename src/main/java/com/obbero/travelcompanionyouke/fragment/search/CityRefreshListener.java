/*
 * On pull-to-refresh, resets pageNum to 1 and requests the city search with type "4", the current
 * keyword and that page, with the fragment as callback.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.support.v4.widget.SwipeRefreshLayout;

import com.obbero.travelcompanionyouke.request.TouristApi;

class CityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final SearchCityFragment fragment;

    CityRefreshListener(SearchCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageNum = 1;
        TouristApi.searchIndex(fragment.activity, fragment, "4", fragment.keyword, fragment.pageNum);

    }
}
