/*
 * Resolves a color resource id to its color value through the context's Resources.
 */
package com.obbero.travelcompanionyouke.util;

import android.content.Context;

public class ColorUtils {

    public static int getColor(Context context, int resId) {
        return context.getResources().getColor(resId);
    }

}
