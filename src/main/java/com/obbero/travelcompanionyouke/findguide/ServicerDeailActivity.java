/*
 * Shows the details of one service. initData reads the service id from the launching intent and
 * requests the detail; backSuccess parses the reply into a ServiceBean, builds an image carousel
 * from its photos and fills the text fields. The carousel is a ViewPager with one ImageView per
 * photo and a row of dot indicators. A single-thread scheduled executor, started in onStart and
 * shut down in onStop, advances currentItem every three seconds and posts to a Handler that moves
 * the pager. The page-change listener writes back currentItem and recolours the dots, so manual
 * swipes and the timer share that index.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.viewpager.ViewPagerActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.PicBean;
import com.obbero.travelcompanionyouke.model.ServiceBean;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.ImageLoaderUtil;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 服务详情
 */
public class ServicerDeailActivity extends BaseActivity {
    @Bind(R.id.view2)
    TitleView mView2;
    /**
     * Service id taken from the "data" extra that startActivity puts in the intent, and sent as
     * the parameter of the detail request.
     */
    private String gs_id;
    private ViewPager guidePages;
    private LinearLayout viewGroup;
    /**
     * Holds the carousel pages; the same list object is handed to MyViewPagerAdapter, so the
     * adapter reads it directly.
     */
    private ArrayList<View> viewList = new ArrayList<View>();
    private ImageView[] imageViews; // 存放小圆点图片的数组
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Index of the page shown. It is written by the timer task and by onPageSelected, and read
     * when a picture is tapped, to open the full-screen viewer at that position.
     */
    private int currentItem;
    private TextView tv_one;
    private TextView tv_two;
    private TextView tv_three;
    private TextView tv_four;
    private TextView tv_five;
    private TextView tv_six;
    private TextView tv_content;
    /**
     * Parsed detail reply; null until backSuccess handles HTTP_SERVICE_DETAIL, and setData reads
     * all its text from here.
     */
    private ServiceBean sb;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void initData() {
        gs_id = getIntent().getStringExtra("data");
        showWaitDialog();
        Log.e("yzc", gs_id + "88888888");
        // The reply arrives in backSuccess with the method code UrlConfig.HTTP_SERVICE_DETAIL.
        HttpMethodUtil.service_detail(this, this, gs_id);
    }

    @Override
    protected void initListener() {
        // Needs guidePages, which initView assigns, so initView has to run before this.
        guidePages.addOnPageChangeListener(new NavigationPageChangeListener());
    }

    @Override
    public void initView() {
        mView2.updateTitle("服务详情", true, 1, R.mipmap.back_left, false, 0, R.string.filter);
        guidePages = (ViewPager) findViewById(R.id.guidePages);
        viewGroup = (LinearLayout) findViewById(R.id.viewGroup);
        tv_one = (TextView) findViewById(R.id.tv_one);
        tv_two = (TextView) findViewById(R.id.tv_two);
        tv_three = (TextView) findViewById(R.id.tv_three);
        tv_four = (TextView) findViewById(R.id.tv_four);
        tv_five = (TextView) findViewById(R.id.tv_five);
        tv_six = (TextView) findViewById(R.id.tv_six);
        tv_content = (TextView) findViewById(R.id.tv_content);
        registerBack();
    }

    @Override
    public void onStop() {
        // A shut-down executor cannot be restarted, so onStart builds a new one each time the
        // activity becomes visible.
        scheduledExecutorService.shutdown();
        super.onStop();
    }

    @Override
    public void onStart() {
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first advance comes one second after start, then every three seconds; ticks before
        // the photos load return early in ViewPagerTask.
        scheduledExecutorService.scheduleAtFixedRate(new ViewPagerTask(), 1, 3, TimeUnit.SECONDS);
        super.onStart();
    }

