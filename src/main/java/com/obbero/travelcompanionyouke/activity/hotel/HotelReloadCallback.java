package com.obbero.travelcompanionyouke.activity.hotel;

/**
 * When onLoadMoreRequested() is invoked, this asks HotelDetailActivity for its next page.
 */
final class HotelReloadCallback implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {
    final HotelDetailActivity activity;

    HotelReloadCallback(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadMore();
    }
}
