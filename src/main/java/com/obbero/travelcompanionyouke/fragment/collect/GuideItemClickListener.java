/*
 * Opens the guide detail screen for the clicked record, passing "1" for type "gm" and "2" for type
 * "cm".
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.model.GuideBean;

class GuideItemClickListener implements View.OnClickListener {

    final CollectGuideAdapter adapter;

    final GuideBean bean;

    GuideItemClickListener(CollectGuideAdapter adapter, GuideBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Any other type, including null, does nothing. Comparing constant-first avoids a null
        // dereference.
        if ("gm".equals(this.bean.type)) {
            GmDetailActivity.start(adapter.fragment.activity, "" + this.bean.id, "1");
        } else if ("cm".equals(this.bean.type)) {
            GmDetailActivity.start(adapter.fragment.activity, "" + this.bean.id, "2");
        }
    }
}
