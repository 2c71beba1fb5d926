/*
 * Sends a praise request for one guide, with "4" for type cm and "3" for any other type, using
 * GmActivity as the response callback, then flips the icon's selected state.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.view.View;
import android.widget.ImageView;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.request.TouristApi;

class PraiseClickListener implements View.OnClickListener {
    final GmAdapter adapter;
    final GuideBean guide;
    final ImageView zanView;

    PraiseClickListener(GmAdapter adapter, GuideBean guide, ImageView zanView) {
        this.adapter = adapter;
        this.guide = guide;
        this.zanView = zanView;
    }

    @Override
    public void onClick(View v) {
        TouristApi.addPraise(BaseActivity.appContext, adapter.activity, guide.id, "cm".equals(guide.type) ? "4" : "3");
        // The flip happens right after sending, without waiting for the response handled in
        // GmActivity.onDataLoaded.
        if (zanView.isSelected()) {
            zanView.setSelected(false);
        } else {
            zanView.setSelected(true);
        }
    }
}
