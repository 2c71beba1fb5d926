/*
 * Swipe-to-refresh on the detail screen: requests the first page of quality members for the
 * current ticketId and tabType, with the activity receiving the reply.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.support.v4.widget.SwipeRefreshLayout;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;

class TicketGuideDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TicketGuideDetailActivity activity;

    TicketGuideDetailRefreshListener(TicketGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // pageNum is sent with the request, so it must be reset to 1 before the call.
        activity.pageNum = 1;
        TouristApi.getQualityMembers(BaseActivity.appContext, activity, activity.ticketId + "", activity.tabType + "", activity.pageNum);
    }
}
