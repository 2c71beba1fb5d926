/*
 * Handles the like button on a city card. Only when LoginChecker.checkLogin passes does it report
 * onCityItem with code "1" and cf_id, and then flip the button's selected state.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.model.CfBean;

class CityZanClickListener implements View.OnClickListener{
       final   CfBean bean; final HomeCityAdapter adapter ; final HomeCityAdapter.ItemHolder holder;
       CityZanClickListener(HomeCityAdapter adapter, HomeCityAdapter.ItemHolder holder,CfBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
           if (LoginChecker.checkLogin(adapter.context)){
               if (adapter.listener != null) {
                   adapter.listener.onCityItem(holder.getAdapterPosition(),"1",bean.cf_id);
               }
               // The selected state flips whether or not a listener is set, so the icon changes
               // even when nothing is reported.
               if (holder.city_zan.isSelected()){
                   holder.city_zan.setSelected(false);
               }else {
                   holder.city_zan.setSelected(true);
               }
           }
    }
}
