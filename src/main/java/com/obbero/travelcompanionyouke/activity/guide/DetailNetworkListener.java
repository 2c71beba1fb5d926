/*
 * Watches network changes for GmDetailActivity's video: when the current type and state equal the
 * mobile ones, it pauses the video and shows the network dialog.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.broadcast.NetworkChange;

class DetailNetworkListener implements NetworkChange.NetworkListener {
    final GmDetailActivity activity;

    DetailNetworkListener(GmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(int mobileType, int mobileState, int lastType, int currentType, int currentState) {
        // Nothing happens when videoView is null.
        if (currentState == mobileState && currentType == mobileType && activity.videoView != null) {
            activity.videoView.onVideoPause();
            activity.showNetworkDialog(BaseActivity.appContext);
        }
    }
}
