/*
 * Reports the screen width in pixels, read from the default display's metrics, which are obtained
 * through the window manager system service and filled into a new DisplayMetrics.
 */
package com.obbero.travelcompanionyouke.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Class description:
 *      获取与Screen有关的尺寸
 */
public class ScreenUtils {

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

}
