/*
 * Load-more callback for the hotel order list; each load-more request from the wrapper moves the
 * fragment on to its next page.
 */
package com.obbero.travelcompanionyouke.order;

class MyHotelLoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {

    final MyHotelFragment fragment;

    MyHotelLoadMoreListener(MyHotelFragment myHotelFragment) {
        fragment = myHotelFragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // Forwards onLoadMoreRequested() to the fragment's loadNextPage.
        fragment.loadNextPage();
    }
}
