/*
 * Load-more callback for the detail screen's list: each time the wrapper's footer is reached, it
 * asks the activity to fetch its next page.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

class TicketGuideDetailLoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {
    final TicketGuideDetailActivity activity;

    TicketGuideDetailLoadMoreListener(TicketGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadNextPage();
    }
}
