/*
 * Holds one banner item's click data. On tap it passes bannerType, target and title to the home
 * fragment's openBannerTarget, but only for clickable items.
 */
package com.obbero.travelcompanionyouke.home;

import android.view.View;

class HomeItemClickListener implements View.OnClickListener {
    final String bannerType;
    final HomeFragment fragment;
    final String target;
    final String title;
    final String clickable;

    /**
     * The parameter order differs from the field order: clickable comes second, before bannerType.
     */
    HomeItemClickListener(HomeFragment fragment, String clickable, String bannerType, String target, String title) {
        this.fragment = fragment;
        this.clickable = clickable;
        this.bannerType = bannerType;
        this.target = target;
        this.title = title;
    }

    /**
     * Only clickable "1" opens the item; any other value, including null, makes the click do
     * nothing.
     */
    public void onClick(View v) {
        if ("1".equals(this.clickable)) {
            this.fragment.openBannerTarget(this.bannerType, this.target, this.title);
        }
    }
}
