/*
 * Fullscreen button handler for VideoActivity: OrientationUtils first resolves the orientation for
 * the click, then mVideoView opens in a fullscreen window.
 */
package com.obbero.travelcompanionyouke.activity.video;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {
    final VideoActivity activity;

    FullscreenClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.orientationUtils.resolveByClick();
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        activity.mVideoView.startWindowFullscreen(activity, true, true);
    }
}
