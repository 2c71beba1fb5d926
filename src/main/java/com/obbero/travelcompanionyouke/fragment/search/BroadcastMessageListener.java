/*
 * Forwards type "2" broadcasts to the search fragment's messageHandler as a Message with arg1 0
 * and the keyword text in obj; all other types are dropped.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.os.Message;

import com.obbero.travelcompanionyouke.broadcast.TestBroadCast;

class BroadcastMessageListener implements TestBroadCast.BroadCastListener {
    final SearchScFragment fragment;

    BroadcastMessageListener(SearchScFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBroadcast(String type, String keyword) {
        // Putting the literal first means a null type is ignored instead of throwing.
        if ("2".equals(type)) {
            Message message = new Message();
            message.arg1 = 0;
            // Concatenating with "" turns a null keyword into the text "null".
            message.obj = "" + keyword;
            this.fragment.messageHandler.sendMessage(message);
        }
    }
}
