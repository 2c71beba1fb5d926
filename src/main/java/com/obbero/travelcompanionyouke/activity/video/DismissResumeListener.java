/*
 * Dialog button handler that closes the dialog first and then resumes playback in the detail
 * activity's landVideoView.
 */
package com.obbero.travelcompanionyouke.activity.video;

import android.content.DialogInterface;

class DismissResumeListener implements DialogInterface.OnClickListener{
    final VideoDetailActivity activity;
    DismissResumeListener(VideoDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.landVideoView.onVideoResume();
    }
}
