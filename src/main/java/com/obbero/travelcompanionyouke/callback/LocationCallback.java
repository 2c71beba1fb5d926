/*
 * Forwards each received Baidu BDLocation unchanged to handleLocation, which subclasses implement.
 */
package com.obbero.travelcompanionyouke.callback;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public abstract class LocationCallback implements BDLocationListener {
	
	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
        handleLocation(bdLocation);
	}
	
	public abstract void handleLocation(BDLocation bdLocation);
}
