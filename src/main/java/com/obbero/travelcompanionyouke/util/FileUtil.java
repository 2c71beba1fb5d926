package com.obbero.travelcompanionyouke.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Class description:
 *      头像图片：相册、拍照、裁剪（结果回到 onActivityResult：相册 19，拍照 18，裁剪 3）
 */
public class FileUtil {

    /**
     * Pictures of a pick (camera shots, compressed copies, saved crops) live here, beside the
     * images BitmapCompressor writes.
     */
    private static File getImageDir(Context context) {
        File dir = new File(AppUtils.getStoragePath(context) + "/image/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Deletes the picture files an earlier pick left in the image folder, then opens the album.
     * The chosen picture comes back to onActivityResult with request code 19 and its Uri as data.
     */
    public static void clearTempFiles(Activity activity) {
        File[] files = getImageDir(activity).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 19);
    }

    /**
     * Opens the camera, which writes its shot into a new file of the image folder. The file is
     * returned at once; it exists only after the camera answers request code 18 with RESULT_OK.
     */
    public static File createPhotoFile(File photoFile, Activity activity) {
        photoFile = new File(getImageDir(activity), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        activity.startActivityForResult(intent, 18);
        return photoFile;
    }

    /**
     * The Uri the crop screen reads the compressed picture from.
     */
    public static Uri compressFile(Context context, File file) {
        return Uri.fromFile(file);
    }

    /**
     * Opens the system crop screen on a square of the picture. The crop comes back to
     * onActivityResult with request code 3, as a Bitmap under the extra "data".
     */
    public static void cropImage(Activity activity, Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * The file path of a picture the album returned: the path of a file Uri, or the DATA column
     * the media store holds for a content Uri. Null when the media store has no row for it.
     */
    public static String getPathFromUri(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
