/*
 * Dialog button handler that dismisses the dialog and then resumes the landscape video view,
 * whichever button was pressed.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.content.DialogInterface;

/**
 * 返回Dialog监听
 */
class VideoResumeDialogListener implements DialogInterface.OnClickListener {

    final ScenicDetailActivity activity;

    VideoResumeDialogListener(ScenicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.landVideoView.onVideoResume();
    }
}
