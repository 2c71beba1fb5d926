package com.obbero.util;

import android.content.Context;

import com.obbero.travelcompanionyouke.util.BitmapCompressor;

import java.io.IOException;

/**
 * Pictures taken or picked on the device.
 */
public class PicCameraLocalUtil {

	/**
	 * A copy of the picture scaled down to fit 1080x1920, for upload; returns the copy's path.
	 */
	public static String revitionImageSize(String path, Context ctx) throws IOException {
		return BitmapCompressor.compressImage(path, ctx);
	}
}
