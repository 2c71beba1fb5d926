package com.obbero.travelcompanionyouke.activity.trip;

class TripLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {
    final TripUserActivity activity;

    TripLoadMoreListener(TripUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.nextPage();
    }
}
