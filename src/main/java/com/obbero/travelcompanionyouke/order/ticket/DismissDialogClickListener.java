/*
 * Negative-button handler for the same prompt: it only dismisses the dialog, so choosing it leaves
 * the order and the activity as they were.
 */
package com.obbero.travelcompanionyouke.order.ticket;

import android.content.DialogInterface;

/**
 * 关闭对话框
 */
class DismissDialogClickListener implements DialogInterface.OnClickListener {

    final TicketOrDetailActivity activity;

    DismissDialogClickListener(TicketOrDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
