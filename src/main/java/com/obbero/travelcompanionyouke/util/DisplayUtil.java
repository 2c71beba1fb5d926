/*
 * Converts dp to pixels with the display density and derives widths from the screen width.
 * setWindowAlpha changes the alpha of an Activity's window.
 */
package com.obbero.travelcompanionyouke.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class DisplayUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 16 dp at
        // density 2.625 is 42.0, plus 0.5, giving 42.
        return (int) (value * scale + 0.5f);
    }

    public static int calculateItemWidth(Context context, int padding, int columnCount, int space) {
        int screenWidth = getScreenWidth(context);
        int horizontalPadding = dpToPx(context, padding);
        int horizontalSpace = dpToPx(context, space);
        // Splits the screen width, minus padding on both sides and the gaps between columns,
        // evenly across the columns. For example, 1080 px with 16 dp padding, 8 dp gaps, density 3
        // and 3 columns gives (1080 − 96 − 48) / 3 = 312.
        return (screenWidth - horizontalPadding * 2 - horizontalSpace * (columnCount - 1)) / columnCount;
    }

    public static int getContentWidth(Context context, int padding){
        int screenWidth = getScreenWidth(context);
        int horizontalPadding = dpToPx(context, padding);
        return screenWidth - horizontalPadding * 2;
    }


    /**
     * 设置窗口的透明度
     */
    public static void setWindowAlpha(Context context, float alpha) {
        // The context must be an Activity, since it is cast to reach its window.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
