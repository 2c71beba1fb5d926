/*
 * Positive-button handler for the refund-deduction prompt: it closes the dialog first, then asks
 * the detail activity to open the cancel-reason screen.
 */
package com.obbero.travelcompanionyouke.order.ticket;

import android.content.DialogInterface;

/**
 * 确认后关闭对话框并填写取消理由
 */
class CancelOrderClickListener implements DialogInterface.OnClickListener {

    final TicketOrDetailActivity activity;

    CancelOrderClickListener(TicketOrDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.openCancelReason();
    }
}
