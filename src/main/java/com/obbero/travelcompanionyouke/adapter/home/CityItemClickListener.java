/*
 * Sends a tap on a city card to the city adapter's listener through onCityItem, with code "2" and
 * the bean's cf_id. If no listener is set, the tap does nothing.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import com.obbero.travelcompanionyouke.model.CfBean;

class CityItemClickListener implements View.OnClickListener{
    final   CfBean bean; final HomeCityAdapter adapter ; final HomeCityAdapter.ItemHolder holder;
    CityItemClickListener(HomeCityAdapter adapter, HomeCityAdapter.ItemHolder holder,CfBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The position is read from the holder at tap time, so it can be -1 (NO_POSITION)
            // while the list is updating.
            adapter.listener.onCityItem(holder.getAdapterPosition(),"2",bean.cf_id);
        }
    }
}
