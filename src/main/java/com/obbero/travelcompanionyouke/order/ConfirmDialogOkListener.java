/*
 * Confirms a dialog choice: the dialog is dismissed first, and only then does control pass to the
 * confirm activity's toCleanOrder step.
 */
package com.obbero.travelcompanionyouke.order;

import android.content.DialogInterface;

class ConfirmDialogOkListener implements DialogInterface.OnClickListener{

    final ConfirmOrderActivity activity;

    ConfirmDialogOkListener(ConfirmOrderActivity confirmOrderActivity) {
        activity = confirmOrderActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
       dialog.dismiss();
        activity.toCleanOrder();
    }
}
