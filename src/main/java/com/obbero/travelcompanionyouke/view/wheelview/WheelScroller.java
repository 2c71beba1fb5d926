/*
 * Turns touch events and timed animations into a stream of pixel deltas for a ScrollListener.
 * Drags report deltas directly from onTouchEvent. Flings and startScroll run an android Scroller,
 * which ScrollHandler steps through handler messages; it shares scroller, scrollOffset and
 * listener with this class. When a scroll message loop ends, finishScroll calls onTouchUp and
 * switches to the finish message, whose loop ends in onScrollEnd. isScrolling makes the start and
 * the end of a scroll each reported once.
 */
package com.obbero.travelcompanionyouke.view.wheelview;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scrolling class
 */
public class WheelScroller {
    /**
     * Listener
     */
    public interface ScrollListener {
        void onScroll(int distance);

        void onScrollStart();

        void onScrollEnd();

        void onTouchUp();
    }


    ScrollListener listener;
    private Context context;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    Scroller scroller;
    private float lastTouchY;
    private boolean isScrolling;

    /**
     * The handler loop tests for 0 literally and flings post 0 directly, so these two values must
     * stay 0 and 1.
     */
    private final int SCROLL_MESSAGE = 0;
    private final int FINISH_MESSAGE = 1;
    Handler handler = new ScrollHandler(this);
    /**
     * Holds the last Y read from the Scroller. It is zeroed before each scroll because every
     * scroll starts at y 0.
     */
    int scrollOffset;
    private GestureDetector gestureDetector;

    public WheelScroller(Context context, ScrollListener listener) {
        /**
         * Gesture listener
         */
        this.gestureListener = new WheelGestureListener(this);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;

    }

    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        // ScrollHandler and the fling listener read the scroller field on each use, so they pick
        // up the replacement.
        scroller = new Scroller(context, interpolator);
    }

    public void startScroll(int distance, int time) {
        scroller.forceFinished(true);
        scrollOffset = 0;
        // A time of 0 means the default of 400 ms.
        scroller.startScroll(0, 0, 0, distance, time != 0 ? time : 400);
        postMessage(SCROLL_MESSAGE);
        onScrollStart();
    }

    public void stopScroll() {
        scroller.forceFinished(true);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                scroller.forceFinished(true);
                clearMessages();
                break;

            case MotionEvent.ACTION_MOVE:
                // perform scrolling
                int distanceY = (int) (event.getY() - lastTouchY);
                if (distanceY != 0) {
                    onScrollStart();
                    listener.onScroll(distanceY);
                    lastTouchY = event.getY();
                }
                break;
            default:
            break;
        }
        // When the detector leaves an UP unhandled, as when no fling starts, the wheel settles
        // through finishScroll.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            finishScroll();
        }
        return true;
    }

    void postMessage(int msg) {
        clearMessages();
        handler.sendEmptyMessage(msg);
    }

    private void clearMessages() {
        handler.removeMessages(SCROLL_MESSAGE);
        handler.removeMessages(FINISH_MESSAGE);
    }

    final void finishScroll() {
        // onTouchUp may start a new scroll. The finish message posted next then drives that
        // scroll, because postMessage drops the scroll message that startScroll queued.
        listener.onTouchUp();
        postMessage(FINISH_MESSAGE);
    }

    private void onScrollStart() {
        if (!isScrolling) {
            isScrolling = true;
            listener.onScrollStart();
        }
    }

    void onScrollEnd() {
        if (isScrolling) {
            listener.onScrollEnd();
            isScrolling = false;
        }
    }
}
