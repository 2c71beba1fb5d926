/*
 * Links MyUpdateDialog to DownloadService: connecting stores the binder in the dialog, sets bound
 * and starts the download at once, while disconnecting only clears bound and leaves downloadBinder
 * set.
 */
package com.obbero.travelcompanionyouke.activity.dialog;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obbero.travelcompanionyouke.service.DownloadService;

class DownloadServiceConnection implements ServiceConnection {
    final MyUpdateDialog dialog;

    DownloadServiceConnection(MyUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        dialog.bound = false;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder
            iBinder) {
        dialog.downloadBinder = (DownloadService.DownloadBinder) iBinder;
        System.out.println("服务启动!!!");
        dialog.bound = true;
        // Runs only after downloadBinder has been assigned, so the call goes through the binder
        // just stored on the dialog.
        dialog.downloadBinder.startDownload();
    }
}
