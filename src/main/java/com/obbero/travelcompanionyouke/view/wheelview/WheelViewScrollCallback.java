/*
 * Applies WheelScroller events to a WheelView. It forwards deltas, clamps the view's offset to one
 * view height in either direction, and on release scrolls out any remaining offset.
 */
package com.obbero.travelcompanionyouke.view.wheelview;

 class WheelViewScrollCallback implements WheelScroller.ScrollListener{

    final WheelView view;

    WheelViewScrollCallback(WheelView wheelView) {
        this.view = wheelView;
    }

    @Override
    public void onScrollStart() {
        view.isScrolling = true;
        view.notifyScrollStart();
    }

    @Override
    public void onScroll(int distance) {
        view.doScroll(distance);
        int height = view.getHeight();
        // With a height of 300, an offset of 320 becomes 300 and the running scroll stops.
        if (view.scrollOffset > height) {
            view.scrollOffset = height;
            view.scroller.stopScroll();
        } else if (view.scrollOffset < -height) {
            view.scrollOffset = -height;
            view.scroller.stopScroll();
        }
    }

    @Override
    public void onScrollEnd() {
        if (view.isScrolling) {
            view.notifyScrollEnd();
            view.isScrolling = false;
        }
        view.scrollOffset = 0;
        view.invalidate();
    }
    @Override
    public void onTouchUp() {
        // An offset of 1 pixel or less is not scrolled out; onScrollEnd resets it to 0.
        if (Math.abs(view.scrollOffset) > 1) {
            view.scroller.startScroll(view.scrollOffset, 0);
        }
    }

}
