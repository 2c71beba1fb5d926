/*
 * Click listener that closes the given share activity by calling finish on it when the bound view
 * is tapped.
 */
package com.obbero.travelcompanionyouke.activity.share;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final ShareViewActivity activity;

    FinishOnClickListener(ShareViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
