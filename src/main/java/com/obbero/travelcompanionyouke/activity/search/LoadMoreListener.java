package com.obbero.travelcompanionyouke.activity.search;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

/**
 * Registered on wrapperAdapter in setupRecycler. onLoadMoreRequested() asks the fragment for the
 * next page.
 */
class LoadMoreListener implements LoadMoreWrapper.OnLoadMoreListener {
        final SearchFragment fragment;

        LoadMoreListener(SearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMoreRequested() {
            fragment.loadMore();
        }
    }
