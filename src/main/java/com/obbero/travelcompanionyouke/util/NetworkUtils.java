/*
 * Answers connectivity questions through ConnectivityManager and passes network-change listeners
 * on to the NetworkChange singleton.
 */
package com.obbero.travelcompanionyouke.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obbero.travelcompanionyouke.broadcast.NetworkChange;

/**
 * NetworkUtils 网络管理工具类
 */
public class NetworkUtils {
    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context, or no active network, gives false.
        if (context != null) {
            ConnectivityManager manager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 判断Wifi是否是连接状态
     */
    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        if (context != null) {
            // The Wi-Fi state is read only when some network is active. CONNECTING also counts, so
            // true can come before the link is usable.
            if (isNetworkAvailable(context)) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo.State state = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 移除网络变化接听对象
     */
    public static void removeNetworkListener(NetworkChange.NetworkListener listener) {
        // Both listener methods delegate to the same NetworkChange.getInstance() object.
        NetworkChange.getInstance().removeListener(listener);
    }



    /**
     * 注册网络变化接听对象
     */
    public static void addNetworkListener(NetworkChange.NetworkListener listener) {
        // 注册变化监听
        NetworkChange.getInstance().addListener(listener);
    }

}