    //填充轮播图广告
    @SuppressWarnings("deprecation")
    public void fillGuanggao(final List<PicBean> arrayList) {
        // Each photo gets a full-size, center-cropped ImageView whose tag is its PicBean, so the
        // click listener can recover the bean from the tapped view.
        for (int i = 0; i < arrayList.size(); i++) {
            final PicBean dataBean = arrayList.get(i);
            ImageView iv = new ImageView(ctx);
            iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);//裁剪铺满
            iv.setTag(dataBean);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PicBean db = (PicBean) v.getTag();
                    // Only photos with a non-empty URL open the viewer, which receives the URLs of
                    // the whole list and starts at currentItem.
                    if (!StringUtils.isEmpty(db.af_file_url)) {
                        ViewPagerActivity.start(ctx, StringUtils.getPicUrls(arrayList),
                                currentItem);
                    }
                }
            });
            ImageLoaderUtil.displayImage(dataBean.af_file_url, iv);
            viewList.add(iv);
        }

        guidePages.setAdapter(new MyViewPagerAdapter(viewList));
        //将小圆点的图片用数组表示
        imageViews = new ImageView[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            ImageView imageView = new ImageView(ctx);
            // Dots are 30 by 30 pixels with 5 pixels of padding on each side; the first one starts
            // highlighted to match page 0.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setPadding(5, 5, 5, 5);

            imageViews[i] = imageView;

            if (i == 0) {
                //默认选中的是第一张图片，此时第一个小圆点是选中状态，其他不是
                imageViews[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_main_bg));
            } else {
                imageViews[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_gray_bg));
            }

            viewGroup.addView(imageViews[i]);
        }
    }

    /**
     * 轮显
     */
    private class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            // 图片尚未加载时不轮播
            if (imageViews == null || imageViews.length == 0) {
                return;
            }
            // Wraps to the first page: with 3 images, currentItem 2 becomes (2 + 1) % 3 = 0. This
            // runs on the executor thread, so the pager itself is only moved through the handler.
            currentItem = (currentItem + 1) % imageViews.length;
            handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
        }
    }

    /**
     * Created when the activity is constructed, so handleMessage runs on that thread's looper. The
     * message carries nothing; the pager reads currentItem when the message is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            guidePages.setCurrentItem(currentItem);// 切换当前显示的图片
        }
    };

    class NavigationPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentItem = position; // 更新圆点
            // Exactly one dot, the one at position, gets the highlighted drawable; the null check
            // covers a selection before any photos have loaded.
            if (imageViews != null)
                for (int i = 0; i < imageViews.length; i++) {
                    if (position == i)
                        imageViews[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_main_bg));
                    else
                        imageViews[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_gray_bg));
                }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Serves the prepared views directly. Each page's key object is the view itself, which is why
     * isViewFromObject compares by identity.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mListViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the page view to the container and returns it as the page key used by
            // destroyItem and isViewFromObject.
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Launch helper; the id goes under the "data" key that initData reads.
     */
    public static void startActivity(Context c, String gs_id) {
        Intent i = new Intent(c, ServicerDeailActivity.class);
        i.putExtra("data", gs_id);
        c.startActivity(i);
    }

    @Override
    protected void backSuccess(String data, int method) {
        super.backSuccess(data, method);
        switch (method) {
            case UrlConfig.HTTP_SERVICE_DETAIL: {
                sb = JsonUtils.fromJson(data, ServiceBean.class);
                // Without photos the carousel stays empty, imageViews stays null and the timer
                // task does nothing; the text fields are filled either way.
                if (sb.s_photos != null) {
                    fillGuanggao(sb.s_photos);
                }
                setData();
            }
            break;
            default:
                break;
        }
    }

    private void setData() {
        // Each line formats a string resource with one field of sb. The provide-car value passes
        // through StringUtils.isAndCar first, and the extra price is turned into a String by
        // concatenation.
        tv_one.setText(String.format(ResourceUtils.getString(ctx, R.string.gs_is_provide_car), StringUtils.isAndCar(sb.gs_is_provide_car)));
        tv_two.setText(String.format(ResourceUtils.getString(ctx, R.string.gs_price), sb.gs_price));
        tv_three.setText(String.format(ResourceUtils.getString(ctx, R.string.gs_service_people), sb.gs_service_people));
        tv_four.setText(String.format(ResourceUtils.getString(ctx, R.string.max_person), StringUtils.getEmptyData1("")));
        tv_five.setText(String.format(ResourceUtils.getString(ctx, R.string.gs_over_perp_add_price), "" + sb.gs_over_perp_add_price));
        tv_six.setText(sb.gs_title);
        tv_content.setText(sb.gs_content);
    }
}
