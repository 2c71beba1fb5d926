/*
 * Opens HotelDetailActivity for a tapped hotel row with its hm_id and the fixed arguments "1" and
 * "0"; HotelAdapter attaches it to the whole row.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.hotel.HotelDetailActivity;
import com.obbero.travelcompanionyouke.model.HotelBean;

class HotelDetailClickListener implements View.OnClickListener{
    final HotelAdapter hotelAdapter;
    final HotelBean hotelBean;

    HotelDetailClickListener(HotelAdapter hotelAdapter, HotelBean hotelBean) {
        this.hotelAdapter = hotelAdapter;
        this.hotelBean = hotelBean;
    }

    @Override
    public void onClick(View v) {
        HotelDetailActivity.start(hotelAdapter.fragment.activity, hotelBean.hm_id, "1","0");
    }
}
