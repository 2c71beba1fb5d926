/*
 * Closes the image viewer when a page is tapped by finishing the activity that owns the adapter it
 * was given.
 */
package com.obbero.travelcompanionyouke.activity.viewpager;

import android.view.View;

class PageClickListener implements View.OnClickListener {
    final ViewPagerActivity.ImagePagerAdapter adapter;

    PageClickListener(ViewPagerActivity.ImagePagerAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onClick(View v) {

        this.adapter.getActivity().finish();
    }

}
