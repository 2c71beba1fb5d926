/*
 * When the fullscreen lock is toggled, disables rotation while locked and enables it when
 * unlocked. It also sets fullscreenPaused to the unlocked state. With no orientationUtils, both
 * stay unchanged.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

/**
 * 锁定监听
 */
class VideoLockClickListener implements LockClickListener {

    final ScenicDetailActivity activity;

    VideoLockClickListener(ScenicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, boolean lock) {
        if (activity.orientationUtils != null) {
            //配置屏幕旋转
            activity.orientationUtils.setEnable(!lock);
            activity.fullscreenPaused = !lock;
        }
    }
}
