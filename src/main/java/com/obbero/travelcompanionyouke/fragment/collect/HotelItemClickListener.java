/*
 * Opens the hotel detail screen for the clicked collected hotel, passing its hm_id together with
 * the fixed arguments "1" and "0".
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.hotel.HotelDetailActivity;
import com.obbero.travelcompanionyouke.model.HotelBean;

class HotelItemClickListener implements View.OnClickListener {

    final CollectHotelAdapter adapter;

    final HotelBean bean;

    HotelItemClickListener(CollectHotelAdapter adapter, HotelBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        HotelDetailActivity.start(adapter.fragment.activity, bean.hm_id, "1", "0");
    }
}
