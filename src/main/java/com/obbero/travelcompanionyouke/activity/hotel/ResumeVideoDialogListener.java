/*
 * Dialog button handler that closes the dialog and resumes the paused hotel detail video.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.content.DialogInterface;

final class ResumeVideoDialogListener implements android.content.DialogInterface.OnClickListener {
    final HotelDetailActivity activity;

    ResumeVideoDialogListener(HotelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // landVideoView is used without a null check, so this listener must only be attached when
        // a video view exists.
        activity.landVideoView.onVideoResume();
    }
}
