/*
 * Dialog button listener that dismisses the dialog and resumes GmDetailActivity's video; videoView
 * must be non-null when the button is pressed.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.content.DialogInterface;

class ResumeVideoListener implements DialogInterface.OnClickListener {
    final GmDetailActivity activity;

    ResumeVideoListener(GmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.videoView.onVideoResume();
    }
}
