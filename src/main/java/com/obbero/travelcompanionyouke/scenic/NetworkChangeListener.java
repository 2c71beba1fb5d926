/*
 * Pauses the detail video and shows the activity's network dialog when the current state and type
 * both equal the mobile values passed in. Nothing happens when there is no video view.
 */
package com.obbero.travelcompanionyouke.scenic;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.broadcast.NetworkChange;

/**
 * 网络状态变化监听
 */
class NetworkChangeListener implements NetworkChange.NetworkListener {

    final ScenicDetailActivity activity;

    NetworkChangeListener(ScenicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(int mobileType, int mobileState, int lastType,
                                int currentType, int currentState) {
        // lastType is not consulted, so every callback matching the mobile values pauses the video
        // and shows the dialog again.
        if (currentState == mobileState && currentType == mobileType
                && activity.landVideoView != null) {
            activity.landVideoView.onVideoPause();
            activity.showNetworkDialog(BaseActivity.appContext);
        }
    }
}
