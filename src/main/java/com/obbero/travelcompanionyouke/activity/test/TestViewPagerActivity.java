/*
 * Auto-scrolling pager that mixes a video page with image pages and shows a row of dot indicators.
 * setupPages turns each URL into a page, a video page for an mp4 suffix and an image view
 * otherwise, then builds the adapter and one dot per URL. A single-thread scheduler advances
 * currentPage every 20 seconds and posts to PageHandler, which sets the pager item on the
 * handler's thread. That selection, or a manual swipe, reaches onPageSelected, which records the
 * page, pauses or resumes the video and repaints the dots. onDestroy stops the scheduler and
 * releases the player.
 */
package com.obbero.travelcompanionyouke.activity.test;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.view.LandVideoView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 测试视频播放的引导页
 */
public class TestViewPagerActivity extends BaseActivity {

    /**
     * Index of the video page among the URLs. It stays 0 if no URL ends in mp4, and when several
     * do, the last one wins.
     */
    private int videoPosition;

    @Bind(R.id.viewPager)
    ViewPager guidePages;

    @Bind(R.id.viewGroup)
    ViewGroup viewGroup;

    private List<View> pageViews = new ArrayList<>();

    /**
     * One dot per URL, in the same order as the pages. Its length is also the wrap-around count
     * that AutoScrollTask uses.
     */
    private ImageView[] indicators;

    private ScheduledExecutorService scheduler;
    /**
     * Both the scheduler thread and the main thread write this field. It is volatile, and each
     * write is made under the activity's monitor.
     */
    volatile int currentPage = 0;
    /**
     * Created during field initialisation, so it is tied to the looper of the thread that
     * constructs the activity.
     */
    private Handler pageHandler = new PageHandler(this);

