/*
 * Highlights the collect entry on MainActivity while it is pressed and shows its label for that
 * time. On release it reports the press through handleMenuClick. It reads and writes the
 * activity's mCollect and collect_tv fields directly.
 */
package com.obbero.travelcompanionyouke.activity;

import android.view.MotionEvent;
import android.view.View;

class CollectTouchListener
        implements View.OnTouchListener {
    final MainActivity activity;

    CollectTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Selection and label last only between press and release; 4 is passed where the sibling
        // listeners pass 3, 5 and 6.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.mCollect.setSelected(true);
                activity.collect_tv.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                activity.mCollect.setSelected(false);
                this.activity.collect_tv.setVisibility(View.GONE);
                this.activity.handleMenuClick(4);
                break;
            // A cancelled gesture undoes the pressed look without calling handleMenuClick, so only
            // a real release counts as a press.
            case MotionEvent.ACTION_CANCEL:
                activity.mCollect.setSelected(false);
                this.activity.collect_tv.setVisibility(View.GONE);
                break;
        }
        return false;
    }
}
