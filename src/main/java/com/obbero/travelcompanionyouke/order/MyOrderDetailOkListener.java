/*
 * Confirming button of the order detail dialog: the dialog is closed first, then the detail
 * activity's startCleanOrder is called.
 */
package com.obbero.travelcompanionyouke.order;

import android.content.DialogInterface;

class MyOrderDetailOkListener implements DialogInterface.OnClickListener {

    final MyOrderDetailActivity activity;

    MyOrderDetailOkListener(MyOrderDetailActivity myOrderDetailActivity) {
        activity = myOrderDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startCleanOrder();
    }
}
