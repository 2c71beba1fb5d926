/*
 * Adapts GalleryFinal's ImageLoader interface to Universal Image Loader, so the gallery shows
 * local files through that library's shared instance.
 */
package com.obbero.travelcompanionyouke.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class UniversalImageLoader implements ImageLoader {

    private Bitmap.Config bitmapConfig = null;

    public UniversalImageLoader() {
        // The default bitmap config is RGB_565, which halves memory per pixel compared with
        // ARGB_8888.
        this(Bitmap.Config.RGB_565);
    }

    public UniversalImageLoader(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }

    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(false)
                .cacheInMemory(false)
                .bitmapConfig(bitmapConfig)
                .build();

        com.nostra13.universalimageloader.core.assist.ImageSize size = new com.nostra13.universalimageloader.core.assist.ImageSize(width, height);

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + path, new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(imageView), options, size, null, null);
    }

    @Override
    public void clearMemoryCache() {
    }
}
