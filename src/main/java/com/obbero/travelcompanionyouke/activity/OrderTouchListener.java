/*
 * Drives the order entry of MainActivity through one touch: a press selects mOrder and shows
 * order_tv, a release undoes both and calls handleMenuClick, and a cancel undoes both without that
 * call.
 */
package com.obbero.travelcompanionyouke.activity;

import android.view.MotionEvent;
import android.view.View;

class OrderTouchListener
        implements View.OnTouchListener {
    final MainActivity activity;

    OrderTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Only down, up and cancel are handled; moves and other actions leave the state as it is, and
     * the event is never consumed here.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Pressing highlights the entry, and releasing hides the label and passes 6.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.mOrder.setSelected(true);
                activity.order_tv.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                activity.mOrder.setSelected(false);
                activity.order_tv.setVisibility(View.GONE);
                this.activity.handleMenuClick(6);
                break;
            case MotionEvent.ACTION_CANCEL:
                activity.mOrder.setSelected(false);
                activity.order_tv.setVisibility(View.GONE);
                break;
        }
        return false;
    }
}
