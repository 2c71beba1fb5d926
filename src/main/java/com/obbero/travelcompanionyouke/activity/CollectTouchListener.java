package com.obbero.travelcompanionyouke.activity;

import android.view.MotionEvent;
import android.view.View;

class CollectTouchListener
        implements View.OnTouchListener {
    final MainActivity activity;

    CollectTouchListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Selection and label last only between press and
        // release; 4 is passed where the sibling listeners pass 3, 5 and 6.
        switch (paramMotionEvent.getAction()) {
            case 0:
                activity.mCollect.setSelected(true);
                activity.collect_tv.setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.mCollect.setSelected(false);
                this.activity.collect_tv.setVisibility(View.GONE);
                this.activity.handleMenuClick(4);
                break;
            case 3:
                activity.mCollect.setSelected(false);
                this.activity.collect_tv.setVisibility(View.GONE);
                break;
        }
        // The touch is not consumed here, so the view's own onTouchEvent still runs.
        return false;
    }
}
