/*
 * Player state callbacks for the hotel detail video that mostly defer to VideoStateListener. They
 * add orientation handling when playback is prepared and when full-screen is left.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import com.obbero.travelcompanionyouke.callback.VideoStateListener;

final class VideoPlayCallback extends VideoStateListener {
    final HotelDetailActivity activity;

    VideoPlayCallback(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // Rotation follows the device only once the video is prepared.
        activity.orientationUtils.setEnable(true);
    }

    /**
     * This override and the next two only call the parent and add nothing to its behaviour.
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
        super.onQuitFullscreen(url, objects);
        if (activity.orientationUtils != null) {
            // Leaving full-screen returns the orientation helper to portrait, and this step is
            // skipped when no helper exists.
            activity.orientationUtils.backToProtVideo();
        }
    }
}
