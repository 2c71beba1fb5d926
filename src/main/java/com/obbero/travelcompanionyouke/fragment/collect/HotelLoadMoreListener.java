/*
 * Forwards the load-more wrapper's request for more rows to the fragment's loadMore.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

class HotelLoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {

    final CollectHotelFragment fragment;

    HotelLoadMoreListener(CollectHotelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadMore();
    }
}
