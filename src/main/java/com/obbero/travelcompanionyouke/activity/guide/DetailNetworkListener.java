package com.obbero.travelcompanionyouke.activity.guide;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.broadcast.NetworkChange;

class DetailNetworkListener implements NetworkChange.NetworkListener {
    final GmDetailActivity activity;

    DetailNetworkListener(GmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(int oldType, int oldSubType, int newType, int currentType, int currentSubType) {
        if (currentSubType == oldSubType && currentType == oldType && activity.videoView != null) {
            activity.videoView.onVideoPause();
            activity.showNetworkDialog(BaseActivity.appContext);
        }
    }
}
