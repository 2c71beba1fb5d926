/*
 * Puts the hotel detail video into full-screen when its button is tapped.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.view.View;

final class FullscreenClickListener implements View.OnClickListener {
    final HotelDetailActivity activity;

    FullscreenClickListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The orientation helper handles the click first, and then the player opens its
        // full-screen window over the activity.
        activity.orientationUtils.resolveByClick();
        activity.landVideoView.startWindowFullscreen(activity, true, true);
    }
}
