package com.obbero.travelcompanionyouke.activity.ticket;

/**
 * Load-more callback; asks TicketGuideDetailActivity for its next page.
 */
class TicketGuideDetailLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {
    final TicketGuideDetailActivity activity;

    TicketGuideDetailLoadMoreListener(TicketGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadNextPage();
    }
}
