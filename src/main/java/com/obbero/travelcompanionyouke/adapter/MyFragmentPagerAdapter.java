/*
 * Backs a tabbed pager with a fixed fragment list and a parallel array of tab titles, matched by
 * position.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] tabTitles;
    private List<Fragment> fts;
    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fts, String[] tabTitles) {
        super(fm);
        this.tabTitles = tabTitles;
        this.fts = fts;
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so fts must hold at least tabTitles.length fragments or
        // getItem throws.
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fts.get(position);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

}
