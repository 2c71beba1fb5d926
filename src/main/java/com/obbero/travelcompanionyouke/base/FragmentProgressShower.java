/*
 * Run on the UI thread by BaseFragment.showProgress: creates a cancelable progress dialog in the
 * primary colour for the host activity, stores it in the fragment's progressDialog field and shows
 * it.
 */
package com.obbero.travelcompanionyouke.base;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obbero.travelcompanionyouke.R;

class FragmentProgressShower implements Runnable {
    final BaseFragment fragment;

    FragmentProgressShower(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A dialog already showing is kept, so calls never stack two; one cancelled with back is
        // no longer showing and gets replaced.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
        } else {
            fragment.progressDialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.PROGRESS_TYPE);
            fragment.progressDialog.getProgressHelper().setBarColor(fragment.getResources().getColor(R.color.colorPrimary));
            fragment.progressDialog.setCancelable(true);
            fragment.progressDialog.setTitleText("数据加载中...");
            fragment.progressDialog.show();
        }
    }
}
