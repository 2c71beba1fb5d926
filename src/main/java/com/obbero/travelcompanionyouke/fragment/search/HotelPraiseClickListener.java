/*
 * On a tap, and only when LoginChecker.checkLogin returns true for the activity, sends a praise
 * request with hm_id and "5", then flips the icon's selected state.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.view.View;
import android.widget.ImageView;

import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.LoginChecker;

class HotelPraiseClickListener implements View.OnClickListener{
    final HotelAdapter hotelAdapter;
    final HotelBean hotelBean;
    final ImageView imageView;

    HotelPraiseClickListener(HotelAdapter hotelAdapter, HotelBean hotelBean, ImageView imageView) {
        this.hotelAdapter = hotelAdapter;
        this.hotelBean = hotelBean;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // When the check fails nothing happens here, so the icon keeps its state.
        if (LoginChecker.checkLogin(hotelAdapter.fragment.activity)) {
            TouristApi.addPraise(hotelAdapter.fragment.activity, hotelAdapter.fragment, hotelBean.hm_id, "5");
            // The flip happens right after sending, not after the response.
            if (imageView.isSelected()) {
                imageView.setSelected(false);
            } else {
                imageView.setSelected(true);
            }
        }
    }
}
