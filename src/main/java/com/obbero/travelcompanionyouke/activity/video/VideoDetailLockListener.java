/*
 * Lock handler for VideoDetailActivity's player: locking turns orientation handling off and sets
 * fullscreenPaused to false, and unlocking does the reverse. When orientationUtils is null,
 * neither value changes.
 */
package com.obbero.travelcompanionyouke.activity.video;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

/**
 * 锁帘
 *
 */
class VideoDetailLockListener implements LockClickListener {
    final VideoDetailActivity activity;

    VideoDetailLockListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, boolean lock) {
        if (activity.orientationUtils != null) {
            activity.orientationUtils.setEnable(!lock);
            activity.fullscreenPaused = lock ? false : true;
        }
    }
}
