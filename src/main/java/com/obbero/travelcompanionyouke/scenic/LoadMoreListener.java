/*
 * Forwards the wrapper adapter's load-more callback to ScenicActivity.loadMore, which requests the
 * next page.
 */
package com.obbero.travelcompanionyouke.scenic;

class LoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {
    final ScenicActivity activity;

    LoadMoreListener(ScenicActivity activity) { this.activity = activity; }

    @Override
    public void onLoadMoreRequested() {
        activity.loadMore();
    }

}
