/*
 * Sends a tap on a hotel card to the hotel adapter's itemClickListener through onHotelItem, with
 * code "2" and hm_id. If no listener is set, the tap is ignored.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import com.obbero.travelcompanionyouke.model.HotelBean;

class HotelItemClickListener implements View.OnClickListener{
    final   HotelBean bean; final HomeHotelAdapter adapter ; final HomeHotelAdapter.ItemHolder holder;
    HotelItemClickListener(HomeHotelAdapter adapter, HomeHotelAdapter.ItemHolder holder,HotelBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // The position is read at tap time, so it can be -1 (NO_POSITION) while the holder's
            // position is pending.
            adapter.itemClickListener.onHotelItem(holder.getAdapterPosition(),"2",bean.hm_id);
        }
    }
}
