/*
 * Reacts to the fullscreen lock toggle by disabling the activity's orientation helper while locked
 * and enabling it when unlocked, and writes the same inverse into the activity's videoPaused flag;
 * nothing happens while the helper is null.
 */
package com.obbero.travelcompanionyouke.activity.test;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

class FullscreenLockListener implements LockClickListener {
    final TestViewPagerActivity activity;

    FullscreenLockListener(TestViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, boolean locked) {
        if (this.activity.orientationUtils != null) {
            this.activity.orientationUtils.setEnable(!locked);
            this.activity.videoPaused = !locked;
        }

    }
}
