package com.obbero.travelcompanionyouke.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.obbero.travelcompanionyouke.R;

/**
 *@描述: 图像加载器获取类 简单封装
 */
public class ImageLoaderUtils {

    private static com.b.a.b.c_2 displayOptions;

    public static void initImageLoader(Context context) {
        // The result of com.b.a.c.f.b is kept in Constants.CacheDirHolder.directory and the same
        // value is reused in the config below.
        Constants.CacheDirHolder.directory = com.b.a.c.f.b(context, "imageloader/Cache"); // 获取到缓存的目录地址
        e_2 config = new e_2.a_2(context)
                .a(480, 800)
                .a(new com.b.a.a.a.a.b_2(Constants.CacheDirHolder.directory))
                .a(3)
                .b(3)
                .a()
                .a(new com.b.a.a.b.a.c_2(2097152))
                .c(2097152)
                .d(52428800)
                .a(480, 320, null)
                .a(new com.b.a.a.a.b.c_2())
                .a(new com.b.a.b.d.a_2(context, 5 * 1000, 30 * 1000))
                .b()
                .c();

        d_2.a().a(config);// 初始化图片加载器
    }

    /**
     * 使用图片加载器，加载图片并显示
     * 默认使用displayOption
     *
     * @param uri
     * @param imageView
     */
    public static void displayImage(String uri, ImageView imageView) {
        // Exceptions from the load are only printed, and the image view is left unchanged.
        try {
            d_2.a().a(uri, imageView, getDisplayOptions());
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
    public static com.b.a.b.c_2 getDisplayOptions() {
        // Double-checked creation: the options are built once under a lock on the c_2 class, and
        // every later call returns that same instance.
        if (displayOptions == null) {
            synchronized (com.b.a.b.c_2.class) {
                if (displayOptions == null) {
                    displayOptions = new com.b.a.b.c_2.a_2()
                            .a(Bitmap.Config.RGB_565)
                            .a(R.mipmap.bg_scenic)
                            .b(R.mipmap.bg_scenic)
                            .c(R.mipmap.bg_scenic)
                            .a(com.b.a.b.a.d.IN_SAMPLE_INT)
                            .a(true).b(true).c(true)
                            .a();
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
