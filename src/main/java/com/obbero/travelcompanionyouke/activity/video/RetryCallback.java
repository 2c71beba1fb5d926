package com.obbero.travelcompanionyouke.activity.video;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

/**
 * The load-more wrapper asks for the next page through loadMore.
 */
class RetryCallback implements LoadMoreWrapper.OnLoadMoreListener {
    final VideoDetailActivity activity;

    RetryCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadMore();
    }
}
