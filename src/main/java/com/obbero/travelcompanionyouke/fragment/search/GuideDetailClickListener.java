/*
 * Opens GmDetailActivity for a tapped guide row, choosing the second argument from the guide's
 * type.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.model.GuideBean;

class GuideDetailClickListener implements View.OnClickListener{
    final GuideAdapter guideAdapter;
    final GuideBean guideBean;

    GuideDetailClickListener(GuideAdapter guideAdapter, GuideBean guideBean) {
        this.guideAdapter = guideAdapter;
        this.guideBean = guideBean;
    }

    @Override
    public void onClick(View v) {
        // "gm" passes "1" and "cm" passes "2"; any other type, null included, opens nothing.
        if ("gm".equals(guideBean.type)) {
            // The id is turned into text by concatenation.
            GmDetailActivity.start(guideAdapter.fragment.activity,""+guideBean.id,"1");
        }else if("cm".equals(guideBean.type)){

            GmDetailActivity.start(guideAdapter.fragment.activity,""+guideBean.id,"2");
    
        }
    }
}
