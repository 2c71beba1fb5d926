/*
 * Forwards the load-more wrapper's request for more rows to the fragment's loadNextPage.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

class GuideLoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {

    final CollectGuideFragment fragment;

    GuideLoadMoreListener(CollectGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadNextPage();
    }
}
