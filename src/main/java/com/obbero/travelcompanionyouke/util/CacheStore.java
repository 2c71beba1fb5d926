/*
 * Process-wide string store backed by a private preferences file. getInstance creates the single
 * instance on the first call from the application context, so later context arguments are ignored
 * and no activity is held. put writes synchronously with commit before returning.
 */
package com.obbero.travelcompanionyouke.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单的键值缓存，保存在 "cachestore" 偏好文件中，如出行人的选中状态（键为 tp_id + "ensure"）
 */
public class CacheStore {

    private static CacheStore cacheStore = null;
    private SharedPreferences sp;

    private CacheStore(Context context) {
        this.sp = context.getApplicationContext().getSharedPreferences("cachestore", Context.MODE_PRIVATE);
    }

    public static CacheStore getInstance(Context context) {
        if (cacheStore == null) {
            synchronized (CacheStore.class) {
                if (cacheStore == null) {
                    cacheStore = new CacheStore(context);
                }
            }
        }
        return cacheStore;
    }

    /**
     * 没有保存过的键返回 ""
     */
    public String get(String key) {
        return sp.getString(key, "");
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).commit();
    }
}
