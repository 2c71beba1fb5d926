package com.obbero.travelcompanionyouke.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager of the full-screen picture viewer that can be locked: while locked it ignores
 * swipes and stays on the current page.
 */
public class HackyPagerView extends ViewPager {

    private boolean isLocked;

    public HackyPagerView(Context context) {
        super(context);
        isLocked = false;
    }

    public HackyPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isLocked = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isLocked) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isLocked) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }
}
