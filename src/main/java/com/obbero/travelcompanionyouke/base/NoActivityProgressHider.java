/*
 * Run on the UI thread by BaseNoActivity.hideProgress: closes the activity's progress dialog if it
 * is showing and clears the field, so showProgress builds a new one.
 */
package com.obbero.travelcompanionyouke.base;

class NoActivityProgressHider implements Runnable {
    final BaseNoActivity activity;

    NoActivityProgressHider(BaseNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;
        }
    }
}
