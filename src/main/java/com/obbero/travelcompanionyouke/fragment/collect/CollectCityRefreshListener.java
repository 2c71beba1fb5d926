/*
 * Relays a swipe-to-refresh gesture to the city fragment's refreshList, holding only that fragment
 * and doing no work of its own.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.support.v4.widget.SwipeRefreshLayout;

class CollectCityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    CollectCityRefreshListener(final CollectCityFragment fragment) {
        this.fragment = fragment;
    }

    final CollectCityFragment fragment;

    @Override public void onRefresh() {
        fragment.refreshList();
    }
}
