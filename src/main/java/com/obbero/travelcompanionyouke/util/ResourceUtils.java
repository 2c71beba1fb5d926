/*
 * Looks up a string resource by id through the context's Resources.
 */
package com.obbero.travelcompanionyouke.util;

import android.content.Context;

/**
 * Class description:
 *      获取资源文件
 */
public class ResourceUtils {

    /**
     * 获取String型资源
     */
    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

}
