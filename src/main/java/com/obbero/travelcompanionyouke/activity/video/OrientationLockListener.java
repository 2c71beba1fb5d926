/*
 * Lock-button handler for VideoActivity's player: locking turns orientation handling off through
 * OrientationUtils, and unlocking turns it back on. Nothing happens before orientationUtils
 * exists.
 */
package com.obbero.travelcompanionyouke.activity.video;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

class OrientationLockListener implements LockClickListener {

    final VideoActivity activity;

    OrientationLockListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, boolean lock) {
        if (activity.orientationUtils != null) {
            activity.orientationUtils.setEnable(!lock);
        }
    }
}
