/*
 * Shows the user's service orders as five tabs, each one a MyServiceFragment that lists one order
 * type code. The overridden hooks set the title bar, register the back action and build the pages.
 * initData creates the fragments in the same order as titles, hands both to
 * MyFragmentPagerAdapter, and links the tab strip to the pager.
 */
package com.obbero.travelcompanionyouke.mine.serviceorder;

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

/**
 * 我的服务页面
 */
public class MyServiceActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.view2)
    TitleView mView2;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    private ArrayList<Fragment> fts;
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Tab labels, listed in the same order as the fragments that initData adds.
     */
    private String[] titles = {"全部", "待确认", "待服务", "服务中", "待评价"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        super.initView();
        mView2.updateTitle("我的服务", true, 1, R.mipmap.back_left, false, 0, R.string.empty);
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
        // Each fragment gets a type code that it sends with its list requests. The codes are not
        // consecutive, so a new tab needs its own code here and a title at the same position in
        // titles.
        fts.add(MyServiceFragment.newInstance(0));
        fts.add(MyServiceFragment.newInstance(1));
        fts.add(MyServiceFragment.newInstance(2));
        fts.add(MyServiceFragment.newInstance(26));
        fts.add(MyServiceFragment.newInstance(5));
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fts, titles);
        mViewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter because setupWithViewPager builds the tabs from the adapter
        // already set on the pager.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Launch helper that needs only a Context and puts no extras in the Intent.
     */
    public static void startActivity(Context ctx) {
        Intent intent = new Intent(ctx, MyServiceActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
