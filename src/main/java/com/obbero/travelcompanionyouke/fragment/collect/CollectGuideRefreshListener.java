/*
 * Relays a swipe-to-refresh gesture to the guide fragment's refreshList, holding only that
 * fragment and doing no work of its own.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.support.v4.widget.SwipeRefreshLayout;

class CollectGuideRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    CollectGuideRefreshListener(final CollectGuideFragment fragment) {
        this.fragment = fragment;
    }

    final CollectGuideFragment fragment;

    @Override public void onRefresh() {
        fragment.refreshList();
    }
}
