/*
 * Load-more listener for the photo grid's wrapper adapter, holding a reference to the fragment
 * that registers it in setupAdapter.
 */
package com.obbero.travelcompanionyouke.activity.photo;

class AdapterUpdateListener implements com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener {
    final MyPhotoFragment fragment;

    AdapterUpdateListener(MyPhotoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
    }
}
