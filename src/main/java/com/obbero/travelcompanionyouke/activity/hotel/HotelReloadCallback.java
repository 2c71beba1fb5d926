package com.obbero.travelcompanionyouke.activity.hotel;

/**
 * When a() is invoked, this asks HotelDetailActivity for its next page.
 */
final class HotelReloadCallback implements com.zhy.a.a.c.c_2.a_2 {
    final HotelDetailActivity activity;

    HotelReloadCallback(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadNextPage();
    }
}
