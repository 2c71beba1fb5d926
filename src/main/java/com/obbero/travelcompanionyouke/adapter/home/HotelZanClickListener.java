/*
 * Handles the like button on a hotel card. After LoginChecker.checkLogin passes, it reports
 * onHotelItem with code "1" and hm_id and then toggles hotel_zan's selected state. A failed check
 * changes nothing.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.model.HotelBean;

class HotelZanClickListener implements View.OnClickListener{
       final   HotelBean bean; final HomeHotelAdapter adapter ; final HomeHotelAdapter.ItemHolder holder;
       HotelZanClickListener(HomeHotelAdapter adapter, HomeHotelAdapter.ItemHolder holder,HotelBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
           if (LoginChecker.checkLogin(adapter.context)){
               if (adapter.itemClickListener != null) {
                   adapter.itemClickListener.onHotelItem(holder.getAdapterPosition(),"1",bean.hm_id);
               }
               // The icon flips even when no listener is set, so the visible state can change
               // without anything being reported.
               if (holder.hotel_zan.isSelected()){
                   holder.hotel_zan.setSelected(false);
               }else {
                   holder.hotel_zan.setSelected(true);
               }
           }
    }
}
