/*
 * Handles the fullscreen button. It first rotates to landscape through orientationUtils, then
 * opens landVideoView's fullscreen window over the activity.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.view.View;

/**
 * 全屏监听
 */
class VideoFullscreenClickListener implements View.OnClickListener {

    final ScenicDetailActivity activity;

    VideoFullscreenClickListener(ScenicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //直接横屏
        activity.orientationUtils.resolveByClick();

        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        activity.landVideoView.startWindowFullscreen(activity, true, true);
    }
}
