/*
 * Forwards the load-more wrapper's request for more rows to the fragment's loadMore.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

class ScenicLoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {

    final CollectScFragment fragment;

    ScenicLoadMoreListener(CollectScFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadMore();
    }
}
