/*
 * Bound service that downloads an APK and opens the system installer for it. The URL arrives as
 * the "download" extra in onStart. A client then calls DownloadBinder.startDownload, which shows
 * notification 0 and spawns a DownloadStarter. That thread calls restartDownload, which starts a
 * DownloadRunnable thread. The runnable reports to DownloadHandler, which updates the notification
 * and calls installApk. Its package-private fields are the state shared with those classes.
 */
package com.obbero.travelcompanionyouke.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.NotificationHelper;

import java.io.File;

public class DownloadService extends Service {


    NotificationManager notificationManager;
    Notification notification;

    /**
     * Stays empty until onStart delivers the extra. A download started before then fails to build
     * its URL and ends with message 2.
     */
    String downloadUrl = "";
    int progress;             //当前进度
    boolean finished;         //是否下载完毕
    /**
     * Set by the handler once progress reaches 100, while finished is set by the runnable at end
     * of stream.
     */
    boolean completed = false;

    private Thread downloadThread; //下载线程
    /**
     * Set from startDownload until the thread has started. This covers the gap in which no thread
     * is alive yet, so a second call in that gap does not launch another download.
     */
    private boolean downloadStarting; //下载线程是否正在启动
    private DownloadBinder binder;

    Context context = this;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override

    public boolean onUnbind(Intent intent) {
        System.out.println("downloadservice onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        System.out.println("downloadservice onRebind");
    }

    @Override
    public void onCreate() {

        super.onCreate();

        binder = new DownloadBinder();
        notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);

    }

    @Override
    public void onStart(Intent intent,  int startId) {

        super.onStart(intent, startId);
        try {
            // A null intent throws here and is caught, which leaves downloadUrl unchanged.
            downloadUrl = intent.getStringExtra("download");
        } catch (Exception e) {
            System.out.println("Download 下载异常" + e.getMessage());
        }



    }

    /**
     * Runs on the DownloadStarter thread. Clearing finished keeps the runnable's loop from leaving
     * after its first chunk.
     */
    final void restartDownload() {
        finished = false;
        startDownloadThread();
    }

    private void showNotification() {
        NotificationHelper helper = new NotificationHelper(this);
        notification = helper.createNotification("title", "describe");
        // The assignment replaces any flags the helper set. FLAG_ONLY_ALERT_ONCE keeps the
        // repeated progress notify calls from alerting again.
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.layout_download_notification);
        contentView.setTextViewText(R.id.name, getResources().getText(R.string.app_name) + ".apk 正在下载...");
        notification.contentView = contentView;
        // Id 0 is the one DownloadHandler uses to update and cancel this notification.
        notificationManager.notify(0, notification);
    }

    /**
     * Every download thread runs this one runnable instance.
     */
    private Runnable downloadTask = new DownloadRunnable(this);

    private void startDownloadThread() {
        // The lock is the same one startDownload takes, so downloadStarting is cleared only after
        // the new thread has been started.
        synchronized (this) {
            downloadThread = new Thread(downloadTask);
            downloadThread.start();
            downloadStarting = false;
        }
    }

    DownloadHandler handler = new DownloadHandler(this);
    int lastReportedProgress = 0; //上次上报的进度


    public class DownloadBinder extends Binder {

        public void startDownload() {
            synchronized (DownloadService.this) {
                // A download starts only when none is starting and no earlier thread is still
                // running.
                if (!downloadStarting && (downloadThread == null || !downloadThread.isAlive())) {
                    downloadStarting = true;
                    progress = 0;
                    showNotification();

                    // Creating the thread is handed off, so this method returns while still
                    // holding the lock only briefly.
                    new DownloadStarter(this).start();
                }
            }
        }

        public boolean isDownloadFinished() {
            return finished;
        }

        DownloadService getService() {
            return DownloadService.this;
        }
    }

    public void installApk() {
        File file = new File("/sdcard/updateapk/ybanerok.apk");
        // If the file is absent, nothing happens.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                Uri contentUri = FileProvider.getUriForFile(context, "com.obbero.travelcompanionyouke.fileprovider", file);// 在AndroidManifest中的android:authorities值
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            } else {
                intent.setDataAndType(Uri.parse("file://" + file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        }
    }
}
