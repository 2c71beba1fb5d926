/*
 * Closes the activity's progress dialog on the UI thread. A dialog that is null or not showing is
 * left as it is, and a closed one is cleared.
 */
package com.obbero.travelcompanionyouke.wxapi;

class DismissDialogRunnable implements Runnable {

    final WXPayEntryActivity activity;

    DismissDialogRunnable(WXPayEntryActivity wxPayEntryActivity) {
        this.activity = wxPayEntryActivity;
    }

    @Override
    public void run() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
    }
}
