/*
 * Click handler that closes the ticket calendar screen by finishing the activity it was built
 * with.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.view.View;

class TicketCalendarFinishListener implements View.OnClickListener {
    final TicketCalendarActivity activity;

    TicketCalendarFinishListener(TicketCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
