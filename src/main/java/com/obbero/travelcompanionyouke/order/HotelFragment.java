/*
 * Shows the user's hotel orders as five tabbed lists over a ViewPager. Each page is a
 * MyHotelFragment created with its own code, and each tab title belongs to the page at the same
 * list position. The adapter receives both the pages and the titles, and the tab row is then
 * linked to the pager.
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

public class HotelFragment extends BaseFragment {

    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    private ArrayList<Fragment> orderFragments;
    private MyFragmentPagerAdapter pagerAdapter;
    private FragmentManager childFragmentManager;
    /**
     * These titles line up by index with the pages added in initData, so adding, removing or
     * reordering one list means changing the other the same way.
     */
    private String[] tabTitles = {"全部", "待付款", "待入住", "待完成", "待评价"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hotel_order;
    }

    @Override
    protected void initData() {
        super.initData();

        orderFragments = new ArrayList<>();
        // The codes passed in are 0, 1, 5, 4 and 9, in that order, so the code given to each page
        // cannot be worked out from its tab position.
        orderFragments.add(MyHotelFragment.newInstance(0));
        orderFragments.add(MyHotelFragment.newInstance(1));
        orderFragments.add(MyHotelFragment.newInstance(5));
        orderFragments.add(MyHotelFragment.newInstance(4));
        orderFragments.add(MyHotelFragment.newInstance(9));


        // The child fragment manager is used because the pages are nested inside this fragment.
        childFragmentManager = getChildFragmentManager();
        pagerAdapter = new MyFragmentPagerAdapter(childFragmentManager, orderFragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // Links the tab row to the pager so that selecting a tab and swiping pages stay in step.
        mTabLayout.setupWithViewPager(mViewPager);

    }
}
