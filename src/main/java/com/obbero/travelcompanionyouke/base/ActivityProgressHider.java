/*
 * Run on the UI thread by BaseActivity.hideProgress: closes the activity's progress dialog if it
 * is showing and clears the field, so showProgress builds a new one.
 */
package com.obbero.travelcompanionyouke.base;

class ActivityProgressHider implements Runnable {
    final BaseActivity activity;

    ActivityProgressHider(BaseActivity activity) {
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
