package com.obbero.travelcompanionyouke.fragment.collect;

/**
 * Forwards its single callback to the scenic fragment's loadMore.
 */
class ScenicLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {

    final CollectScFragment fragment;

    ScenicLoadMoreListener(CollectScFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadMore();
    }
}
