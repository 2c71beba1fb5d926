/*
 * Lets the gesture detector start flings for the owning WheelScroller, while drags are handled by
 * the scroller itself.
 */
package com.obbero.travelcompanionyouke.view.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelScroller owner;

    WheelGestureListener(WheelScroller wheelScroller) {
        this.owner = wheelScroller;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        owner.scrollOffset = 0;
        // A fling starts at y 0 with the opposite of the finger velocity and no Y limit, which
        // matches the zeroed offset that the scroll loop subtracts from.
        owner.scroller.fling(0, owner.scrollOffset, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        owner.postMessage(0);
        return true;
    }
}
