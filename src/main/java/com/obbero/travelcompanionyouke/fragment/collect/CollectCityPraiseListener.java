/*
 * Sends a like request for one city row through TouristApi.addPraise, with the bean's cf_id and
 * "1", and the fragment as the callback.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.view.View;

import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.model.CfBean;

class CollectCityPraiseListener implements View.OnClickListener {

    CollectCityPraiseListener(final CollectCityAdapter adapter, final CfBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    final CollectCityAdapter adapter;
    final CfBean bean;

    @Override public void onClick(View v) {
        // Binding leaves likeButton on whichever row was bound last, so the tapped view is stored
        // first and the field names the button that was actually pressed.
        adapter.fragment.likeButton = (android.widget.ImageView) v;
        TouristApi.addPraise(adapter.fragment.activity, adapter.fragment, bean.cf_id, "1");//点赞
    }
}
