package com.obbero.travelcompanionyouke.activity.hotel;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.broadcast.NetworkChange;

final class NetworkChangeListener implements NetworkChange.NetworkListener {
    final HotelDetailActivity activity;

    NetworkChangeListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(int state, int networkState, int currentNetworkState, int oldNetworkState, int newNetworkState) {
        // Acts only when newNetworkState equals networkState and oldNetworkState equals state.
        // Without a video view nothing happens.
        if (newNetworkState == networkState && oldNetworkState == state) {
            if (activity.landVideoView != null) {
                activity.landVideoView.onVideoPause();
                activity.showNetworkDialog(BaseActivity.appContext);
            }
        }
    }
}
