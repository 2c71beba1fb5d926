/*
 * Run on the UI thread by BaseActivity.showProgress: creates a cancelable progress dialog in the
 * primary colour, stores it in the activity's progressDialog field and shows it.
 */
package com.obbero.travelcompanionyouke.base;

import android.support.v4.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obbero.travelcompanionyouke.R;

class ActivityProgressShower implements Runnable {
    final BaseActivity activity;

    ActivityProgressShower(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A dialog already on screen is kept, so repeated showProgress calls never stack two. One
        // that exists but is no longer showing, e.g. cancelled with back, is replaced.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
        } else {
            activity.progressDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
            activity.progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            activity.progressDialog.setCancelable(true);
            activity.progressDialog.setTitleText("数据加载中...");
            activity.progressDialog.show();
        }
    }
}
