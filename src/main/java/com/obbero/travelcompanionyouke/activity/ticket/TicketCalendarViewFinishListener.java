/*
 * Click handler that closes the ticket calendar view screen by finishing its activity.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.view.View;

class TicketCalendarViewFinishListener implements View.OnClickListener {
    final TicketCalendarViewActivity activity;

    TicketCalendarViewFinishListener(TicketCalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
