/*
 * Handles a tap on a hotel row's like icon. When the login check passes, it sends a praise request
 * with type code "5" and flips the icon's selection.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.view.View;
import android.widget.ImageView;

import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.model.HotelBean;

class HotelCollectClickListener implements View.OnClickListener {

    final CollectHotelAdapter adapter;

    final HotelBean bean;

    /**
     * The row's like icon, captured at bind time. This listener flips that icon rather than the
     * clicked view v.
     */
    final ImageView zanIcon;

    HotelCollectClickListener(CollectHotelAdapter adapter, HotelBean bean, ImageView zanIcon) {
        this.adapter = adapter;
        this.bean = bean;
        this.zanIcon = zanIcon;
    }

    @Override
    public void onClick(View v) {
        // If the check fails, neither the request nor the icon change happens.
        if (LoginChecker.checkLogin(adapter.fragment.activity)) {
            TouristApi.addPraise(adapter.fragment.activity, adapter.fragment, bean.hm_id, "5");
            if (zanIcon.isSelected()) {
                zanIcon.setSelected(false);
            } else {
                zanIcon.setSelected(true);
            }
        }
    }
}
