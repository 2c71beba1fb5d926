/*
 * Shows one full-screen image for each entry in guideImages inside a ViewPager, and reveals
 * languageLayout only while the last page is selected. initData looks up the views. initListener
 * attaches PageChangeListener and a GuideClickListener that leaves the guide. initComponents
 * builds the pages and the adapter, so both it and initListener need the views that initData
 * finds. pageViews is one list shared by the activity and MyViewPagerAdapter. GuideHandler moves
 * the pager to currentPage when it gets a message, and onStart and onStop create and shut down a
 * single-thread scheduler for each visible period.
 */
package com.obbero.travelcompanionyouke.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class GuideActivity extends BaseActivity {

    ViewPager viewPager;
    LinearLayout languageLayout;
    /**
     * Index of the selected page, written by PageChangeListener and read by GuideHandler.
     */
    int currentPage = 0;
    private ScheduledExecutorService executor;
    /**
     * MyViewPagerAdapter reads this same list object, so changes made here change what the pager
     * shows.
     */
    private ArrayList<View> pageViews = new ArrayList<>();

    private int[] guideImages = {
            R.mipmap.guide_one,
            R.mipmap.guide_two,
            R.mipmap.guide_three,
            R.mipmap.guide_four};

    /**
     * Any message sent to this handler jumps the pager to currentPage.
     */
    private Handler handler4 = new GuideHandler(GuideActivity.this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
        super.initData();
        viewPager = (ViewPager) findViewById(R.id.guidePages);
        languageLayout = (LinearLayout) findViewById(R.id.ll_language);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewPager.addOnPageChangeListener(new PageChangeListener());
        languageLayout.setOnClickListener(new GuideClickListener(this));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        addGuidePages(guideImages);
    }

    @Override
    public void onStop() {
        // A shut-down executor cannot be started again, so onStart builds a new one on every
        // start.
        executor.shutdown();
        super.onStop();
    }

    @Override
    protected void onStart() {
        executor = Executors.newSingleThreadScheduledExecutor();
        super.onStart();
    }

    /**
     * Each resource id becomes one MATCH_PARENT ImageView cropped to fill its page. The adapter is
     * set only after the loop, so its first count already includes every page.
     */
    public void addGuidePages(int[] guideImages) {
        for (int guideImage : guideImages) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageResource(guideImage);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pageViews.add(imageView);
        }
        viewPager.setAdapter(new MyViewPagerAdapter(pageViews));
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        //当滑动状态改变时调用
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        //当前页面被滑动时调用
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        //当新的页面被选中时调用
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            // With four images the last index is 4 - 1 = 3, so only page 3 shows the layout.
            // INVISIBLE rather than GONE keeps its space on the other pages.
            if (currentPage == guideImages.length - 1) {
                languageLayout.setVisibility(View.VISIBLE);
            } else {
                languageLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing also empties the list held by the adapter, because both refer to the same
        // object.
        if (pageViews != null) {
            pageViews.clear();
            pageViews = null;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> pages;

        public MyViewPagerAdapter(List<View> pageViews) {
            pages = pageViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        /**
         * The pages are built ahead of time, so this only attaches the stored view and returns
         * that view as the page key. That is why isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
