/*
 * Returns false for every touch, so nothing is consumed and the view's own touch handling still
 * runs.
 */
package com.obbero.travelcompanionyouke.home;

import android.view.MotionEvent;
import android.view.View;

class TouchPassListener implements View.OnTouchListener {
    final HomeFragment fragment;

    TouchPassListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
