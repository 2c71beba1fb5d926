/*
 * Handles location fixes for the home fragment. A fix's latitude, longitude and city are stored on
 * the shared UserInfoBean and the position is sent through TouristApi.setTouristLocation; a null
 * fix restarts location.
 */
package com.obbero.travelcompanionyouke.home;

import com.baidu.location.BDLocation;
import com.obbero.travelcompanionyouke.callback.LocationCallback;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.request.TouristApi;

class LocationListener extends LocationCallback {
    final HomeFragment fragment;

    LocationListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void handleLocation(BDLocation location) {
        // With no fix, the client is stopped and location is set up again so that it retries.
        if (location == null) {
            this.fragment.locationClient.stop();
            this.fragment.initLocation();
        } else {
            UserInfoBean.getInstance().setLatitude("" + location.getLatitude());
            UserInfoBean.getInstance().setLongitude("" + location.getLongitude());
            UserInfoBean.getInstance().setCityName(location.getCity());
            // Longitude is passed before latitude here, the reverse of the setter order above.
            TouristApi.setTouristLocation(this.fragment.activity, this.fragment, "" + (location.getLongitude()), "" + (location.getLatitude()));
        }
    }
}
