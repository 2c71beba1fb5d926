/*
 * Stand-in for GalleryFinal (the device's photo gallery and camera are not here). Opening the
 * gallery answers on the main thread through the callback with PhotoInfo entries for the image
 * files named by the system property "galleryfinal.images" (comma-separated paths, at most the
 * config's mutiSelectMaxSize of them); an empty or missing property answers onHanlderFailure with
 * "没有图片".
 */
package cn.finalteam.galleryfinal;

import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class GalleryFinal {
    private static CoreConfig mCoreConfig;

    public static void init(CoreConfig coreConfig) {
        mCoreConfig = coreConfig;
    }

    public static void openGalleryMuti(final int requestCode, FunctionConfig config, final OnHanlderResultCallback callback) {
        final List<PhotoInfo> photos = new ArrayList<>();
        for (String path : System.getProperty("galleryfinal.images", "").split(",")) {
            if (path.trim().length() > 0 && photos.size() < config.getMaxSize()) {
                PhotoInfo photo = new PhotoInfo();
                photo.setPhotoPath(path.trim());
                photos.add(photo);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (photos.isEmpty()) {
                    callback.onHanlderFailure(requestCode, "没有图片");
                } else {
                    callback.onHanlderSuccess(requestCode, photos);
                }
            }
        });
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
