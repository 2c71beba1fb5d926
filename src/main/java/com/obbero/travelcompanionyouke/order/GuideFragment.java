/*
 * Shows five order lists as swipeable pages under a row of tabs, one MyOrderFragment per tab.
 * initData builds the pages, passes them with the titles to MyFragmentPagerAdapter, attaches that
 * adapter to the ViewPager, and links the TabLayout to it. Both view fields must already be bound
 * when initData runs, because it dereferences them directly.
 */
package com.obbero.travelcompanionyouke.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.MyFragmentPagerAdapter;
import com.obbero.travelcompanionyouke.base.BaseFragment;

import java.util.ArrayList;

public class GuideFragment extends BaseFragment {

    /*** TabLayout控件 */
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    /** ViewPager控件 */
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    private MyFragmentPagerAdapter pagerAdapter;
    private FragmentManager childFragmentManager;

    /** 标题数组 */
    private String[] tabTitles = new String[]{"全部", "待付款", "待服务", "待完成", "待评价"};
    /** Fragment页面对应的list集合  */
    private ArrayList<Fragment> pageFragments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_order;
    }

    @Override
    protected void initData() {
        super.initData();
        // Page i is shown under tabTitles[i]. The newInstance arguments are not sequential, so
        // reordering these lines changes which list appears under each title.
        pageFragments = new ArrayList<>();
        pageFragments.add(MyOrderFragment.newInstance(0));
        pageFragments.add(MyOrderFragment.newInstance(1));
        pageFragments.add(MyOrderFragment.newInstance(5));
        pageFragments.add(MyOrderFragment.newInstance(4));
        pageFragments.add(MyOrderFragment.newInstance(9));

        // The pages are nested inside this fragment, so they belong to its child manager rather
        // than the activity's.
        childFragmentManager = getChildFragmentManager();
        pagerAdapter = new MyFragmentPagerAdapter(childFragmentManager, pageFragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // Tabs are created from the adapter's page titles, so this runs after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);

    }

    /**
     * These lifecycle overrides only call super and add no behaviour.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
