package com.obbero.travelcompanionyouke.fragment.collect;

/**
 * 类描述 收藏城市加载更多监听
 */
  class CollectCityLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {

  CollectCityLoadMoreListener(final CollectCityFragment fragment) {
        this.fragment = fragment;
    }

    final CollectCityFragment fragment;

    /**
     * Each call asks the fragment for one more page.
     */
    @Override public void a() {
        fragment.loadNextPage();
    }
}
