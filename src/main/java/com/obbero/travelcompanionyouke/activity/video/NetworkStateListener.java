/*
 * Watches network changes for VideoDetailActivity. When the current connection matches the mobile
 * type and state passed in, it pauses the landscape player and asks the activity to show its
 * network dialog.
 */
package com.obbero.travelcompanionyouke.activity.video;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.broadcast.NetworkChange;

class NetworkStateListener implements NetworkChange.NetworkListener {
    final VideoDetailActivity activity;

    NetworkStateListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(int mobileType, int mobileState, int lastType, int currentType, int currentState) {
        // Both type and state must equal the mobile values, and a null landVideoView skips both
        // the pause and the dialog.
        if (currentState == mobileState
                && currentType == mobileType
                && activity.landVideoView != null) {
            activity.landVideoView.onVideoPause();
            activity.showNetworkDialog(BaseActivity.appContext);
        }
    }
}
