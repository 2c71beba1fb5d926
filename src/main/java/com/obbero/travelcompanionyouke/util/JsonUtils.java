/*
 * Keeps one Gson instance, made in the static initializer, for parsing and serializing. fromJson
 * logs a failure together with its input and returns null, so callers must handle null; toJson
 * lets exceptions propagate.
 */
package com.obbero.travelcompanionyouke.util;

import com.google.gson.Gson;

/**
 * 描述: gson工具类
 */

public class JsonUtils {

    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * 将gsonString转换成泛型bean，解析失败时返回null
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        T t = null;
        try {
            if (gson != null) {
                t = gson.fromJson(gsonString, cls);
            }
        } catch (Exception e) {
            com.orhanobut.logger.Logger.d("Gson解析Error" + e.getMessage() + gsonString, new Object[0]);
        }

        return t;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
