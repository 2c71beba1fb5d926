/*
 * Gives the footprint entry of MainActivity a pressed look while it is touched, and on release
 * clears that look and calls handleMenuClick. It works straight on the activity's mFootprint and
 * footprint_tv fields.
 */
package com.obbero.travelcompanionyouke.activity;

import android.view.MotionEvent;
import android.view.View;

class FootprintTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    FootprintTouchListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The icon stays selected and the label visible only while the finger is down.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.mFootprint.setSelected(true);
                activity.footprint_tv.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                activity.mFootprint.setSelected(false);
                activity.footprint_tv.setVisibility(View.GONE);
                activity.handleMenuClick(3);
                break;
            case MotionEvent.ACTION_CANCEL:
                activity.mFootprint.setSelected(false);
                activity.footprint_tv.setVisibility(View.GONE);
                break;
        }
        // Returning false leaves the event to the view's own handling as well; the later actions
        // of the gesture reach this listener only if the view takes the down event.
        return false;
    }
}
