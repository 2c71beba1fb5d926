/*
 * When the user pulls to refresh, reloads the fragment's list through its refresh method.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.support.v4.widget.SwipeRefreshLayout;

class ScenicRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CollectScFragment fragment;

    ScenicRefreshListener(CollectScFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
