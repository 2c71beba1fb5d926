/*
 * Sends a praise request with type code "3" for the clicked guide. Before that, it points the
 * fragment's likeButton at the tapped icon.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.view.View;

import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.model.GuideBean;

class GuideCollectClickListener implements View.OnClickListener {

    final CollectGuideAdapter adapter;

    final GuideBean bean;

    GuideCollectClickListener(CollectGuideAdapter adapter, GuideBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Set before the request so that likeButton refers to the tapped icon rather than to the
        // last row bound.
        adapter.fragment.likeButton = (android.widget.ImageView) v;
        TouristApi.addPraise(adapter.fragment.activity, adapter.fragment, this.bean.id, "3");
    }
}
