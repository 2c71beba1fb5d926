package com.obbero.travelcompanionyouke.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiver of connectivity changes, registered once by MyApplication. Each change is passed on to
 * the listeners added through NetworkUtils, with the mobile type and the connected state to
 * compare against, the previous network type and the new type and state.
 */
public class NetworkChange extends BroadcastReceiver {

    /**
     * Network type when no network is active.
     */
    public static final int TYPE_NONE = -1;
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;

    private static NetworkChange instance;

    private final List<NetworkListener> listeners = new ArrayList<>();
    private int lastType = TYPE_NONE;

    public static synchronized NetworkChange getInstance() {
        if (instance == null) {
            instance = new NetworkChange();
        }
        return instance;
    }

    public void addListener(NetworkListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        int type = networkInfo == null ? TYPE_NONE : networkInfo.getType();
        int state = networkInfo != null && networkInfo.isConnected() ? STATE_CONNECTED : STATE_DISCONNECTED;
        // A copy, so a listener may remove itself while being told.
        for (NetworkListener listener : new ArrayList<>(listeners)) {
            listener.onNetworkChanged(ConnectivityManager.TYPE_MOBILE, STATE_CONNECTED, lastType, type, state);
        }
        lastType = type;
    }

    public interface NetworkListener {
        /**
         * The video screens pause when currentType equals mobileType and currentState equals
         * mobileState, that is when the app is now on connected mobile data.
         */
        void onNetworkChanged(int mobileType, int mobileState, int lastType, int currentType, int currentState);
    }
}
