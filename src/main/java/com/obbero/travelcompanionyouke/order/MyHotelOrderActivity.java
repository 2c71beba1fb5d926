/*
 * Hosts the order screen: a tab bar over a pager that holds one order-list fragment per status,
 * plus a back button and two header texts. setupViewPager builds the fragments and the pager,
 * first from initData and again whenever either header text is clicked. onClick handles all three
 * buttons.
 */
package com.obbero.travelcompanionyouke.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.MyFragmentPagerAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;

import java.util.ArrayList;

public class MyHotelOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled only by setupViewPager; it must exist before that call, which is why initData creates
     * it first.
     */
    private ArrayList<Fragment> fragments;

    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.back_left)
    ImageView back_left;

    @Bind(R.id.hotel_guide)
    TextView hotel_guide;
    @Bind(R.id.hotel_order)
    TextView hotel_order;

    private MyFragmentPagerAdapter pagerAdapter;

    /**
     * Titles are matched to fragments by position, so this order must follow the order in which
     * setupViewPager adds the fragments.
     */
    private String[] tabTitles = {"全部", "待付款", "待服务", "待完成", "待评价"};

    private int selectedTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {
        super.initData();
        fragments = new ArrayList<>();
        setupViewPager();
        // The guide text is hidden from the start, although its click handler is still registered.
        hotel_guide.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        back_left.setOnClickListener(this);
        hotel_guide.setOnClickListener(this);
        hotel_order.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_left:
                finish();
                break;

            case R.id.hotel_guide:
                selectedTab = 1;
                setupViewPager();
                break;

            case R.id.hotel_order:
                selectedTab = 2;
                setupViewPager();
                break;
        }
    }

    /**
     * Every call throws away the old fragments and builds five new ones with a new adapter, so the
     * tabs start over from scratch.
     */
    private void setupViewPager() {
        if (fragments != null) {
            fragments.clear();
        }
        // Each tab passes its own status number: 0, 1, 5, 4 and 9, not the tab positions; the tab
        // at position 2 asks for status 5.
        fragments.add(MyHotelFragment.newInstance(0));//全部
        fragments.add(MyHotelFragment.newInstance(1));//待付款
        fragments.add(MyHotelFragment.newInstance(5));//待服务
        fragments.add(MyHotelFragment.newInstance(4));//待完成
        fragments.add(MyHotelFragment.newInstance(9));//待评价
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the tab bar takes its tabs and titles from the new adapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }
}
