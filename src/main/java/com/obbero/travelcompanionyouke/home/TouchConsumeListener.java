/*
 * Returns true for every touch, so the event is consumed and the view's own touch handling never
 * runs.
 */
package com.obbero.travelcompanionyouke.home;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener {
    final HomeFragment fragment;

    TouchConsumeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
