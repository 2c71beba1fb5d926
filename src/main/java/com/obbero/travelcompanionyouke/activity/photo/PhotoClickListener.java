/*
 * Click handler for one grid cell that opens ViewPagerActivity on the owning fragment's imageUrls,
 * starting at the cell's position.
 */
package com.obbero.travelcompanionyouke.activity.photo;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.viewpager.ViewPagerActivity;

class PhotoClickListener implements View.OnClickListener {
    final PhotoAdapter owner;
    final int position;

    PhotoClickListener(PhotoAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Because imageUrls mirrors beans in order, position selects the clicked photo.
        ViewPagerActivity.start(this.owner.fragment.activity, owner.fragment.imageUrls, this.position);
    }
}