    LandVideoView videoView;
    OrientationUtils orientationUtils;
    /**
     * Read in onPageSelected to keep the video paused when its page is shown again. It is cleared
     * whenever another page is selected.
     */
    boolean videoPaused = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_viewpager;
    }

    @Override
    protected void initData() {
        super.initData();
        guidePages.addOnPageChangeListener(new PageChangeListener());
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes after 3 seconds, then one every 20. Fixed rate means each tick is
        // timed from the schedule, not from the end of the previous run.
        scheduler.scheduleAtFixedRate(new AutoScrollTask(), 3, 20, TimeUnit.SECONDS);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        List<String> urls = new ArrayList<>();
        urls.add(0, "http://video.tour-app.example/02926b1240854ee78c07fa8ef3265896/2ec9a016aa0c4419bce01d4896e2ae3b-5287d2089db37e62345123a1be272f8b.mp4");
        urls.add(1, "https://www.tour-app.example/ceshi/Public/ScenicDetails/scenic_img/IMG_0039.JPG");
        urls.add(2, "https://www.tour-app.example/ceshi/Public/ScenicDetails/scenic_img/sxh_l_l.jpg");
        urls.add(3, "https://www.tour-app.example/ceshi/Public/ScenicDetails/scenic_img/qiandaohufengmian.jpg");
        setupPages(urls);
    }

    public void setupPages(List<String> urls) {
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            // This is a suffix test only: a URL ending in mp4 becomes the video page, and anything
            // else becomes an image page.
            if (url.endsWith("mp4")) {
                setupVideoPage(url);
                videoPosition = i;
            } else {
                SimpleDraweeView view = new SimpleDraweeView(this);
                // -1 is MATCH_PARENT for both width and height.
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setTag(url);
                DraweeUtils.loadImage(view, "" + url);
                pageViews.add(view);
            }
        }

        // Both branches append to pageViews in URL order, so page i matches URL i and dot i.
        guidePages.setAdapter(new MyViewPagerAdapter(pageViews));
        indicators = new ImageView[urls.size()];
        // 指示器
        for (int i = 0; i < urls.size(); i++) {
            ImageView indicator = new ImageView(this);
            // Dots are 30 by 30 pixels with 5 pixels of padding on each side.
            indicator.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
            indicator.setScaleType(ImageView.ScaleType.FIT_XY);
            indicator.setPadding(5, 5, 5, 5);
            indicators[i] = indicator;


            // Page 0 starts selected, which matches the pager's initial item.
            if (i == 0) {//初始状态效果
                indicators[i].setImageDrawable(ContextCompat.getDrawable(TestViewPagerActivity.this, R.mipmap.banner_img_yes));
            } else {
                indicators[i].setImageDrawable(ContextCompat.getDrawable(TestViewPagerActivity.this, R.mipmap.banner_img_no));
            }
            viewGroup.addView(indicators[i]);
        }
    }

    private void setupVideoPage(String url) {
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.icon);

        videoView = new LandVideoView(this);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoView);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getBackButton().setVisibility(View.GONE);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)//设置是否可以滑动调整
                .setRotateViewAuto(false)//是否自动旋转
                .setLockLand(false)//是否需要锁定屏幕
                .setShowFullAnimation(false)//是否使用全屏动画
                .setNeedLockFull(true)//是否弹出锁屏
                .setSeekRatio(1)//设置拖动比例
                .setUrl(url)//url参数
                .setCacheWithPlay(false)//是否边缓存边播放
                .setVideoTitle("途乐视频")//设置标题
                .setStandardVideoAllCallBack(new FullscreenPlayerListener(this))//设置所有关联的回调
                .setLockClickListener(new FullscreenLockListener(this))//设置锁点击
                .build(videoView);

        // The fullscreen button gets its own listener instance, bound to this activity.
        videoView.getFullscreenButton().setOnClickListener(new FullscreenButtonListener(this));
        pageViews.add(videoView);
    }

    @Override
    protected void onDestroy() {
        // Shutting the scheduler down first cancels the periodic task, so no further page changes
        // are posted while the player and rotation listener are torn down.
        if (scheduler != null) {
            scheduler.shutdown();
        }
        if (videoView != null) {
            videoView.release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TestViewPagerActivity.class));
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * 滑动状态改变时回调
         *
         * @param state
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        /**
         * position 当前是第几页
         * positionOffset 当前页的滑动偏移比例
         * positionOffsetPixels 当前页的滑动偏移像素
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        @Override
        public void onPageSelected(int position) {

            // Locked like the update in AutoScrollTask, so a manual swipe resets the base for the
            // next timed advance. For example, after a swipe to page 2 the next tick goes to 3.
            synchronized (TestViewPagerActivity.this) {
                currentPage = position;
            }
            if (indicators != null) {
                // On the video page, rotation follows playback: if paused, the video stays paused
                // with rotation off; otherwise rotation is enabled and playback resumes. Leaving
                // the page clears videoPaused and, if rotation was on, pauses the video.
                if (videoPosition == position) {
                    if (videoPaused) {
                        orientationUtils.setEnable(false);
                        videoView.onVideoPause();
                    } else {
                        orientationUtils.setEnable(true);
                        videoView.onVideoResume();
                    }
                } else {
                    videoPaused = false;
                    if (orientationUtils.isEnable()) {
                        orientationUtils.setEnable(false);
                        videoView.onVideoPause();
                    }
                }
                // Repaints every dot so that only the selected one shows the active image.
                for (int i = 0; i < indicators.length; i++) {
                    if (position == i) {
                        indicators[i].setImageDrawable(ContextCompat.getDrawable(TestViewPagerActivity.this, R.mipmap.banner_img_yes));
                    } else {
                        indicators[i].setImageDrawable(ContextCompat.getDrawable(TestViewPagerActivity.this, R.mipmap.banner_img_no));
                    }
                }
            }
        }
    }

    public class MyViewPagerAdapter extends PagerAdapter {
        //界面列表
        private List<View> pages;

        public MyViewPagerAdapter(List<View> views) {
            pages = views;
        }

        //销毁position位置的界面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view from the container, while the view stays in pages for reuse.
            View pager = pages.get(position);
            container.removeView(pager);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View pager = pages.get(position);
            // A page view may still sit in some parent. removeAllViews empties that whole parent
            // before the view is added here at index 0.
            ViewGroup viewGroup = (ViewGroup) pager.getParent();
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

        //获得页卡数
        @Override
        public int getCount() {
            return pages.size();
        }

        //view 是否就是 object 对应的页卡
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the page view itself as its
            // key.
            return view == object;
        }
    }

    private class AutoScrollTask implements Runnable {

        @Override
        public void run() {

            synchronized (TestViewPagerActivity.this) {
                // Wraps at the dot count: with 4 pages, 3 becomes (3 + 1) % 4 = 0.
                currentPage = (currentPage + 1) % indicators.length;
            }

            // This runs on the scheduler thread, so the page change is handed to pageHandler
            // instead of touching the pager here.
            pageHandler.obtainMessage().sendToTarget();
        }
    }
}
