/*
 * Sends a praise request with argument "3" for a guide's id and flips the row's praise icon.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.view.View;
import android.widget.ImageView;

import com.obbero.travelcompanionyouke.model.GuideBean;
import com.obbero.travelcompanionyouke.request.TouristApi;

class GuidePraiseClickListener implements View.OnClickListener{
    final GuideAdapter guideAdapter;
    final GuideBean guideBean;
    final ImageView imageView;

    GuidePraiseClickListener(GuideAdapter guideAdapter, GuideBean guideBean, ImageView imageView) {
        this.guideAdapter = guideAdapter;
        this.guideBean = guideBean;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // The icon captured at bind time is flipped right after the request is sent, without a
        // login check and without waiting for the result.
        TouristApi.addPraise(guideAdapter.fragment.activity,guideAdapter.fragment,guideBean.id,"3");
        if (imageView.isSelected()) {
            imageView.setSelected(false);
        } else {
            imageView.setSelected(true);
        }
    }
}
