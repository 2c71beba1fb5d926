/*
 * Sends a tap on a scenic card to the scenic adapter's itemClickListener through onScenicItem,
 * with code "2" and sm_id. If no listener is set, the tap is ignored.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import com.obbero.travelcompanionyouke.model.ScenicBean;

class ScenicItemClickListener implements View.OnClickListener{
    final   ScenicBean bean; final HomeScAdapter adapter ; final HomeScAdapter.ItemHolder holder;
    ScenicItemClickListener(HomeScAdapter adapter, HomeScAdapter.ItemHolder holder,ScenicBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
               // The position comes from the holder at tap time and can be -1 (NO_POSITION) while
               // the list is updating.
               adapter.itemClickListener.onScenicItem(holder.getAdapterPosition(),"2",bean.sm_id);
        }
    }
}
