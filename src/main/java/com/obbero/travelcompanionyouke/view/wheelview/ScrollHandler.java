/*
 * Advances the owner's Scroller once per message and reports the change in Y to the owner's
 * listener, posting the same message again until the Scroller finishes.
 */
package com.obbero.travelcompanionyouke.view.wheelview;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {

    final WheelScroller owner;

    ScrollHandler(WheelScroller wheelScroller) {
        this.owner = wheelScroller;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.scroller.computeScrollOffset();
        int currY = owner.scroller.getCurrY();
        // The delta is the previous Y minus the current Y: a stored offset of 0 followed by a read
        // of 30 reports -30.
        int delta = owner.scrollOffset - currY;
        owner.scrollOffset = currY;
        if (delta != 0) {
            owner.listener.onScroll(delta);
        }

        if (Math.abs(currY - owner.scroller.getFinalY()) < 1) {
            currY = owner.scroller.getFinalY();
            owner.scroller.forceFinished(true);
        }
        // A finished scroll message (0) hands off to finishScroll, and a finished message of any
        // other kind ends the scroll.
        if (!owner.scroller.isFinished()) {
            owner.handler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            owner.finishScroll();
        } else {
            owner.onScrollEnd();
        }
    }
}
