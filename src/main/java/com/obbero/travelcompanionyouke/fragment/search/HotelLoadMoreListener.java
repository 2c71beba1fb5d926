package com.obbero.travelcompanionyouke.fragment.search;

/**
 * Load-more callback for the hotel list. It asks SearchHotelFragment for its next page.
 */
class HotelLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {
    final SearchHotelFragment fragment;

    HotelLoadMoreListener(SearchHotelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadNextPage();
    }
}
