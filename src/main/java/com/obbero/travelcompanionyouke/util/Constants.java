/*
 * Holds app-wide mutable state as public static fields grouped in nested classes. Any caller can
 * read and write them directly, and each keeps the default set here until code elsewhere assigns
 * it.
 */
package com.obbero.travelcompanionyouke.util;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

public class Constants {

    public static class WeChatHolder {

        public static String authCode = "";
        public static IWXAPI api;// IWXAPI 是第三方app和微信通信的openApi接口
    }

    public static class CacheDirHolder {
        public static File directory = null;
    }

    public static class StatusCode {
        public static int todayFlag = -1;
        public static String pickedDate = "";
    }

    public static class Preferences {
        public static String apkUrl = "";
        public static boolean enabled = false;
    }

    public static class Counter {
        public static int total = 0;
        public static int count = 0;
    }
}
