package com.obbero.travelcompanionyouke.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the search broadcast ("cm.search.receive", extras "type" and "data") and hands the type
 * and keyword to every listener added to the shared instance. A search tab adds itself when its view
 * is made and removes itself when the view is destroyed.
 */
public class TestBroadCast extends BroadcastReceiver {
    private static TestBroadCast instance;
    private List<BroadCastListener> listeners = new ArrayList<>();

    public static TestBroadCast getInstance() {
        if (instance == null) {
            instance = new TestBroadCast();
        }
        return instance;
    }

    public void addListener(BroadCastListener listener) {
        listeners.add(listener);
    }

    public void removeListener(BroadCastListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        String msg = intent.getStringExtra("data");
        for (BroadCastListener listener : listeners) {
            listener.onBroadcast(type, msg);
        }
    }

    public interface BroadCastListener {
        void onBroadcast(String type, String msg);
    }
}
