/*
 * Downloads a new APK for the app and hands it to the system installer. checkUpdate checks
 * connectivity, opens a progress dialog the user cannot close and queues a DownloadTask on a pool
 * of three threads. That task calls downloadApk, which streams the file to disk in 128-byte
 * chunks. After each chunk it adds to the shared downloadedBytes counter and posts a
 * ProgressUpdateTask to the main handler. When the stream ends the dialog is closed, and
 * installApk runs only if the archive's package name and signer set match the installed app.
 * showProgressDialog must run before any download, because downloadApk writes to progressDialog.
 */
package com.obbero.travelcompanionyouke.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.URLUtil;

import com.obbero.travelcompanionyouke.MyApplication;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.AppUtils;
import com.obbero.travelcompanionyouke.util.Constants;
import com.obbero.travelcompanionyouke.util.NetworkUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Description:版本更新
 */

public class AppUpdater {
    /**
     * Supplies the context for network checks, resources, storage paths, the package manager and
     * starting the installer.
     */
    public Activity activity = null;

    /**
     * URL of the most recent startDownload call, compared with the next one.
     */
    private String lastUrl = "";

    private ExecutorService executor;//下载任务线程
    /**
     * Absolute path of the last downloaded APK, set by downloadApk.
     */
    private String apkPath = "";

    /**
     * Created by showProgressDialog. downloadApk sets its maximum and closes it, and
     * ProgressUpdateTask sets its progress; it is package-private so that task can reach it.
     */
    ProgressDialog progressDialog;
    /**
     * Running byte count of the current download. It is reset to zero at the start and read by
     * ProgressUpdateTask on the main thread.
     */
    int downloadedBytes;

    public AppUpdater (Activity activity) {
        this.activity = activity;
        if (this.executor == null) {
            // On a new instance the null check always passes, so each AppUpdater gets its own pool
            // that runs up to three downloads at once.
            this.executor = Executors.newFixedThreadPool(3);
        }
    }

    /**
     * With no network only a toast is shown; otherwise the progress dialog opens and a download is
     * queued.
     */
    public void checkUpdate() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtil.showToast(activity, activity.getResources().getString(R.string.http_net_error));
        }else {
            showProgressDialog();
            // The dialog must already exist here because downloadApk sets its maximum and later
            // closes it.
            startDownload(Constants.Preferences.apkUrl);
        }
    }

    @SuppressLint("NewApi")
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(activity);
        // The title includes the installed versionName read through AppUtils.getPackageInfo.
        progressDialog.setTitle("版本更新中请等待(当前版本号:" + AppUtils.getPackageInfo(activity).versionName + ")");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // 设置进度条的样式
        // Neither a touch outside nor the back key closes the dialog; only the cancel and dismiss
        // in downloadApk do.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // Progress and max are both whole megabytes, set by ProgressUpdateTask and downloadApk, so
        // the label reads like "3 M/5 M".
        progressDialog.setProgressNumberFormat("%1d M/%2d M");
        progressDialog.show();
    }

    private void startDownload(String url) {
        try {
            if (url.equals(this.lastUrl)) {
                this.downloadApk(url);
            }
            this.lastUrl = url;
            // The task runs downloadApk on a pool thread and logs any exception there; nothing
            // from the download reaches this catch.
            DownloadTask downloadTask = new DownloadTask(this, url);
            this.executor.execute(downloadTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取版本文件
     */
    final void downloadApk(String url) throws IOException {
        Log.i("AutoUpdate", "getDataSource()");

        // A URL that is not http or https is only logged, and nothing is downloaded.
        if (!URLUtil.isNetworkUrl(url)) {
            Log.i("AutoUpdate", "getDataSource() It's a wrong URL!");
        } else {
            // 如果是网络文件
            URL myURL = new URL(url);
            URLConnection conn = myURL.openConnection();
            conn.connect();

            int contentLength = conn.getContentLength();
            // The maximum uses integer division to whole megabytes. For example, 5,500,000 bytes
            // gives 5,371 KB and then 5 MB. A length of -1, which URLConnection returns when the
            // length is unknown, gives 0.
            progressDialog.setMax(contentLength / 1024 / 1024);
            InputStream is = conn.getInputStream();
            if (is == null) {
                throw new RuntimeException("stream is null");
            }

            // External storage is used when it is mounted and its root exists; otherwise the app's
            // private files directory is used. The file name is the same in both cases, and
            // FileOutputStream truncates any earlier download.
            if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.getExternalStorageDirectory().exists()) {
                apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ybaneryk.apk";
            } else {
                apkPath = activity.getApplication().getFilesDir().getAbsolutePath() + "/ybaneryk.apk";
            }

            File file = new File(apkPath);
            apkPath = file.getAbsolutePath();
            FileOutputStream fos = new FileOutputStream(file);
            try {
            downloadedBytes = 0;

            // Each pass reads up to 128 bytes. read returns -1 only at end of stream, which ends
            // the loop.
            while (true) {
                byte[] temp = new byte[128];
                int leng = is.read(temp);

                if (leng == -1) {
                    break;
                }

                // The counter grows before the progress post, so the posted task sees at least
                // this chunk.
                downloadedBytes = downloadedBytes + leng;

                fos.write(temp, 0, leng);
                fos.flush();

                // One progress update is posted per chunk. Each task reads downloadedBytes when it
                // runs, not when it is posted.
                MyApplication.mainHandler.post(new ProgressUpdateTask(this));
            }

            Log.i("AutoUpdate", "getDataSource() Download  ok..."+downloadedBytes);

            progressDialog.cancel();
            progressDialog.dismiss();

            // The file goes to the installer only if its package and signers match the installed
            // app. Otherwise the mismatch is logged and the file stays on disk.
            if (hasSameSignerAsApp(file)) {
                installApk(file);
            } else {
                Log.e("AutoUpdate", "getDataSource() package does not match the installed application");
            }
            } finally {
            // Both streams are closed whether the loop ends normally or throws, and close errors
            // are only logged.
            try {
                is.close();
                fos.close();
            } catch (Exception ex) {
                Log.e("AutoUpdate", "getDataSource() error: " + ex.getMessage(), ex);
            }
            }
        }
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures or names a different
     * package. It also returns false when the installed app reports no signatures. Comparing
     * HashSets means the order of the signatures does not matter.
     */
    private boolean hasSameSignerAsApp(File file) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && installed.signatures.length > 0
                    && new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void installApk(File file) {
        // A missing file is ignored without any message.
        if (file.exists()) {
            if(Build.VERSION.SDK_INT >= 24){  //针对android 7.0的更新方法
                Uri apkUri = FileProvider.getUriForFile(activity, "com.obbero.travelcompanionyouke.fileprovider", file);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                activity.startActivity(install);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse("file://" + file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
    }
}
