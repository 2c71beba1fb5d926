/*
 * Relays the load-more wrapper's request for another page to the city fragment's loadNextPage.
 */
package com.obbero.travelcompanionyouke.fragment.search;

class CityLoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {

    final SearchCityFragment fragment;

    CityLoadMoreListener(SearchCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadNextPage();
    }
}
