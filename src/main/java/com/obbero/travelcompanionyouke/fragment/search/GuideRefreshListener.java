/*
 * On pull-to-refresh, resets pageNum to 1 and requests the guide search with type "1", the current
 * keyword and that page, with the fragment as callback.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.support.v4.widget.SwipeRefreshLayout;

import com.obbero.travelcompanionyouke.request.TouristApi;

class GuideRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchGuideFragment fragment;

    GuideRefreshListener(SearchGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageNum = 1;
        TouristApi.searchIndex(fragment.activity, fragment,"1", fragment.keyword, fragment.pageNum);

    }
}
