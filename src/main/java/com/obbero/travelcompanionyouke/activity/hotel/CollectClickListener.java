/*
 * Handles the favourite icon on a hotel list row. For a logged-in user it sends a request tied to
 * the hotel's hm_id and flips the icon's selected state.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.view.View;
import android.widget.ImageView;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.LoginChecker;

final class CollectClickListener implements View.OnClickListener {
    final HotelListAdapter adapter;
    final HotelBean hotel;
    final ImageView favoriteView;

    CollectClickListener(HotelListAdapter adapter, HotelBean hotel, ImageView favoriteView) {
        this.adapter = adapter;
        this.hotel = hotel;
        this.favoriteView = favoriteView;
    }

    @Override
    public void onClick(View v) {
        // If the login check fails, nothing is sent and the icon keeps its state.
        if(LoginChecker.checkLogin(BaseActivity.appContext)) {
            TouristApi.addPraise(BaseActivity.appContext, adapter.activity, hotel.hm_id, "5");
            // The icon is toggled right away, without waiting for the result of the request.
            if (favoriteView.isSelected()) {
                favoriteView.setSelected(false);
            } else {
                favoriteView.setSelected(true);
            }
        }
    }
}
