/*
 * Stand-in for the Baidu location SDK (a location device that is not here): receives fixes.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
