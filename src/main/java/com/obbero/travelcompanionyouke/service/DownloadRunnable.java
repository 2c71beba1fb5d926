/*
 * Downloads the file at the service's downloadUrl to a fixed path on external storage, on the
 * thread started by DownloadService.startDownloadThread. It reads in 1 KB chunks and turns the
 * running byte count into a percentage of the declared content length. It posts what=1 through the
 * service's handler only when that percentage has risen, what=0 at end of stream and what=2 on any
 * exception. Progress, lastReportedProgress and finished are service fields that it writes
 * directly.
 */
package com.obbero.travelcompanionyouke.service;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadRunnable implements Runnable {
    final DownloadService service;

    DownloadRunnable(DownloadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            //连接网络
            URL url = new URL(service.downloadUrl);
            conn = (HttpURLConnection) url
                    .openConnection();
            conn.connect();
            // The server-declared size is the denominator of every percentage below.
            int length = conn.getContentLength();
            is = conn.getInputStream();
            // 判断保存目录是否存在，不存在则创建目录
            File updateFile = new File("/sdcard/updateapk/");
            if (!updateFile.exists()) {
                updateFile.mkdirs();
            }
            File file = new File("/sdcard/updateapk/ybanerok.apk");
            //开始下载
            fos = new FileOutputStream(file);

            int count = 0;
            byte[] buffer = new byte[1024];
            while (true) {

                int numread;
                numread = is.read(buffer);
                count += numread;
                // For example, count 51200 of length 102400 gives 0.5 * 100 = 50.
                service.progress = (int) (((float) count / length) * 100);
                //更新进度
                Message msg = service.handler.obtainMessage();
                msg.what = 1;
                msg.arg1 = service.progress;
                // This sends at most one message per percentage point. With lastReportedProgress
                // at 49, a progress of 49 is skipped and 50 is sent.
                if (service.progress >= service.lastReportedProgress + 1) {
                    service.handler.sendMessage(msg);
                    service.lastReportedProgress = service.progress;
                }
                // read returns -1 at end of stream. This is checked after the progress step, so
                // the last percentage is posted before the install message.
                if (numread <= 0) {
                    //下载完成通知安装
                    service.handler.sendEmptyMessage(0);
                    service.finished = true;
                    break;
                }

                fos.write(buffer, 0, numread);
                // restartDownload clears finished before each new thread, so this exit is taken
                // only if the flag is set to true again during the run.
                if (service.finished) {
                    break;
                }
            }
            fos.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed download takes its progress notification away (DownloadHandler, message 2).
            service.handler.sendEmptyMessage(2);
        } finally {
            // The streams are closed again here so that an exception in mid-transfer still
            // releases the file and the connection. On the normal path they were already closed
            // above.
            try {
                if (fos != null) fos.close();
            } catch (IOException ignored) {
            }
            try {
                if (is != null) is.close();
            } catch (IOException ignored) {
            }
            if (conn != null) conn.disconnect();
        }
    }
}
