/*
 * Load-more callback for the guide list: when the LoadMoreWrapper footer is reached, it calls
 * TicketGuideActivity.loadNextPage, which increments page and requests it.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

class TicketGuideLoadMoreListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {
    final TicketGuideActivity activity;

    TicketGuideLoadMoreListener(TicketGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadNextPage();
    }
}
