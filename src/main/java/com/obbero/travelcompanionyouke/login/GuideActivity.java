/*
 * Shows a swipeable pager of four full-screen guide images. Only the last page reveals an entry
 * that opens LoginActivity and marks the first open as done. fillGuanggao builds one ImageView per
 * drawable and hands the list to MyViewPagerAdapter, and the page listener keeps currentItem in
 * step with the shown page. A single-thread scheduler exists between onStart and onStop.
 * ViewPagerTask advances currentItem and signals the handler, which moves the pager.
 */
package com.obbero.travelcompanionyouke.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 引导页面,最后一页显示进入登录的入口
 */

public class GuideActivity extends BaseActivity {

    //轮播功能开始的主要代码
    private ViewPager guidePages;
    private ImageView[] imageViews;
    /**
     * Index of the shown page, written both by the page listener and by ViewPagerTask.
     */
    private int currentItem = 0;
    private ScheduledExecutorService scheduledExecutorService;
    LinearLayout ll_language;
    private TextView tv_login;
    private ArrayList<View> viewList = new ArrayList<View>();
    /**
     * Its length sets both the page count and the wrap-around point in ViewPagerTask.
     */
    private int[] picss = new int[]{R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three, R.drawable.guide_four}; //显示轮播的预览图片

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_guide;
    }


    @Override
    protected void initData() {
        fillGuanggao(picss);
    }

    @Override
    protected void initListener() {
        guidePages.addOnPageChangeListener(new NavigationPageChangeListener());
        ll_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.startActivity(ctx);
                // Records that the first open is over before leaving the guide.
                UserInfoBean.getInstance().setFirstOpen(false);
                GuideActivity.this.finish();


            }
        });


    }

    @Override
    public void initView() {
        guidePages = (ViewPager) findViewById(R.id.guidePages);
        ll_language = (LinearLayout) findViewById(R.id.ll_language);
    }

    //停止图片播放
    @Override
    public void onStop() {
        // Shut down before super so no further tasks run once the activity stops. onStart creates
        // a fresh executor because a shut-down one cannot be reused.
        scheduledExecutorService.shutdown();
        super.onStop();
    }

    @Override
    public void onStart() {
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        super.onStart();
    }

    /**
     * 填充图片
     */
    public void fillGuanggao(int[] imageResIds) {
        // Each ImageView fills its parent and is center-cropped, so images keep their aspect ratio
        // and any overflow is cut off.
        for (int i = 0; i < imageResIds.length; i++) {
            ImageView iv = new ImageView(this);
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            iv.setLayoutParams(p);
            iv.setImageResource(imageResIds[i]);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewList.add(iv);
        }

        guidePages.setAdapter(new MyViewPagerAdapter(viewList));
    }

    /**
     * 切换到当前轮播条目
     */

    private Handler handler = new Handler() {
        // Runs on the looper of the thread that built the activity, so the pager moves on the UI
        // thread. The message content is ignored.
        @Override
        public void handleMessage(Message msg) {
            //更新轮播图条目
            guidePages.setCurrentItem(currentItem);
        }
    };

    /**
     * @ClassName: GuideActivity
     * @Description: 定时任务:切换到下一个轮播条目并通知UI线程
     */
    private class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            // Wraps to the first page after the last: with four pictures, currentItem 3 becomes 0.
            currentItem = (currentItem + 1) % picss.length;
            // The pager is changed through the handler because this runs on the scheduler thread,
            // not the UI thread.
            handler.obtainMessage().sendToTarget();
        }
    }

    /**
     * @ClassName: GuideActivity
     * @Description: 轮播的适配器
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view so it can be added again when its page comes back.
            container.removeView(mListViews.get(position));// 删除页卡
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) { // 这个方法用来实例化页卡
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // identity.
            container.addView(mListViews.get(position), 0);// 添加页卡
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            if (arg0 == arg1) {
                return true;
            } else {
                return false;
            }
        }

    }


    //简单滑动事件监听器
    class NavigationPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {
        }
        @Override
        public void onPageSelected(int position) {
            currentItem = position;
            // With four pictures, the entry shows only at index 3. INVISIBLE keeps its space, so
            // the layout does not shift.
            if (currentItem == picss.length - 1) {
                ll_language.setVisibility(View.VISIBLE);
            } else {
                ll_language.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);

    }
}
