package com.obbero.travelcompanionyouke.activity.hotel;

/**
 * When a() is invoked, this asks HotelActivity for its next page.
 */
final class HotelReloadListener implements com.zhy.a.a.c.c_2.a_2 {
    final HotelActivity activity;

    HotelReloadListener(HotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadNextPage();
    }
}
