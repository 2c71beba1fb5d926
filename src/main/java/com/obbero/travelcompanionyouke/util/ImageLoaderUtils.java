/*
 * Configures and wraps Universal Image Loader. initImageLoader sets up the process-wide
 * ImageLoader singleton, and displayImage then loads a URI into an ImageView using one lazily
 * built DisplayImageOptions. drawableUri and fileUri build the scheme-prefixed strings the loader
 * accepts for local resources and files. initImageLoader has to run before displayImage: until
 * then the loader throws, and displayImage catches and prints that.
 */
package com.obbero.travelcompanionyouke.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obbero.travelcompanionyouke.R;

/**
 *@描述: 图像加载器获取类 简单封装
 */
public class ImageLoaderUtils {

    /**
     * Built on the first getDisplayOptions call and shared by every displayImage call after it.
     */
    private static com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;

    public static void initImageLoader(Context context) {
        // The result of StorageUtils.getOwnCacheDirectory is kept in Constants.CacheDirHolder.directory and the same
        // value is reused in the config below.
        Constants.CacheDirHolder.directory = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(context, "imageloader/Cache"); // 获取到缓存的目录地址
        // Memory caching allows 2097152 bytes (2 MB) and images of at most 480 by 800, with one
        // size per URI. The disk cache is capped at 52428800 bytes (50 MB), with MD5-named files.
        // The loader uses three threads and timeouts of 5 s to connect and 30 s to read.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(Constants.CacheDirHolder.directory))
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(2097152))
                .memoryCacheSize(2097152)
                .diskCacheSize(52428800)
                .diskCacheExtraOptions(480, 320, null)
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                .writeDebugLogs()
                .build();

        ImageLoader.getInstance().init(config);// 初始化图片加载器
    }

    /**
     * 使用图片加载器，加载图片并显示
     * 默认使用displayOption
     *
     * @param uri
     * @param imageView
     */
    public static void displayImage(String uri, ImageView imageView) {
        try {
            // Any exception from the loader is printed and swallowed, including the one thrown
            // before initialization.
            ImageLoader.getInstance().displayImage(uri, imageView, getDisplayOptions());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 拿到网络图片默认显示缺省图片的图片样式
     * 一经创建，不再变化
     * 保证只返回同一个displayOptions
     *
     * @return 显示配置
     */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayOptions() {
        // Double-checked creation: the options are built once under a lock on the DisplayImageOptions class, and
        // every later call returns that same instance.
        if (displayOptions == null) {
            synchronized (com.nostra13.universalimageloader.core.DisplayImageOptions.class) {
                if (displayOptions == null) {
                    // RGB_565 stores 2 bytes per pixel instead of 4. bg_scenic is shown while
                    // loading, for an empty URI and on failure.
                    displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .showImageOnLoading(R.mipmap.bg_scenic)
                            .showImageForEmptyUri(R.mipmap.bg_scenic)
                            .showImageOnFail(R.mipmap.bg_scenic)
                            .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT)
                            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                            .build();
                }
            }
        }
        return displayOptions;

    }


    /**
     * 根据资源名称返回地址
     * @param resource
     * @return local drawable uri
     */
    public static String drawableUri(int resource) {
        return "drawable://" + resource;
    }

    /**
     * 返回本地文件
     *
     * @param path 本地文件路径
     * @return 本地文件uri
     */
    public static String fileUri(String path) {
        return "file://" + path;
    }
}
