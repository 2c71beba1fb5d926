package com.obbero.travelcompanionyouke.util;

public class GalleryConfigUtil {

    /**
     * Returns a fresh config on each call. Only maxCount varies, and every other setting is fixed.
     */
    public static cn.finalteam.galleryfinal.c_2 createConfig(int maxCount) {
        cn.finalteam.galleryfinal.c_2.a_2 builder = new cn.finalteam.galleryfinal.c_2.a_2();
        builder.a(maxCount);
        builder.a(false);
        builder.b(true);
        builder.c(false);
        builder.d(true);
        builder.b(400);
        builder.c(400);
        builder.e(false);
        builder.f(false);
        return builder.a();
    }
}
