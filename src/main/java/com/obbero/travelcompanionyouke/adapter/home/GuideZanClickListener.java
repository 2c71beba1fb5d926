/*
 * Handles the like button on a guide card. After LoginChecker.checkLogin passes, it reports
 * onGuideItem with code "2" and gm_id and then toggles guide_zan's selected state. A failed check
 * leaves both untouched.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.model.GmBean;

class GuideZanClickListener implements View.OnClickListener{
       final   GmBean bean; final HomeGuideAdapter adapter ; final HomeGuideAdapter.ItemHolder holder;
       GuideZanClickListener(HomeGuideAdapter adapter, HomeGuideAdapter.ItemHolder holder,GmBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean=bean;
    }

    @Override
    public void onClick(View v) {
           if (LoginChecker.checkLogin(adapter.context)){
               if (adapter.itemClickListener != null) {
                   adapter.itemClickListener.onGuideItem(holder.getAdapterPosition(),"2",bean.gm_id);
               }
               // Flipping isSelected works in both directions, so repeated taps alternate the
               // icon. The flip happens even when no listener is set.
               if (holder.guide_zan.isSelected()){
                   holder.guide_zan.setSelected(false);
               }else {
                   holder.guide_zan.setSelected(true);
               }
           }
    }
}
