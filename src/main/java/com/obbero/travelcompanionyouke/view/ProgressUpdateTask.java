/*
 * Posted once per chunk; sets the dialog's progress to whole downloaded megabytes, so 3,000,000
 * bytes gives 2.
 */
package com.obbero.travelcompanionyouke.view;

class ProgressUpdateTask implements Runnable {
    final AppUpdater owner;

    ProgressUpdateTask(AppUpdater owner) {
        this.owner = owner;
    }

    public void run() {
        owner.progressDialog.setProgress(owner.downloadedBytes / 1024 / 1024);
    }
}
