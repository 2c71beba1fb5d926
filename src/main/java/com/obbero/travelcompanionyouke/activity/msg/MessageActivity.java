/*
 * Message screen with three tabs over a ViewPager. initData builds the order, comment and praise
 * fragments in that order and hands them with tabTitles to MyFragmentPagerAdapter, which pairs
 * them by index. setupWithViewPager then makes the TabLayout's tabs from the pager's page titles
 * and keeps tab and page in step. The @Bind fields are assigned by MessageActivity$$ViewBinder,
 * and initData uses them, so binding must happen before it.
 */
package com.obbero.travelcompanionyouke.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.MyFragmentPagerAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.fragment.msg.MsgOrderFragment;
import com.obbero.travelcompanionyouke.fragment.msg.MsgPlFragment;
import com.obbero.travelcompanionyouke.fragment.msg.MsgZanFragment;
import com.obbero.travelcompanionyouke.view.TitleView;

import java.util.ArrayList;

/**
 * 消息: order, comment and praise messages, one tab each.
 */
public class MessageActivity extends BaseActivity {

    @Bind(R.id.title)
    TitleView titleView;

    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;

    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    private ArrayList<Fragment> fragments;
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Titles match the fragments added in initData by index.
     */
    private String[] tabTitles = {"订单", "评论", "点赞"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("消息", true, 1, R.mipmap.back_left, false, 0, "");
        fragments = new ArrayList<Fragment>();
        fragments.add(new MsgOrderFragment());
        fragments.add(new MsgPlFragment());
        fragments.add(new MsgZanFragment());
        // The adapter keeps these fragment instances and returns them by position.
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter, so the tabs come from this adapter's three titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindTitleLeft();
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        // Closes the screen after the base class handling.
        finish();
    }
}
