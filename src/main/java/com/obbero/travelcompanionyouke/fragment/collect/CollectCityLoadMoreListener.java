/*
 * Forwards the load-more wrapper's request for more rows to the fragment's loadNextPage, keeping
 * no state beyond that fragment.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

/**
 * 类描述 收藏城市加载更多监听
 */
  class CollectCityLoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {

  CollectCityLoadMoreListener(final CollectCityFragment fragment) {
        this.fragment = fragment;
    }

    final CollectCityFragment fragment;

    @Override public void onLoadMoreRequested() {
        fragment.loadNextPage();
    }
}
