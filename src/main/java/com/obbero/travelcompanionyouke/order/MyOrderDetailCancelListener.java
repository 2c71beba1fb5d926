/*
 * Handles the dismissing button of the order detail dialog by closing the dialog and changing
 * nothing else in the activity.
 */
package com.obbero.travelcompanionyouke.order;

import android.content.DialogInterface;

class MyOrderDetailCancelListener implements DialogInterface.OnClickListener {

    final MyOrderDetailActivity activity;

    MyOrderDetailCancelListener(MyOrderDetailActivity myOrderDetailActivity) {
        activity = myOrderDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
