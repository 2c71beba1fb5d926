package com.obbero.travelcompanionyouke.fragment.collect;

/**
 * Forwards its single callback to the hotel fragment's loadMore.
 */
class HotelLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {

    final CollectHotelFragment fragment;

    HotelLoadMoreListener(CollectHotelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadMore();
    }
}
