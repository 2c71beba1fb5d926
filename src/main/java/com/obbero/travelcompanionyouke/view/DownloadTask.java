/*
 * Runs AppUpdater.downloadApk for one URL on a pool thread and logs any exception instead of
 * letting it escape.
 */
package com.obbero.travelcompanionyouke.view;

import android.util.Log;

class DownloadTask implements Runnable {
    final AppUpdater owner;
    final String url;

    DownloadTask(AppUpdater owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    public void run() {
        try {
            this.owner.downloadApk(url);
        } catch (Exception e) {
            Log.e("AutoUpdate", e.getMessage(), e);
        }
    }
}
