/*
 * Measures and empties the app's cache directories: the internal cache and, when external storage
 * is mounted, the external one. getTotalCacheSize adds up bytes through the recursive getFileSize
 * and turns the total into a label with formatFileSize. clearCache walks the same two directories
 * with the depth-first deleteRecursive.
 */
package com.obbero.travelcompanionyouke.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {


    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFileSize(context.getCacheDir());
        // The external cache is counted only while the storage state is MEDIA_MOUNTED. clearCache
        // uses the same test, so the size shown matches what clearing would remove.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        return formatFileSize(cacheSize);
    }


    public static void clearCache(Context context) {
        deleteRecursive(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    /**
     * Children are deleted before their parent because File.delete cannot remove a non-empty
     * directory. The first failed deletion stops the walk and returns false, leaving the rest in
     * place. The directory passed in is deleted as well.
     */
    private static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
            for (String temp : fileOrDirectory.list()) {
                File fileDelete = new File(fileOrDirectory, temp);
                if (!deleteRecursive(fileDelete))
                    return false;
            }
        return fileOrDirectory.delete();
    }


    /**
     * Adds the lengths of regular files and recurses into subdirectories. If listing throws, for
     * example on a null argument, the catch block prints the trace and returns whatever was added
     * so far, which is 0 for null.
     */
    public static long getFileSize(File f) {
        long size = 0;
        try {
            File fList[] = f.listFiles();
            for (int i = 0; i < fList.length; i++) {
                if (fList[i].isDirectory()) {
                    size = size + getFileSize(fList[i]);
                } else {
                    size = size + fList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * Divides by 1024 one step at a time and stops at the first step where the value falls below
     * 1, then multiplies back once, so the label uses the largest unit that is at least 1. For
     * example, 1536 bytes becomes 1.5 and then 0.00146, which prints as 1.50KB. Anything under
     * 1024 bytes prints 0K.
     */
    public static String formatFileSize(double fileSize) {

        double result = fileSize;
        final int K = 1024;
        String resultStr = "";
        result = result / K;
        if (result < 1.0) {
            return "0K";
        }
        result = result / K;
        if (result < 1.0) {
            // Going through Double.toString gives BigDecimal the short decimal form rather than
            // the full binary expansion of the double, and the value is then rounded half up to
            // two places.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(result * K));
            BigDecimal newResult = bigDecimal.setScale(2,
                    BigDecimal.ROUND_HALF_UP);
            return (newResult.toPlainString() + "KB");
        }
        result = result / K;
        if (result < 1.0) {
            BigDecimal decimal = new BigDecimal(Double.toString(result * K));
            BigDecimal newResult = decimal.setScale(2,
                    BigDecimal.ROUND_HALF_UP);
            return (newResult.toPlainString() + "MB");
        }
        result = result / K;
        if (result < 1.0) {
            BigDecimal decimal = new BigDecimal(Double.toString(result * K));
            BigDecimal newResult = decimal.setScale(2,
                    BigDecimal.ROUND_HALF_UP);
            resultStr = newResult.toPlainString() + "GB";
            return (resultStr);
        } else {
            // At 1024 GB and above the value is already in terabytes, so it is not multiplied
            // back.
            BigDecimal decimal = new BigDecimal(result);
            BigDecimal newResult = decimal.setScale(2,
                    BigDecimal.ROUND_HALF_UP);
            return (newResult.toPlainString() + "TB");
        }
    }
}
