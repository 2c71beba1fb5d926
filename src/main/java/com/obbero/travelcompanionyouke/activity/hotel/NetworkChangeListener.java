/*
 * Reacts to network change broadcasts on the hotel detail screen by pausing its video and then
 * asking the user through a dialog.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.broadcast.NetworkChange;

final class NetworkChangeListener implements NetworkChange.NetworkListener {
    final HotelDetailActivity activity;

    NetworkChangeListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(int mobileType, int mobileState, int lastType, int currentType, int currentState) {
        // Acts only when currentState equals mobileState and currentType equals mobileType.
        // Without a video view nothing happens.
        if (currentState == mobileState && currentType == mobileType) {
            if (activity.landVideoView != null) {
                activity.landVideoView.onVideoPause();
                // Playback is paused before the dialog is shown, so the video is stopped while the
                // dialog is open.
                activity.showNetworkDialog(BaseActivity.appContext);
            }
        }
    }
}
