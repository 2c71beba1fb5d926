/*
 * Opens the detail screen for a tapped hotel list row. It passes the hotel's hm_id, the list
 * activity's current hotelType and the fixed value "1".
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.view.View;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.HotelBean;

final class HotelDetailClickListener implements View.OnClickListener {
    final HotelListAdapter adapter;
    final HotelBean hotel;

    HotelDetailClickListener(HotelListAdapter adapter, HotelBean hotel) {
        this.adapter = adapter;
        this.hotel = hotel;
    }

    @Override
    public void onClick(View v) {
        //跳转到酒店详情
        HotelDetailActivity.start(BaseActivity.appContext, hotel.hm_id, adapter.activity.hotelType, "1");
    }
}
