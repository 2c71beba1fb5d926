package com.obbero.travelcompanionyouke.activity.guide;

class GmLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {
    final GmActivity activity;

    GmLoadMoreListener(GmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadNextPage();
    }
}
