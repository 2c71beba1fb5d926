package com.obbero.travelcompanionyouke.core;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.obbero.travelcompanionyouke.AppTest;

/** Helpers of the core tests: the side menu's touches, a laid-out screen. */
abstract class CoreAppTest extends AppTest {

    /** A finger pressed on the view and lifted, as the side menu's touch listeners read it. */
    static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Lays the screen out at phone size (Robolectric draws no frames by itself). */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
