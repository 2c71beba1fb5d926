/*
 * Relays the load-more wrapper's request for another page to the guide fragment's loadNextPage.
 */
package com.obbero.travelcompanionyouke.fragment.search;

class GuideLoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {

    final SearchGuideFragment fragment;

    GuideLoadMoreListener(SearchGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadNextPage();
    }
}
