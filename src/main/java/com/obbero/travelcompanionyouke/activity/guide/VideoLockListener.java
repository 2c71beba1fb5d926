/*
 * Handles the player's lock button: locking disables orientation changes and sets videoPaused
 * false, while unlocking enables them and sets it true.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

class VideoLockListener implements LockClickListener {
    final GmDetailActivity activity;

    VideoLockListener(GmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, boolean lock) {
        // Without orientationUtils, videoPaused stays unchanged too.
        if (activity.orientationUtils != null) {
            activity.orientationUtils.setEnable(!lock);
            activity.videoPaused = !lock;
        }
    }
}
