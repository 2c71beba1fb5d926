package com.obbero.travelcompanionyouke.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.b.a.b.d_2;

public class UniversalImageLoader implements ImageLoader {

    private Bitmap.Config bitmapConfig = null;

    public UniversalImageLoader() {
        // RGB_565 stores two bytes per pixel, half of ARGB_8888, and keeps no alpha.
        this(Bitmap.Config.RGB_565);
    }

    public UniversalImageLoader(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }

    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        com.b.a.b.c_2 options = new com.b.a.b.c_2.a_2()
                .b(false)
                .a(false)
                .a(bitmapConfig)
                .a();

        com.b.a.b.a.e size = new com.b.a.b.a.e(width, height);

        d_2.a().a("file://" + path, new com.b.a.b.e.b_2(imageView), options, size, null, null);
    }

    /**
     * Does nothing, so no cache is cleared here.
     */
    @Override
    public void clearMemoryCache() {
    }
}
