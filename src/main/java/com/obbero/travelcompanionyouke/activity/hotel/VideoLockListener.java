/*
 * Follows the video player's lock button: locking turns the orientation helper off, and unlocking
 * turns it back on.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

final class VideoLockListener implements LockClickListener {
    final HotelDetailActivity activity;

    VideoLockListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, boolean lock) {
        if (activity.orientationUtils != null) {
            activity.orientationUtils.setEnable(!lock);
            // videoPaused becomes true when unlocked and false when locked, and without an
            // orientation helper neither value changes.
            activity.videoPaused = !lock ? true : false;
        }
    }
}
