/*
 * Handles a click by rotating the screen through the detail activity's orientation helper, then
 * opening its video view in a fullscreen window with the action bar and status bar hidden.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        //直接横屏
        activity.orientationUtils.resolveByClick();

        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        activity.videoView.startWindowFullscreen(activity, true, true);
    }

    final GmDetailActivity activity;

    FullscreenClickListener(GmDetailActivity activity) {

        this.activity = activity;
    }
}
