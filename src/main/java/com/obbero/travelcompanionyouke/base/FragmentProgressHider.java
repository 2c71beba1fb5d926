/*
 * Run on the UI thread by BaseFragment.hideProgress: closes the fragment's progress dialog if it
 * is showing and clears the field, so showProgress builds a new one.
 */
package com.obbero.travelcompanionyouke.base;

class FragmentProgressHider implements Runnable {
    final BaseFragment fragment;

    FragmentProgressHider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
            fragment.progressDialog = null;
        }
    }
}
