package com.obbero.util;

import android.content.Context;

public class ResourceUtil {

	/**
	 * A dimension resource in pixels.
	 */
	public static float getDimension(Context context, int resId) {
		return context.getResources().getDimension(resId);
	}
}
