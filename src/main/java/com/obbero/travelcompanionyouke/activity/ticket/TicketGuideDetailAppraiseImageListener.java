/*
 * Opens ViewPagerActivity on a review's pictures when one cell of its nine-grid is tapped. It
 * copies each picture URL into a new list in order and passes the tapped position, so the pager
 * starts on that picture.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.viewpager.ViewPagerActivity;
import com.obbero.travelcompanionyouke.model.AppraiseBean;
import com.obbero.travelcompanionyouke.view.ninegrid.NineGridlayout;

import java.util.ArrayList;

class TicketGuideDetailAppraiseImageListener implements NineGridlayout.ImageClickListener {
    final TicketGuideDetailAppraiseAdapter adapter;
    final AppraiseBean bean;

    TicketGuideDetailAppraiseImageListener(TicketGuideDetailAppraiseAdapter adapter, AppraiseBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onItemClick(View view, int position) {
        ArrayList<String> data = new ArrayList<String>();
        for (int i = 0; i < bean.pictures.size(); i++) {
            data.add(i, bean.pictures.get(i).getUrl());
        }
        ViewPagerActivity.start(adapter.activity, data, position);
    }
}
