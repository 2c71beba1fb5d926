/*
 * Opens VideoDetailActivity for a tapped city row, passing its cf_id and the fixed argument "1";
 * CityAdapter2 attaches it to the whole row, not just the video badge.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.video.VideoDetailActivity;
import com.obbero.travelcompanionyouke.model.CfBean;

class CityVideoClickListener implements View.OnClickListener {
    final CityAdapter2 cityAdapter2;
    final CfBean cfBean;

    CityVideoClickListener(CityAdapter2 cityAdapter2, CfBean cfBean) {
        this.cityAdapter2 = cityAdapter2;
        this.cfBean = cfBean;
    }

    @Override
    public void onClick(View v) {
        VideoDetailActivity.start(cityAdapter2.fragment.activity,cfBean.cf_id,"1");
    }
}
