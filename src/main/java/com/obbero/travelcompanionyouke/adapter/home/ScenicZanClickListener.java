/*
 * Handles the like button on a scenic card. After LoginChecker.checkLogin passes, it reports
 * onScenicItem with code "1" and sm_id and then toggles sc_zan's selected state. A failed check
 * changes nothing.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.model.ScenicBean;

class ScenicZanClickListener implements View.OnClickListener{
       final   ScenicBean bean; final HomeScAdapter adapter ; final HomeScAdapter.ItemHolder holder;
       ScenicZanClickListener(HomeScAdapter adapter, HomeScAdapter.ItemHolder holder,ScenicBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
           if (LoginChecker.checkLogin(adapter.context)){
               if (adapter.itemClickListener != null) {
                 adapter.itemClickListener.onScenicItem(holder.getAdapterPosition(),"1",bean.sm_id);
               }
               // The flip runs whether or not a listener is set, so repeated taps alternate the
               // icon locally.
               if (holder.sc_zan.isSelected()){
                   holder.sc_zan.setSelected(false);
               }else {
                   holder.sc_zan.setSelected(true);
               }
           }
    }
}
