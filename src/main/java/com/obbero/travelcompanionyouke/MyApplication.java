/*
 * Sets up process-wide services once, when the application process starts. onCreate publishes the
 * singleton and asks UserInfoBean for access. It then registers the activity lifecycle tracker and
 * starts the logger, both image loaders, the HTTP client, the map SDK and push messaging. Next it
 * configures the gallery picker and subscribes a shared receiver to connectivity broadcasts.
 * attachBaseContext runs before all of this and installs MultiDex, so classes in secondary dex
 * files can be loaded by these initialisers.
 */
package com.obbero.travelcompanionyouke;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.support.multidex.MultiDex;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.orhanobut.logger.Logger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.obbero.travelcompanionyouke.broadcast.NetworkChange;
import com.obbero.travelcompanionyouke.callback.GalleryImageSession;
import com.obbero.travelcompanionyouke.lifecycle.ActivityLifecycleTracker;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.travelcompanionyouke.util.ImageLoaderUtils;
import com.obbero.travelcompanionyouke.util.ImagePipelineHolder;
import com.obbero.travelcompanionyouke.util.UniversalImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class MyApplication extends Application {

    public Context appContext;
    /**
     * Handler() binds to the looper of the thread that initialises this class, so work posted here
     * runs on that thread's queue.
     */
    public static Handler mainHandler = new Handler();
    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static MyApplication instance;
    private ActivityLifecycleTracker lifecycleTracker;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any initialiser runs, so code reached from the calls below can already
        // use getInstance and getLifecycleTracker.
        instance = this;
        appContext = getApplicationContext();

        //获取授权
        UserInfoBean.getInstance().getAccess();

        // Registered before any activity is created, so the tracker sees every activity's
        // callbacks from the first screen on.
        lifecycleTracker = new ActivityLifecycleTracker();
        //注册applicaotion里面的生命周期
        registerActivityLifecycleCallbacks(lifecycleTracker);

        Logger.init("APPTAG");

        //初始化fresco
        Fresco.initialize(appContext, ImagePipelineHolder.getImagePipelineConfig(this));
        // 初始化universal-image-loader
        ImageLoaderUtils.initImageLoader(this);
        //初始化okhttputils
        OkHttpUtils.getInstance().debug("APPTAG", false).setConnectTimeout(100000, TimeUnit.MILLISECONDS);
        OkHttpUtils.getInstance().setCertificates(new InputStream[0]);

        SDKInitializer.initialize(this);

        // Debug mode is set before init so that it applies to the initialisation itself.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        initGallery();

        //注册网络监听器的广播
        IntentFilter netWorkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The single NetworkChange instance receives every CONNECTIVITY_ACTION broadcast delivered
        // to this process.
        registerReceiver(NetworkChange.getInstance(), netWorkFilter);
    }

    /**
     * Builds a custom theme and a CoreConfig that loads images through UniversalImageLoader, with
     * animation turned off, and hands both to GalleryFinal.init. The ImageLoaderUtils setup in
     * onCreate runs before this, so the loader is ready when the gallery uses it.
     */
    private void initGallery() {
        ThemeConfig default_gray_color = ThemeConfig.DEFAULT;
        ThemeConfig gray_color = new ThemeConfig.Builder()
                .setFabNornalColor(Color.RED)
                .setFabPressedColor(Color.BLUE)
                .setTitleBarBgColor(ColorUtils.getColor(appContext, R.color.color_009df6))
                .setTitleBarTextColor(Color.WHITE)
                .setTitleBarIconColor(Color.WHITE)
                .setCheckNornalColor(Color.GRAY)
                .setCheckSelectedColor(ColorUtils.getColor(appContext, R.color.colorAccent))
                .setIconBack(R.mipmap.back_leftwhite)
                .setIconCamera(R.mipmap.ic_action_camera)
                .build();

        //使用universal-imageload 实现图片加载
        UniversalImageLoader imageLoader = new UniversalImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(appContext, imageLoader, gray_color)
                .setPauseOnScrollListener(new GalleryImageSession(false, true))
                .setNoAnimcation(true)
                .build();
        GalleryFinal.init(coreConfig);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Dereferences instance directly, so calling it before onCreate has run throws a
     * NullPointerException.
     */
    public static ActivityLifecycleTracker getLifecycleTracker() {
        return instance.lifecycleTracker;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

}
