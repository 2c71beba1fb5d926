/*
 * Shrinks an image file for storage. compressImage first reads only the dimensions, picks a
 * power-of-two sample size that fits within 1080 by 1920, and decodes at that size. It then hands
 * the bitmap to saveBitmap, which writes a JPEG under the app storage path and returns the new
 * file's path.
 */
package com.obbero.travelcompanionyouke.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 *@描述: Bitmap压缩
 */
public class BitmapCompressor {
    public static String compressImage(String imagePath, Context context) throws IOException {
        File file = new File(imagePath);
        // SampleSize=2表示图片大小为原来大小的四分之一，SampleSize=4表示图片大小为原来大小的十六分之一
        int inSampleSize = 0;
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bis, null, ops);
        bis.close();

        // Each step halves both sides. E.g. 4000 by 3000 takes two steps, to 1000 by 750, so
        // inSampleSize becomes 2^2 = 4.
        while (ops.outWidth >> inSampleSize > 1080 || ops.outHeight >> inSampleSize > 1920) {
            ++inSampleSize;
        }

        // A new stream is opened because the bounds pass read and closed the first one.
        BufferedInputStream bis2 = new BufferedInputStream(new FileInputStream(file));
        ops.inSampleSize = (int) Math.pow(2.0d, inSampleSize);
        ops.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeStream(bis2, null, ops);
        bis2.close();
        return saveBitmap(context, bm);
    }

    public static String saveBitmap(Context context, Bitmap bm) {
        String name = Long.toString(new Date().getTime()) + ".jpg";
        File f2 = new File(AppUtils.getStoragePath(context) + "/image/");
        if (!f2.exists()) {

            f2.mkdirs();
        }

        try {
            // If the write fails, the exception is printed and the path is still returned.
            FileOutputStream out = new FileOutputStream(f2.getAbsolutePath() + "/" + name);// 输出到指定文件
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        File file = new File(f2.getAbsolutePath() + "/" + name);
        return file.getAbsolutePath();
    }
}
