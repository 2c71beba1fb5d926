package com.obbero.travelcompanionyouke.activity.ticket;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

/**
 * Locking the player turns orientation following off; videoPaused holds the unlocked state.
 */
class TicketGuideDetailLockClickListener implements LockClickListener {
    final TicketGuideDetailActivity activity;

    TicketGuideDetailLockClickListener(TicketGuideDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, boolean lock) {
        // Nothing changes, not even videoPaused, while orientationUtils is null.
        if (activity.orientationUtils != null) {
            activity.orientationUtils.setEnable(!lock);
            activity.videoPaused = !lock;
        }
    }
}
