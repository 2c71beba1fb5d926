/*
 * Forwards every video player state event to VideoStateListener and adds orientation handling for
 * the activity. Once a video is prepared the orientation helper is enabled, and on leaving
 * fullscreen its backToProtVideo is called if the helper exists. The enter-fullscreen,
 * auto-complete and start-error overrides only delegate to the parent.
 */
package com.obbero.travelcompanionyouke.activity.test;

import com.obbero.travelcompanionyouke.callback.VideoStateListener;

class FullscreenPlayerListener extends VideoStateListener {
    final TestViewPagerActivity activity;

    FullscreenPlayerListener(TestViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // Unlike onQuitFullscreen, this has no null check, so orientationUtils must be set before
        // the player reports that it is prepared.
        this.activity.orientationUtils.setEnable(true);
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
        if (this.activity.orientationUtils != null) {
            this.activity.orientationUtils.backToProtVideo();
        }

    }
}
