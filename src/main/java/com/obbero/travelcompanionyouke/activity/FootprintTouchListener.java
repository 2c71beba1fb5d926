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
        // Cases 0, 1 and 3 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_CANCEL. The icon stays selected and the
        // label visible only while the finger is down.
        switch (motionEvent.getAction()) {
            case 0:
                activity.mFootprint.setSelected(true);
                activity.footprint_tv.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.mFootprint.setSelected(false);
                activity.footprint_tv.setVisibility(View.GONE);
                activity.handleMenuClick(3);
                break;
            case 3:
                activity.mFootprint.setSelected(false);
                activity.footprint_tv.setVisibility(View.GONE);
                break;
        }
        // Returning false leaves the touch unconsumed, so the view's own onTouchEvent still runs.
        return false;
    }
}
