/*
 * Hosts the guide-order and hotel-order message lists as two tabs. initData builds both child
 * fragments, hands them and tabTitles to a pager adapter on the child fragment manager, and links
 * the TabLayout to the ViewPager.
 */
package com.obbero.travelcompanionyouke.fragment.msg;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.MyFragmentPagerAdapter;
import com.obbero.travelcompanionyouke.base.BaseFragment;

import java.util.ArrayList;

public class MsgOrderFragment extends BaseFragment {
    private ArrayList<Fragment> fragments;
    private  MyFragmentPagerAdapter pagerAdapter;
    private  FragmentManager fragmentManager;
    /**
     * Matched to fragments by index: index 0 is MsgGuideOrderFragment and index 1 is
     * MsgHotelOrderFragment.
     */
    private  String[] tabTitles=new String[]{"导游订单","客栈订单"};
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hotel_order;
    }

    @Override
    protected void initData() {
        super.initData();
        fragments = new ArrayList<>();
        fragments.add(MsgGuideOrderFragment.newInstance(0));
        fragments.add(MsgHotelOrderFragment.newInstance(1));
        // The child fragment manager is used because the pages live inside this fragment.
        fragmentManager = getChildFragmentManager();
        pagerAdapter = new MyFragmentPagerAdapter(fragmentManager,fragments,tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Drops this fragment's list of child pages when the view is destroyed.
        if(fragments!=null){
            fragments.clear();
            fragments = null;
        }
    }
}
