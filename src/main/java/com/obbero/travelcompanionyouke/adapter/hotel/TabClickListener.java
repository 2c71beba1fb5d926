/*
 * Reports a tap on a HotelBean tab item to the tab adapter's listener as its current position, the
 * literal "1" and hsi_id; with no listener the tap does nothing.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.view.View;

import com.obbero.travelcompanionyouke.model.HotelBean;

class TabClickListener implements View.OnClickListener{
    final HotelTabAdapter adapter;
    final HotelTabAdapter.ItemHolder holder;
    final HotelBean bean;
    TabClickListener(HotelTabAdapter adapter, HotelTabAdapter.ItemHolder holder, HotelBean bean){
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // Concatenating with "" passes hsi_id on as a String whatever its declared type.
            adapter.listener.onItemAction(holder.getAdapterPosition(),"1",bean.hsi_id+"");
        }
    }
}
