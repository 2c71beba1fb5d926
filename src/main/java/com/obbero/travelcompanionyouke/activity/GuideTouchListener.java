/*
 * Marks the guide entry of MainActivity as selected during a touch, and on release clears that
 * state and hands the press to handleMenuClick. The activity's guide and guide_tv fields are
 * changed directly.
 */
package com.obbero.travelcompanionyouke.activity;

import android.view.MotionEvent;
import android.view.View;

class GuideTouchListener
        implements View.OnTouchListener {
    final MainActivity activity;

    GuideTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The label shows only while pressed, and release passes 5.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.guide.setSelected(true);
                activity.guide_tv.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                activity.guide.setSelected(false);
                this.activity.guide_tv.setVisibility(View.GONE);
                this.activity.handleMenuClick(5);
                break;
            // A cancel, such as when a parent takes over the gesture, only resets the look; no
            // menu action runs.
            case MotionEvent.ACTION_CANCEL:
                activity.guide.setSelected(false);
                this.activity.guide_tv.setVisibility(View.GONE);
                break;
        }
        return false;
    }
}
