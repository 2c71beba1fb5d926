/*
 * Handles the hotel order detail dialog's dismissing button by closing the dialog, with no change
 * to the detail activity.
 */
package com.obbero.travelcompanionyouke.order;

import android.content.DialogInterface;

class HotelOrderDetailCancelListener implements DialogInterface.OnClickListener {

    final HotelOrderDetailActivity activity;

    HotelOrderDetailCancelListener(HotelOrderDetailActivity hotelOrderDetailActivity) {
        activity = hotelOrderDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
