/*
 * Load-more callback for the traveler list wrapper; each request only advances the activity's
 * pageNum through nextPage.
 */
package com.obbero.travelcompanionyouke.activity.trip;

class TripLoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {
    final TripUserActivity activity;

    TripLoadMoreListener(TripUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.nextPage();
    }
}
