/*
 * Reacts to playback events of the detail activity's video through its orientation helper.
 * Rotation is enabled only once the video reports prepared, and leaving fullscreen calls
 * backToProtVideo when the helper exists. The other overridden callbacks only pass through to
 * VideoStateListener.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import com.obbero.travelcompanionyouke.callback.VideoStateListener;

/**
 * 视频播放监听
 */
class GmDetailVideoListener extends VideoStateListener {
    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        //开始播放了才能旋转和全屏
        activity.orientationUtils.setEnable(true);
    }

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
        super.onQuitFullscreen(url, objects);
        if (activity.orientationUtils != null) {
            activity.orientationUtils.backToProtVideo();
        }
    }

    GmDetailVideoListener(GmDetailActivity activity) {
        this.activity = activity;
    }

    final GmDetailActivity activity;

}
