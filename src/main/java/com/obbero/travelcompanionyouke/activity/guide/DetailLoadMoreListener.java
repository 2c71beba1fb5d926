package com.obbero.travelcompanionyouke.activity.guide;

class DetailLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {
    final GmDetailActivity activity;

    DetailLoadMoreListener(GmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadMore();
    }
}
