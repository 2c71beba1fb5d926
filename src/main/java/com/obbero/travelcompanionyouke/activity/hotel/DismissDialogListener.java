/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed, and has no
 * other effect on the hotel detail screen.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final HotelDetailActivity activity;

    DismissDialogListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
