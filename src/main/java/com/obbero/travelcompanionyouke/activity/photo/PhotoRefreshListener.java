/*
 * Swipe-to-refresh callback that reloads the fragment's photos. The reply arrives in onDataLoaded,
 * which replaces the list and stops the spinner.
 */
package com.obbero.travelcompanionyouke.activity.photo;

import android.support.v4.widget.SwipeRefreshLayout;

class PhotoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyPhotoFragment fragment;

    PhotoRefreshListener(MyPhotoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadPhotos();
    }
}
