package com.obbero.travelcompanionyouke.fragment.search;

/**
 * Load-more callback for the city list. It asks SearchCityFragment for its next page.
 */
class CityLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {

    final SearchCityFragment fragment;

    CityLoadMoreListener(SearchCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadNextPage();
    }
}
