package com.obbero.travelcompanionyouke.fragment.collect;

/**
 * Forwards its single callback to the ticket fragment's loadMore.
 */
class TicketLoadMoreListener implements com.zhy.a.a.c.c_2.a_2 {

    final CollectTicketFragment fragment;

    TicketLoadMoreListener(CollectTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadMore();
    }
}
