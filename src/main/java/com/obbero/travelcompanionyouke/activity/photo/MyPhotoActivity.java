/*
 * Shows a user's photo albums as swipeable tabs, one MyPhotoFragment per album. start packs the
 * album list and options into an Intent, and initData unpacks them. initComponents then turns each
 * SaBean into a tab title and an album id, builds the fragments and links the TabLayout to the
 * ViewPager. onDestroy empties the lists it built.
 */
package com.obbero.travelcompanionyouke.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.MyFragmentPagerAdapter;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.SaBean;
import com.obbero.travelcompanionyouke.view.TitleViewColor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册
 */
public class MyPhotoActivity extends BaseActivity {

    private int type;
    private List<String> albumNames;
    private List<Integer> albumIds;
    // 分类名称(相册名称)
    private String[] titles = new String[] {};
    private String text = "";
    private String name = "";
    private String list = "";

    private MyFragmentPagerAdapter pagerAdapter;

    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;

    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    private ArrayList<Fragment> fragments;

    @Bind(R.id.title)
    TitleViewColor titleView;
    private int position = 0;
    private List<SaBean> beans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("", true, 1, R.mipmap.back_leftwhite, false, 0, "");
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        text = intent.getStringExtra("text");
        type = intent.getIntExtra("type", 0);
        list = intent.getStringExtra("list");
        // The album list arrives as the Serializable extra that start stores under "data".
        // initComponents iterates it without a null check, so it must be present.
        beans = (List<SaBean>) intent.getSerializableExtra("data");
        // Read under the key "postion", which matches start; defaults to the first tab.
        position = intent.getIntExtra("postion", 0);
        titleView.setTextTitle(name);
        bindTitleLeft();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        albumNames = new ArrayList<>();
        albumIds = new ArrayList<>();
        // Builds two parallel lists indexed by album: beans with ids "7" and "9" give albumIds [7,
        // 9]. parseInt throws NumberFormatException for a non-numeric id.
        for (int i = 0; i < beans.size(); i++) {
            albumNames.add(beans.get(i).getSa_album_name());
            albumIds.add(Integer.parseInt(beans.get(i).getSa_id()));
        }
        titles = albumNames.toArray(new String[albumNames.size()]);
        // 创建Fragment并设置Tab标签key
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // The text extra is passed as the fragment's owner id and the list extra as its
            // request type, which selects the API the fragment calls.
            fragments.add(MyPhotoFragment.newInstance(albumIds.get(i), text, list));
        }
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // tabLayout 与 viewpager 联系起来
        mTabLayout.setupWithViewPager(mViewPager);
        // Index 0 is already the pager's default page, so only a non-zero start index needs an
        // explicit jump.
        if (position != 0) {
            setStartPage();
        }
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    private void setStartPage() {
        mViewPager.setCurrentItem(position);
    }

    public static void start(Context context, String name, String text, int type, String list, List<SaBean> data, int postion) {
        Intent intent = new Intent(context, MyPhotoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("text", text);
        intent.putExtra("name", name);
        intent.putExtra("list", list);
        intent.putExtra("postion", postion);
        // The cast needs the list to be a Serializable implementation such as ArrayList, otherwise
        // it throws ClassCastException.
        intent.putExtra("data", (Serializable)data);
        context.startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // beans is the list deserialized from the Intent. Clearing and nulling these lists
        // releases their contents when the screen is destroyed.
        if (beans != null) {
            beans.clear();
            beans = null;
        }
        if (albumNames != null) {
            albumNames.clear();
            albumNames = null;
        }
        if (albumIds != null) {
            albumIds.clear();
            albumIds = null;
        }
    }

}
