/*
 * On pull-to-refresh, resets pageNum to 1 and requests the hotel search with type "3", the current
 * keyword and that page, with the fragment as callback.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.support.v4.widget.SwipeRefreshLayout;

import com.obbero.travelcompanionyouke.request.TouristApi;

class HotelRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final SearchHotelFragment fragment;

    HotelRefreshListener(SearchHotelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageNum = 1;
        TouristApi.searchIndex(fragment.activity, fragment,"3", fragment.keyword, fragment.pageNum);

    }
}
