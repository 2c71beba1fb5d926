/*
 * When the user pulls to refresh, reloads the fragment's list through its loadData method.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.support.v4.widget.SwipeRefreshLayout;

class TicketRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CollectTicketFragment fragment;

    TicketRefreshListener(CollectTicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}
