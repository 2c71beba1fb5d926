/*
 * Handles a click on any dialog button, ignoring which one: it closes the dialog, then calls
 * onVideoResume on the activity's landVideoView.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.content.DialogInterface;

class TicketGuideDialogListener implements DialogInterface.OnClickListener {
    final TicketGuideDetailActivity activity;

    TicketGuideDialogListener(TicketGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.landVideoView.onVideoResume();
    }
}
