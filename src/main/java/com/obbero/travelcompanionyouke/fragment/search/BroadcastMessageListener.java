package com.obbero.travelcompanionyouke.fragment.search;

import android.os.Message;

import com.obbero.travelcompanionyouke.broadcast.TestBroadCast;

class BroadcastMessageListener implements TestBroadCast.BroadCastListener {
    final SearchScFragment fragment;

    BroadcastMessageListener(SearchScFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBroadcast(String msg, String messageData) {
        // Only message type "2" is passed on to the handler; all other types are dropped.
        if ("2".equals(msg)) {
            Message message = new Message();
            message.arg1 = 0;
            // Concatenating with "" turns a null messageData into the text "null".
            message.obj = "" + messageData;
            this.fragment.messageHandler.sendMessage(message);
        }
    }
}
