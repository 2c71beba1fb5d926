/*
 * Shows toasts through one shared Toast instance, so a new message replaces the visible one
 * instead of queuing behind it. Exceptions from building or showing a toast are logged and
 * swallowed.
 */
package com.obbero.travelcompanionyouke.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;
    private static int lastDuration;

    private static void showToastInternal(Context mContext, String text, int duration) {
        try {
            // A changed duration cancels the old toast and builds a new one; an unchanged duration
            // reuses the existing toast with new text. lastDuration starts at 0, which is
            // Toast.LENGTH_SHORT, so the first short toast takes the null branch.
            if (lastDuration != duration) {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(mContext, text, duration);
            } else if (toast == null) {
                toast = Toast.makeText(mContext, text, duration);
            } else
                toast.setText(text);
            lastDuration = duration;
            toast.show();
        } catch (Exception e) {
            Log.e("", "mekeText: " + e.getMessage());

        }
    }

    public static void showToast(Context mContext, int resId, int duration) {
        showToastInternal(mContext, mContext.getResources().getString(resId), duration);
    }

    public static void showToast(Context mContext, String text) {
        // The overloads without a duration use Toast.LENGTH_LONG.
        showToastInternal(mContext, text, Toast.LENGTH_LONG);
    }

    public static void showToast(Context mContext, int resId) {
        showToast(mContext, resId, Toast.LENGTH_LONG);
    }
}
