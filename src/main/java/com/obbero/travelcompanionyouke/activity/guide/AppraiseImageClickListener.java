/*
 * On a tap in a review's nine-image grid, copies each picture URL of the captured AppraiseBean, in
 * order, into a new list and starts ViewPagerActivity at the tapped index.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.viewpager.ViewPagerActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.view.ninegrid.NineGridlayout;

import java.util.ArrayList;

class AppraiseImageClickListener implements NineGridlayout.ImageClickListener {
    final AppraiseAdapter2 adapter;
    final AppraiseBean bean;

    AppraiseImageClickListener(AppraiseAdapter2 adapter, AppraiseBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onItemClick(View view, int position) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < bean.pictures.size(); i++) {
            // Adding at index i keeps list positions aligned with pictures, so the tapped position
            // picks the same image in the viewer.
            list.add(i, bean.pictures.get(i).getUrl());
        }
        ViewPagerActivity.start(BaseActivity.appContext, list, position);
    }
}
