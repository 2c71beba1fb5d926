/*
 * Handles a hotel confirmation dialog button by dismissing the dialog, leaving the hotel confirm
 * activity and its order as they were.
 */
package com.obbero.travelcompanionyouke.order;

import android.content.DialogInterface;

class HotelConfirmCancelListener implements DialogInterface.OnClickListener {

    final HotelConfirmOrderActivity activity;

    HotelConfirmCancelListener(HotelConfirmOrderActivity hotelConfirmOrderActivity) {
        activity = hotelConfirmOrderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
