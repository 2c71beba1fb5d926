package com.obbero.travelcompanionyouke.activity.search;

import com.zhy.a.a.c.c_2;

/**
 * Registered on wrapperAdapter in setupRecycler. a() asks the fragment for the next page.
 */
class LoadMoreListener implements c_2.a_2 {
        final SearchFragment fragment;

        LoadMoreListener(SearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void a() {
            fragment.loadMore();
        }
    }
