/*
 * Stand-in for the Baidu map SDK's initializer (no map service here): initialize does nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
