/*
 * Passes the load-more wrapper's request for another page straight to the search fragment's
 * loadMore; it keeps no state of its own.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

class SearchRefreshListener implements LoadMoreWrapper.OnLoadMoreListener {
    final SearchScFragment fragment;

    SearchRefreshListener(SearchScFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        this.fragment.loadMore();
    }
}
