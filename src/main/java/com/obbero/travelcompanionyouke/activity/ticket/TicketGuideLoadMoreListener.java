package com.obbero.travelcompanionyouke.activity.ticket;

/**
 * Load-more callback from the wrapper; moves TicketGuideActivity on by one page.
 */
class TicketGuideLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {
    final TicketGuideActivity activity;

    TicketGuideLoadMoreListener(TicketGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadNextPage();
    }
}
