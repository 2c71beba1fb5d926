/*
 * Relays the load-more wrapper's request for another page to the hotel fragment's loadNextPage.
 */
package com.obbero.travelcompanionyouke.fragment.search;

class HotelLoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {
    final SearchHotelFragment fragment;

    HotelLoadMoreListener(SearchHotelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadNextPage();
    }
}
