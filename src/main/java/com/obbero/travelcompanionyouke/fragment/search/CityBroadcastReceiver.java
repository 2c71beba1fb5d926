/*
 * Forwards search broadcasts of type "4" to the fragment's handler as an arg1 0 message carrying
 * the keyword; other types are ignored.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.os.Message;

import com.obbero.travelcompanionyouke.broadcast.TestBroadCast;

class CityBroadcastReceiver implements TestBroadCast.BroadCastListener {
    final SearchCityFragment fragment ;

    CityBroadcastReceiver(SearchCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBroadcast(String type, String keyword) {
        if("4".equals(type)){
            Message msg = new Message();
            msg.arg1 = 0;
            // A null keyword becomes the text "null" here.
            msg.obj = keyword + "";
            fragment.handler.sendMessage(msg);
        }
    }
}
