/*
 * Dialog button handler for the detail page that only dismisses the dialog, whichever button was
 * pressed.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.content.DialogInterface;

/**
 * Dialog 取消监听
 */
class DetailDialogDismissListener implements DialogInterface.OnClickListener {

    final ScenicDetailActivity activity;

    DetailDialogDismissListener(ScenicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
