/*
 * Reacts to video player state on the scenic detail page. Rotation is enabled only once playback
 * is prepared, and leaving fullscreen returns the screen to portrait. The other overrides only
 * call the base VideoStateListener.
 */
package com.obbero.travelcompanionyouke.scenic;

import com.obbero.travelcompanionyouke.callback.VideoStateListener;

/**
 * 视频监听
 */
class DetailVideoListener extends VideoStateListener {

    final ScenicDetailActivity activity;

    DetailVideoListener(ScenicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        //开始播放了才能旋转和全屏
        activity.orientationUtils.setEnable(true);
    }

    /**
     * Entering fullscreen, completion and start errors need nothing beyond the base behaviour.
     */
    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        super.onClickStartError(url, objects);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // The base handling runs first; orientationUtils is null-checked here, unlike in
        // onPrepared.
        super.onQuitFullscreen(url, objects);
        //退出全屏后回到竖屏
        if (activity.orientationUtils != null) {
            activity.orientationUtils.backToProtVideo();
        }
    }
}
