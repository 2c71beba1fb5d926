/*
 * Screen that lists the user's demands under five tabs, each page a MyDemandFragment created with
 * its own status code. initView sets the title bar with a back icon, and initListener registers
 * the back action. initData builds the fragment list in the same order as titles, hands both to a
 * pager adapter, and then links the tab strip to the pager.
 */
package com.obbero.travelcompanionyouke.mine.requiredorder;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.MyFragmentPagerAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;

import java.util.ArrayList;

public class MyDemandActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    private ArrayList<Fragment> fts;
    private MyFragmentPagerAdapter pagerAdapter;


    /**
     * Labels pair by index with the five fragments added in initData, so changing one list without
     * the other misaligns the tabs.
     */
    private String[] titles = new String[]{"全部", "待确认", "待服务", "服务中", "待评价"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service;
    }


    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("我的需求", true, 1, R.mipmap.back_left, false, 0, R.string.empty);

    }


    @Override
    protected void initListener() {
        super.initListener();
        registerBack();
    }

    @Override
    protected void rightDoWhat() {
        super.rightDoWhat();
    }

    @Override
    protected void initData() {
        super.initData();


        fts = new ArrayList<>();
        // Each argument becomes that fragment's type and is sent with its list requests; the
        // fourth tab uses 26 rather than 3, so the codes are not consecutive.
        fts.add(MyDemandFragment.newInstance(0));
        fts.add(MyDemandFragment.newInstance(1));
        fts.add(MyDemandFragment.newInstance(2));
        fts.add(MyDemandFragment.newInstance(26));
        fts.add(MyDemandFragment.newInstance(5));


        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fts, titles);

        mViewPager.setAdapter(pagerAdapter);

        // The adapter is already set, so the tab strip builds its tabs from the adapter's page
        // titles right away.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Opens this screen from any Context with no extras.
     */
    public static void startActivity(Context c) {
        Intent i = new Intent(c, MyDemandActivity.class);
        c.startActivity(i);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
