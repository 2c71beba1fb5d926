/*
 * Player state callbacks for the detail screen's video. They enable orientation following once a
 * video is prepared, and on leaving fullscreen they call backToProtVideo on orientationUtils. The
 * remaining callbacks only defer to VideoStateListener.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import com.obbero.travelcompanionyouke.callback.VideoStateListener;

class TicketGuideDetailVideoListener extends VideoStateListener {
    final TicketGuideDetailActivity activity;

    TicketGuideDetailVideoListener(TicketGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // Unlike onQuitFullscreen, this does not check orientationUtils for null, so it must exist
        // before a video is prepared.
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
