/*
 * Sets up process-wide state at startup. It stores itself for getInstance, initializes image
 * loading, the photo picker, the HTTP client, the chat SDK and push, in that order. It also
 * exposes static lists and a Handler that every screen shares for the life of the process.
 */
package com.obbero.travelcompanionyouke;

import android.app.Application;
import android.graphics.Color;
import android.os.Handler;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chatuidemo.DemoHelper;
import com.obbero.travelcompanionyouke.model.ListBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.callback.GalleryImageSession;
import com.obbero.travelcompanionyouke.util.ColorUtils;
import com.obbero.travelcompanionyouke.util.UniversalImageLoader;
import com.obbero.util.ImageLoaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppContext extends Application { // 全局的同一的Context

	private static AppContext instance;
	/**
	 * The Handler binds to the looper of the thread that loads this class, normally the main
	 * thread, so runnables posted to it run on the UI thread.
	 */
	public static Handler sHandler = new Handler();
	public static List<ListBean.LanguageBean> lbs;//语言list
	public static List<ListBean.GradeBean> grades;//等级list
	public static String currentUserNick;
	public static String SharePositionHXid = "13000000000";

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first, so getInstance is non-null for any code reached from the initializers
		// below; before this line it returns null.
		instance = this;
		ImageLoaderUtil.initConfig(this);
		UserInfoBean.getInstance().getAccess();
		galleryFinalSet();
		// 10_0000 is 100000 ms, a connect timeout of 100 seconds.
		OkHttpUtils.getInstance().debug("OkHttpUtils").
						setConnectTimeout(10_0000, TimeUnit.MILLISECONDS);
		//为所有的https链接设置证书策略
		OkHttpUtils.getInstance().setCertificates();

		// 环信初始化SDK
		DemoHelper.getInstance().init(this);

		// 关闭极光推送的调试日志
		JPushInterface.setDebugMode(false);

		JPushInterface.init(this);

	}

	/**
	 * Builds the picker's theme colors and icons, pairs them with its image loader and a
	 * scroll-pause listener, disables animation, then hands the result to GalleryFinal.init.
	 */
	private void galleryFinalSet() {
		//设置主题
		ThemeConfig theme = new ThemeConfig.Builder()
				.setTitleBarBgColor(ColorUtils.getColor(this, R.color.titlebgstart))
				.setTitleBarTextColor(Color.WHITE)
				.setTitleBarIconColor(Color.WHITE)
				.setFabNornalColor(ColorUtils.getColor(this, R.color.othermaincolor))
				.setFabPressedColor(Color.BLUE)
				.setCheckNornalColor(Color.WHITE)
				.setCheckSelectedColor(ColorUtils.getColor(this, R.color.othermaincolor))
				.setIconBack(R.mipmap.back_left)
				.setIconCamera(R.mipmap.ic_action_camera)
				.build();
		//配置功能
		ImageLoader imageloader = new UniversalImageLoader();
		CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
				.setPauseOnScrollListener(new GalleryImageSession(false, true))
				.setNoAnimcation(true)
				.build();
		//初始化GalleryFinal
		GalleryFinal.init(coreConfig);
	}

	public static AppContext getInstance() {
		return instance;
	}


}
