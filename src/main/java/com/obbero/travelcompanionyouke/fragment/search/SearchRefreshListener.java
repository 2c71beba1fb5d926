package com.obbero.travelcompanionyouke.fragment.search;

import com.zhy.a.a.c.c_2;

/**
 * Forwards the list's load-more callback straight to the fragment's loadMore.
 */
class SearchRefreshListener implements c_2.a_2 {
    final SearchScFragment fragment;

    SearchRefreshListener(SearchScFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        this.fragment.loadMore();
    }
}
