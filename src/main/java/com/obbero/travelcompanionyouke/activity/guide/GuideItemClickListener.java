/*
 * Opens GmDetailActivity for the tapped guide, passing its id as text and "1" for type gm or "2"
 * for type cm.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.view.View;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.GuideBean;

class GuideItemClickListener implements View.OnClickListener {
    final GmAdapter adapter;
    final GuideBean guide;

    GuideItemClickListener(GmAdapter adapter, GuideBean guide) {
        this.adapter = adapter;
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        // Any other type, including null, opens nothing.
        if ("gm".equals(guide.type)) {
            GmDetailActivity.start(BaseActivity.appContext, guide.id + "", "1");
        } else if ("cm".equals(guide.type)) {
            GmDetailActivity.start(BaseActivity.appContext, guide.id + "", "2");
        }
    }
}
