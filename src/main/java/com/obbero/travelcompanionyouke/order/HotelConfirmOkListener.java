/*
 * Confirming button of the hotel confirmation dialog: it closes the dialog, then starts
 * CleanOrderActivity for the activity's current order.
 */
package com.obbero.travelcompanionyouke.order;

import android.content.DialogInterface;

import com.obbero.travelcompanionyouke.activity.dialog.CleanOrderActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;

class HotelConfirmOkListener implements DialogInterface.OnClickListener {

    final HotelConfirmOrderActivity activity;

    HotelConfirmOkListener(HotelConfirmOrderActivity hotelConfirmOrderActivity) {
        activity = hotelConfirmOrderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Starts from the shared appContext rather than the activity, with type code "3" and the
        // orderId read from the activity at click time.
        CleanOrderActivity.start(BaseActivity.appContext, "3", activity.orderId);
    }
}
