/*
 * Playback callbacks for VideoActivity's player, registered through the option builder. onPrepared
 * logs the first two extra arguments, enables orientation handling and sets isPrepared, which
 * onDestroy and onConfigurationChanged rely on. Leaving fullscreen sends orientation back to
 * portrait. The remaining overrides only defer to VideoStateListener.
 */
package com.obbero.travelcompanionyouke.activity.video;

import com.obbero.travelcompanionyouke.callback.VideoStateListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;

class VideoActivityCallback extends VideoStateListener {

    final VideoActivity activity;

    VideoActivityCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        Debuger.printfError("****** onPrepared ******" +objects[0]);
        Debuger.printfError("****** onPrepared ******" + objects[1]);
        super.onPrepared(url, objects);
        // There is no null check here. This relies on initComponents creating orientationUtils
        // before the builder registers this callback.
        activity.orientationUtils.setEnable(true);
        activity.isPrepared = true;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        Debuger.printfError("****** onEnterFullscreen ******" + objects[0]);
        Debuger.printfError("****** onEnterFullscreen ******" + objects[1]);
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
        Debuger.printfError("****** onQuitFullScreen ******" + objects[0]);
        Debuger.printfError("###### onQuitFullScreen ######" + objects[1]);
        if (activity.orientationUtils != null) {
            activity.orientationUtils.backToProtVideo();
        }
    }
}
