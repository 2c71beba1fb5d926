/*
 * Forwards a swipe-to-refresh gesture to the search fragment's reload(), which requests page 1
 * again for its type and keyword.
 */
package com.obbero.travelcompanionyouke.activity.search;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final SearchFragment fragment;

        RefreshListener(SearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            fragment.reload();
        }
    }
