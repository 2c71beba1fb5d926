/*
 * Dialog button handler that dismisses the dialog, whichever button was pressed.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.content.DialogInterface;

class TicketGuideDetailDismissListener implements DialogInterface.OnClickListener {
    final TicketGuideDetailActivity activity;

    TicketGuideDetailDismissListener(TicketGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
