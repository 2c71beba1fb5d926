package com.obbero.travelcompanionyouke.home;

import android.view.View;

class HomeItemClickListener implements View.OnClickListener {
    final String first;
    final HomeFragment fragment;
    final String second;
    final String third;
    final String type;

    HomeItemClickListener(HomeFragment fragment, String type, String first, String second, String third) {
        this.fragment = fragment;
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Only type "1" opens the item; any other type, including null, makes the click do nothing.
     */
    public void onClick(View v) {
        if ("1".equals(this.type)) {
            this.fragment.openBannerTarget(this.first, this.second, this.third);
        }
    }
}
