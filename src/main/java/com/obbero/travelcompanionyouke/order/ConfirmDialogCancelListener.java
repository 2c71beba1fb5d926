/*
 * Closes the dialog when its button is pressed and does nothing else, so the confirm activity and
 * its order stay as they were.
 */
package com.obbero.travelcompanionyouke.order;

import android.content.DialogInterface;

class ConfirmDialogCancelListener implements DialogInterface.OnClickListener {

    final ConfirmOrderActivity activity;

    ConfirmDialogCancelListener(ConfirmOrderActivity confirmOrderActivity) {
        activity = confirmOrderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
