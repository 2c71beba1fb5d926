/*
 * Turns the LoadMoreWrapper's request into GmActivity.loadNextPage, which advances the page and
 * fetches it.
 */
package com.obbero.travelcompanionyouke.activity.guide;

class GmLoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {
    final GmActivity activity;

    GmLoadMoreListener(GmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadNextPage();
    }
}
