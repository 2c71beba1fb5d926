/*
 * Writes info and error messages to logcat under the tag "yzc", but only while the public,
 * writable debugEnabled flag is true.
 */
package com.obbero.travelcompanionyouke.util;

import android.util.Log;

/**
 *描述:日志工具类
 */

public class LogUtils {
    public static boolean debugEnabled=true;

    /**
     * 输出info信息
     */
    public static void  logInfo(String message){
        if (debugEnabled){
            Log.i("yzc",message);
        }
    }

    public static void  logError(String message){
        if (debugEnabled){
            Log.e("yzc",message);
        }
    }

}
