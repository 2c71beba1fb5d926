/*
 * Forwards the load-more wrapper's request to the detail activity's loadMore and does nothing
 * else.
 */
package com.obbero.travelcompanionyouke.scenic;

/**
 * 详情页面加载更多监听
 */
class DetailRetryListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {

    final ScenicDetailActivity activity;

    DetailRetryListener(ScenicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadMore();
    }
}
