/*
 * Fullscreen button handler for VideoDetailActivity: OrientationUtils resolves the orientation for
 * the click, then landVideoView opens a fullscreen window.
 */
package com.obbero.travelcompanionyouke.activity.video;

import android.view.View;

/**
 * 全屏
 *
 */
class VideoDetailFullscreenListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    VideoDetailFullscreenListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.orientationUtils.resolveByClick();
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        activity.landVideoView.startWindowFullscreen(activity, true, true);
    }
}
