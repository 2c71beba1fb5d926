/*
 * Sends a praise request with argument "1" for one city row's cf_id, with the fragment as
 * callback.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.view.View;

import com.obbero.travelcompanionyouke.model.CfBean;
import com.obbero.travelcompanionyouke.request.TouristApi;

class CityPraiseClickListener implements View.OnClickListener{
    final CityAdapter2 cityAdapter2;
    final CfBean cfBean;

    CityPraiseClickListener(CityAdapter2 cityAdapter2, CfBean cfBean) {
        this.cityAdapter2 = cityAdapter2;
        this.cfBean = cfBean;
    }

    @Override
    public void onClick(View v) {
        // Points the shared praiseIv at the icon actually tapped, since convert leaves it on the
        // last bound row; the icon's selected state is not changed here.
        cityAdapter2.fragment.praiseIv = (android.widget.ImageView) v;
        TouristApi.addPraise(cityAdapter2.fragment.activity,cityAdapter2.fragment,cfBean.cf_id,"1");
    }
}
