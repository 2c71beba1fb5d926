package com.obbero.travelcompanionyouke.activity.hotel;

/**
 * When onLoadMoreRequested() is invoked, this asks HotelActivity for its next page.
 */
final class HotelReloadListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {
    final HotelActivity activity;

    HotelReloadListener(HotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadNextPage();
    }
}
