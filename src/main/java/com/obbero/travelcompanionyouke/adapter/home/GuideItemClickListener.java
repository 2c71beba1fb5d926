/*
 * Sends a tap on a guide card to the guide adapter's itemClickListener through onGuideItem, with
 * code "1" and gm_id. If no listener is set, the tap is ignored.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import com.obbero.travelcompanionyouke.model.GmBean;

class GuideItemClickListener implements View.OnClickListener{
    final   GmBean bean; final HomeGuideAdapter adapter ; final HomeGuideAdapter.ItemHolder holder;
    GuideItemClickListener(HomeGuideAdapter adapter, HomeGuideAdapter.ItemHolder holder,GmBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            // The position comes from the holder at tap time, not at bind time, so it follows any
            // moves made since binding.
            adapter.itemClickListener.onGuideItem(holder.getAdapterPosition(),"1",bean.gm_id);
        }
    }
}
