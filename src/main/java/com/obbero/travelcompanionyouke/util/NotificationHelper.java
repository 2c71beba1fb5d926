/*
 * Builds a Notification that works on either side of API 26. On API 26 and above,
 * createNotification creates the high-importance "channes" channel and uses a channel-bound
 * Notification.Builder; below that it uses NotificationCompat.Builder without a channel. Both
 * builders set the same title, text, icon, current time, auto-cancel and ongoing flags, and the
 * caller gets back the built Notification. The NotificationManager is fetched from the wrapped
 * context once and then cached.
 */
package com.obbero.travelcompanionyouke.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.obbero.travelcompanionyouke.R;

/**
 * 通知助手
 */

public class NotificationHelper extends ContextWrapper {

    private NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        super(context);
    }

    public void createNotificationChannel(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // This id must equal the one buildOreoNotification passes to its builder. Creating a
            // channel whose id already exists only updates its name, so calling this for every
            // notification adds no channels.
            NotificationChannel channel = new NotificationChannel("channes", "channes_name", NotificationManager.IMPORTANCE_HIGH);
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    /**
     * 获取 Notification管理者
     *
     * @return NotificationManager
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * 创建8.0通知栏样式
     *
     * @param title   标题
     * @param content 内容
     * @return Notification.Builder
     */
    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder buildOreoNotification(String title, String content) {
        // This channel-id constructor exists only from API 26, so older versions must go through
        // buildCompatNotification. setOngoing(true) keeps the user from swiping the notification
        // away.
        return new Notification.Builder(getApplicationContext(), "channes")
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.icon)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setAutoCancel(true);
    }

    /**
     * 创建普通通知栏样式
     *
     * @param title   标题
     * @param content 内容
     * @return NotificationCompat.Builder
     */
    public NotificationCompat.Builder buildCompatNotification(String title, String content) {
        return new NotificationCompat.Builder(getApplicationContext())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.icon)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setAutoCancel(true);
    }

    /**
     * 适配8.0创建通知栏
     * 创建通知栏最后需要.build(); 才能显示通知
     */
    public Notification createNotification(String title, String content) {
        // Within this class, this is the only path that creates the channel before building, so
        // prefer it to calling buildOreoNotification directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建8.0通知栏
            createNotificationChannel();
            //构建Notification,用于显示通知
            return  buildOreoNotification(title, content)
                    .build();
        } else {
            return  buildCompatNotification(title, content)
                    .build();
        }
    }


}
