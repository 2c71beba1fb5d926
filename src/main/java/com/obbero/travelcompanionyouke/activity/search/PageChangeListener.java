/*
 * Re-runs the search activity's search whenever the user moves to another page of its ViewPager;
 * scroll callbacks are ignored.
 */
package com.obbero.travelcompanionyouke.activity.search;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
        final SearchActivity activity;

        PageChangeListener(SearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Stored as a string because search() compares it with the string tab indexes recorded
            // in setupTabs.
            activity.tabIndex = "" + position;
            activity.keyword = activity.search_et.getText().toString();
            activity.search();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
