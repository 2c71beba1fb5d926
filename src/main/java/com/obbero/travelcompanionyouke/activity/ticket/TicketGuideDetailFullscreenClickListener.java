/*
 * Fullscreen button handler for the detail video: lets orientationUtils resolve the click first,
 * then has landVideoView start a fullscreen window over the activity.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.view.View;

class TicketGuideDetailFullscreenClickListener implements View.OnClickListener {
    final TicketGuideDetailActivity activity;

    TicketGuideDetailFullscreenClickListener(TicketGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.orientationUtils.resolveByClick();
        activity.landVideoView.startWindowFullscreen(activity, true, true);
    }
}
