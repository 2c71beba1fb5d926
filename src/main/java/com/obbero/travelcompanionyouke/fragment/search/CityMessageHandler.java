/*
 * Handles keyword messages on the handler's looper thread, storing the keyword on the city
 * fragment and starting a fresh load.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.os.Handler;
import android.os.Message;

class CityMessageHandler extends Handler {
    final SearchCityFragment fragment;

    CityMessageHandler(SearchCityFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.arg1) {
            case 0:
                fragment.keyword = (String) msg.obj;
                // An empty keyword is still stored but triggers no load.
                if (!"".equals(fragment.keyword)) {
                    fragment.loadData();
                }
                break;
            default:
        }
    }

}
