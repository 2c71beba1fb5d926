package com.obbero.travelcompanionyouke.scenic;

/**
 * Load-more callback set on the wrapper adapter. Each call advances to the next page and requests
 * it.
 */
class LoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {
    final ScenicActivity activity;

    LoadMoreListener(ScenicActivity activity) { this.activity = activity; }

    @Override
    public void a() {
        activity.loadMore();
    }

}
