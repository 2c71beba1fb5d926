/*
 * Handler that, on any message and whatever its what or data, hands RewardMonyActivity's current
 * rewardList to rewardAdapter and redraws the list.
 */
package com.obbero.travelcompanionyouke.activity.dialog;

import android.os.Handler;
import android.os.Message;

class RewardHandler extends Handler {
    final RewardMonyActivity activity;

    RewardHandler(RewardMonyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.rewardAdapter.setItems(activity.rewardList);
        activity.rewardAdapter.notifyDataSetChanged();
    }
}
