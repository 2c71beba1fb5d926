package com.obbero.travelcompanionyouke.activity;

import android.view.MotionEvent;
import android.view.View;

class OrderTouchListener
        implements View.OnTouchListener {
    final MainActivity activity;

    OrderTouchListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // 0 is ACTION_DOWN and 1 is ACTION_UP. Pressing highlights the entry, and releasing hides
        // the label and passes 6.
        switch (paramMotionEvent.getAction()) {
            case 0:
                activity.mOrder.setSelected(true);
                activity.order_tv.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.mOrder.setSelected(false);
                activity.order_tv.setVisibility(View.GONE);
                this.activity.handleMenuClick(6);
                break;
            case MotionEvent.ACTION_CANCEL:
                activity.mOrder.setSelected(false);
                activity.order_tv.setVisibility(View.GONE);
                break;
        }
        // Returning false lets the view's own touch handling see every event.
        return false;
    }
}
