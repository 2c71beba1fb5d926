/*
 * Confirming button of the hotel order detail dialog: it closes the dialog, then starts
 * CleanOrderActivity from appContext with type code "3".
 */
package com.obbero.travelcompanionyouke.order;

import android.content.DialogInterface;

import com.obbero.travelcompanionyouke.activity.dialog.CleanOrderActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;

class HotelOrderDetailOkListener implements DialogInterface.OnClickListener {

    final HotelOrderDetailActivity activity;

    HotelOrderDetailOkListener(HotelOrderDetailActivity hotelOrderDetailActivity) {
        activity = hotelOrderDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Passes the activity's orderData field as read at click time, so it has to be set before
        // this dialog is answered.
        CleanOrderActivity.start(BaseActivity.appContext, "3", activity.orderData);
    }
}
