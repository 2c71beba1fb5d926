/*
 * Builds the Fresco image pipeline configuration once and keeps it in a static field, so later
 * calls return the same object whatever Context they pass. The config decodes bitmaps as RGB_565
 * with downsampling and logs every request verbosely. It takes its bitmap memory-cache limits from
 * MemoryCacheParamsSupplier and stores images in two disk caches under the application cache
 * directory.
 */
package com.obbero.travelcompanionyouke.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.logging.FLog;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class ImagePipelineHolder {

    private static ImagePipelineConfig config;

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        // The config is created lazily, so only the first call's Context shapes it.
        if (config == null) {
            // This is the same cache directory that CacheUtil measures and clears, so clearing the
            // cache also removes these image files.
            File file = context.getApplicationContext().getCacheDir();

            DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryName("image_cache")
                    .setBaseDirectoryPath(file).build();
            // Small images get their own disk cache, capped at 10 MB, or 5 MB when the device is
            // low on disk space. The main cache sets no size, so library defaults apply to it.
            DiskCacheConfig smallImageDiskCacheConfig = DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryPath(file)
                    .setBaseDirectoryName("image_small_cache")
                    .setMaxCacheSize(10 * ByteConstants.MB)
                    .setMaxCacheSizeOnLowDiskSpace(5 * ByteConstants.MB).build();

            // Verbose logging together with RequestLoggingListener writes each request's events to
            // the log.
            FLog.setMinimumLoggingLevel(FLog.VERBOSE);

            Set<RequestListener> requestListeners = new HashSet<>();
            requestListeners.add(new RequestLoggingListener());

            MemoryTrimmableRegistry memoryTrimmableRegistry = NoOpMemoryTrimmableRegistry.getInstance();
            memoryTrimmableRegistry.registerMemoryTrimmable(new ImageMemoryTrimmable());

            // RGB_565 stores 2 bytes per pixel, against 4 for ARGB_8888, and has no alpha channel.
            config = ImagePipelineConfig.newBuilder(context)
                    .setBitmapsConfig(Bitmap.Config.RGB_565)
                    .setDownsampleEnabled(true)
                    .setProgressiveJpegConfig(new ImageProgressiveJpegConfig())
                    .setRequestListeners(requestListeners)
                    .setMemoryTrimmableRegistry(memoryTrimmableRegistry)
                    .setBitmapMemoryCacheParamsSupplier(new MemoryCacheParamsSupplier(
                            (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)))
                    .setMainDiskCacheConfig(mainDiskCacheConfig)
                    .setSmallImageDiskCacheConfig(smallImageDiskCacheConfig)
                    .build();
        }
        return config;
    }
}
