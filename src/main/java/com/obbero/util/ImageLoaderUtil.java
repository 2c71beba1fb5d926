/*
 * Supplies shared Universal Image Loader options, each built once on first use. It also loads
 * images into ImageViews, with one Glide path for circular avatars. Every method that goes through
 * ImageLoader.getInstance() uses a global loader that initConfig sets up, so initConfig must run
 * first. Three of the display methods catch and print any exception instead of passing it on.
 */
package com.obbero.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obbero.travelcompanionyouke.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoaderUtil {

	private static AnimateFirstDisplayListener listener;
	private static DisplayImageOptions options;
	private static DisplayImageOptions userOptions;
	private static DisplayImageOptions yuanTuOptions;
	private static DisplayImageOptions headerOptions;
	private static DisplayImageOptions headerOptions2;
	/**
	 * Uses double-checked creation: a null test, a lock on the class, and a second test.
	 * Concurrent first callers therefore end up sharing one listener.
	 */
	public static AnimateFirstDisplayListener getListener() {
		if(listener==null){
			synchronized (ImageLoaderUtil.class) {
				if (listener == null) {
					listener = new AnimateFirstDisplayListener();
				}
			}
		}
		return listener;
	}

	/**
	 * RGB_565 halves the memory per pixel compared with ARGB_8888. The same placeholder appears
	 * for an empty URI and for a failed load, and results are cached in memory and on disk.
	 */
	public static DisplayImageOptions getOptions() {
		if(options==null){
			synchronized (DisplayImageOptions.class) {
				if (options == null) {
					options = new DisplayImageOptions.Builder()
							.bitmapConfig(Bitmap.Config.RGB_565)
							.showImageForEmptyUri(R.mipmap.ic_tucheng)
							.showImageOnFail(R.mipmap.ic_tucheng)
							.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
							.cacheInMemory(true).cacheOnDisk(true)
							.considerExifParams(true)
							.build();
				}
			}
		}
		return options;
	}
	/**
	 * Matches getOptions except that the user placeholder image stands in for empty or failed
	 * loads.
	 */
	public static DisplayImageOptions getOptions2() {
		if(userOptions==null){
			synchronized (DisplayImageOptions.class) {
				if (userOptions == null) {
					userOptions = new DisplayImageOptions.Builder()
							.bitmapConfig(Bitmap.Config.RGB_565)
							.showImageForEmptyUri(R.mipmap.ic_user_img)
							.showImageOnFail(R.mipmap.ic_user_img)
							.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
							.cacheInMemory(true).cacheOnDisk(true)
							.considerExifParams(true)
							.build();
				}
			}
		}
		return userOptions;
	}
	
	
	/**
	 * ARGB_8888 with EXACTLY scaling keeps full color depth and decodes to the target size, at a
	 * higher memory cost than getOptions.
	 */
	public static DisplayImageOptions getYuanTuOptions() {
		if(yuanTuOptions==null){
			synchronized (DisplayImageOptions.class) {
				if (yuanTuOptions == null) {
					yuanTuOptions = new DisplayImageOptions.Builder()
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.showImageForEmptyUri(R.mipmap.icon_logo)
					.showImageOnFail(R.mipmap.icon_logo)
					.imageScaleType(ImageScaleType.EXACTLY)
					.cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true)
					.build();
				}
			}
		}
		return yuanTuOptions;
	}
	public static DisplayImageOptions getHeadderOptions() {
		if (headerOptions == null) {
			synchronized (DisplayImageOptions.class) {
				if (headerOptions == null) {
					headerOptions = new DisplayImageOptions.Builder()
							.bitmapConfig(Bitmap.Config.ARGB_8888)
							.showImageForEmptyUri(R.drawable.homebg)
							.showImageOnFail(R.drawable.homebg)
							.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
							.cacheInMemory(true).cacheOnDisk(true)
							.considerExifParams(true)
							.build();
				}
			}
		}
		return headerOptions;
	}

	public static void initConfig(Context context) {
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(context);
		ImageLoader.getInstance().init(configuration);
	}

	public static void displayImage(String url, ImageView iv) {
		try {
			ImageLoader.getInstance().displayImage(url, iv, getOptions());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void displayImage3(String url, ImageView iv) {
		try {
			ImageLoader.getInstance().displayImage(url, iv, getOptions2());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void displayHeaderImage(String url, ImageView iv) {
		try {
			ImageLoader.getInstance().displayImage(url, iv, getHeadderOptions());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Unlike the overload above, this one goes through Glide: it caches every variant on disk,
	 * shows the user placeholder while loading, and crops the result with GlideCircleTransform.
	 */
	public static void displayHeaderImage(Context context,String url, ImageView iv) {
		try {
			Glide.with(context)
						.load(url)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(R.mipmap.ic_user_img)
						.transform(new GlideCircleTransform(context))
						.into(iv);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * loadImage is not bound to iv. The bitmap is set only when loading completes, with default
	 * options, so no placeholder or failure image is shown.
	 */
	public static void displayImage2(String url, final ImageView iv) {
		ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				super.onLoadingComplete(imageUri, view, loadedImage);
				iv.setImageBitmap(loadedImage);
			}
		});
	}
	 public static String getUrlFromAss(String name)
	 {
		 return "assets://"+name;
	 }
	 public static String getUrlDrawables(int resId)
	 {
		 return "drawable://"+resId;
	 }
	 public static String getUrlSD(String name)
	 {
		 return "file://"+name;
	 }

	public static void disPlay(String pic,ImageView iv_one){
		if(StringUtils.isHasHttp(pic)){
			ImageLoaderUtil.displayImage2(pic, iv_one);
		}else{
			ImageLoaderUtil.displayImage2(ImageLoaderUtil.getUrlSD(pic), iv_one);
		}
	}

	/**
	 * Fades an image in over 500 ms, but only the first time each URI finishes loading. A null
	 * bitmap is skipped, and the view is cast to ImageView.
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * This static list gains one entry per distinct URI and is never trimmed. The contains
		 * check scans the whole list.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
