/*
 * Dialog button handler whose click only dismisses its dialog, whichever button was pressed.
 */
package com.obbero.travelcompanionyouke.activity.video;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final VideoDetailActivity activity;

    DismissDialogListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
