package com.obbero.travelcompanionyouke.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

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
    public static void pickFromAlbum(Activity activity) {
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
     * The app's FileProvider (AndroidManifest) hands out the content Uris other apps get for our
     * files: a file Uri may not leave the app.
     */
    private static Uri shareUri(Context context, File file) {
        return FileProvider.getUriForFile(context, "com.obbero.travelcompanionyouke.fileprovider", file);
    }

    /**
     * Opens the camera, which writes its shot into a new file of the image folder. The file is
     * returned at once; it exists only after the camera answers request code 18 with RESULT_OK.
     */
    public static File takePhoto(File photoFile, Activity activity) {
        photoFile = new File(getImageDir(activity), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri(activity, photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 18);
        return photoFile;
    }

    /**
     * The Uri the crop screen reads the compressed picture from.
     */
    public static Uri contentUri(Context context, File file) {
        return shareUri(context, file);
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
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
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
