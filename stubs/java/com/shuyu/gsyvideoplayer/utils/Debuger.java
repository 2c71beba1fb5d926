/*
 * Stand-in for GSYVideoPlayer (a video renderer that is not rebuilt here): its log helper.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    public static void printfError(String log) {
        Log.e(TAG, log);
    }
}
