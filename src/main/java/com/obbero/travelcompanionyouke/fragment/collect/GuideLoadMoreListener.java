package com.obbero.travelcompanionyouke.fragment.collect;

/**
 * Forwards its single callback to the guide fragment's loadNextPage.
 */
class GuideLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {

    final CollectGuideFragment fragment;

    GuideLoadMoreListener(CollectGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadNextPage();
    }
}
