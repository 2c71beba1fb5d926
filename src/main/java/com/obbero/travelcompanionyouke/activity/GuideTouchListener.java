package com.obbero.travelcompanionyouke.activity;

import android.view.MotionEvent;
import android.view.View;

class GuideTouchListener
        implements View.OnTouchListener {
    final MainActivity activity;

    GuideTouchListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Cases 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL. The label shows only while pressed, and
        // release passes 5.
        switch (paramMotionEvent.getAction()) {
            case 0:
                activity.guide.setSelected(true);
                activity.guide_tv.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.guide.setSelected(false);
                this.activity.guide_tv.setVisibility(View.GONE);
                this.activity.handleMenuClick(5);
                break;
            case 3:
                activity.guide.setSelected(false);
                this.activity.guide_tv.setVisibility(View.GONE);
                break;
        }
        // With false, ACTION_UP arrives only if the view's own touch handling consumed the down.
        return false;
    }
}
