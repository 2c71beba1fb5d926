/*
 * Playback callbacks for VideoDetailActivity's player. Once the player is prepared, it enables
 * orientation handling. On leaving fullscreen, it returns orientation to portrait when
 * orientationUtils exists. The other overrides only pass through to VideoStateListener.
 */
package com.obbero.travelcompanionyouke.activity.video;

import com.obbero.travelcompanionyouke.callback.VideoStateListener;

class VideoDetailCallback extends VideoStateListener {
    final VideoDetailActivity activity;

    VideoDetailCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // Unlike onQuitFullscreen, this has no null check, so orientationUtils must exist before
        // the player reports that it is prepared.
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
}
