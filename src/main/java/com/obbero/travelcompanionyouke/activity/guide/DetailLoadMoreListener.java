/*
 * Forwards the LoadMoreWrapper's request for more rows to GmDetailActivity.loadMore and keeps no
 * state beyond the activity.
 */
package com.obbero.travelcompanionyouke.activity.guide;

class DetailLoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {
    final GmDetailActivity activity;

    DetailLoadMoreListener(GmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadMore();
    }
}
