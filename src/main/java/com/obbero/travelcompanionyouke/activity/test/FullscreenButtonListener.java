/*
 * Handles the fullscreen button: it first lets the activity's orientationUtils react to the click,
 * then opens the activity's videoView in a fullscreen window.
 */
package com.obbero.travelcompanionyouke.activity.test;

import android.view.View;

class FullscreenButtonListener implements View.OnClickListener {
    final TestViewPagerActivity activity;

    FullscreenButtonListener(TestViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.orientationUtils.resolveByClick();
        this.activity.videoView.startWindowFullscreen(this.activity, true, true);
    }
}
