/*
 * Turns the download worker's messages into updates of notification 0 and the install step. It is
 * built as a field of DownloadService, so it handles messages on the looper of the thread that
 * constructed the service. It reads and writes the service's package-private notification fields
 * and sets completed.
 */
package com.obbero.travelcompanionyouke.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;

class DownloadHandler extends Handler {
    final DownloadService service;

    DownloadHandler(DownloadService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes come from DownloadRunnable: 0 means the stream ended, 1 carries a percentage in
        // arg1, and 2 means the download failed.
        switch (msg.what) {
            case 0:
                service.notificationManager.cancel(0);
                service.installApk();
                break;
            case 1:
                int progress = msg.arg1;
                // Below 100 the existing layout is edited in place. For example, arg1 = 42 shows
                // "42%" and fills the bar to 42 of 100.
                if (progress < 100) {
                    RemoteViews contentView = service.notification.contentView;
                    contentView.setTextViewText(R.id.tv_progress, progress + "%");
                    contentView.setProgressBar(R.id.progressbar, 100, progress, false);
                } else {
                    System.out.println("下载完毕!!!!!!!!!!!");
                    // At 100 or more the notification becomes auto-cancelling, its layout is
                    // replaced by a new one showing only the name text, and the service stops
                    // itself.
                    service.notification.flags = Notification.FLAG_AUTO_CANCEL;
                    service.notification.contentView = null;
                    Intent intent = new Intent(service.context, MainActivity.class);
                    intent.putExtra("completed", "yes");

                    RemoteViews contentView = new RemoteViews(service.getPackageName(), R.layout.layout_download_notification);
                    contentView.setTextViewText(R.id.name, "下载完成");
                    service.notification.contentView = contentView;

                    service.completed = true;
                    service.stopSelf();
                }
                // Both branches re-post under id 0, so each progress step replaces the one shown
                // before.
                service.notificationManager.notify(0, service.notification);
                break;
            case 2:
                service.notificationManager.cancel(0);
                break;
            default:
                break;
        }
    }
}
