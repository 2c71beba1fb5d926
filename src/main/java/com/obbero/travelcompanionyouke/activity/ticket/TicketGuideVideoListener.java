/*
 * Network-change callback for the ticket guide screen: when the current connection type and state
 * both equal the mobile type and state passed in, it pauses the activity's video and shows the
 * download dialog.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import com.obbero.travelcompanionyouke.broadcast.NetworkChange;

class TicketGuideVideoListener implements NetworkChange.NetworkListener {
    final TicketGuideDetailActivity activity;

    TicketGuideVideoListener(TicketGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(int mobileType, int mobileState, int lastType, int currentType, int currentState) {
        if (currentState == mobileState && currentType == mobileType) {
            // With no video view there is nothing to pause, so the dialog is skipped as well.
            if (activity.landVideoView != null) {
                activity.landVideoView.onVideoPause();
                activity.showDownloadDialog(activity);
            }
        }
    }
}
