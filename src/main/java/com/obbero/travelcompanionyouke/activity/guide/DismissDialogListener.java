/*
 * Dialog button listener that only dismisses the dialog; the stored GmDetailActivity and the
 * button index go unused.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final GmDetailActivity activity;

    DismissDialogListener(GmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
