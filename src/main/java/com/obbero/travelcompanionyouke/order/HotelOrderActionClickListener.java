/*
 * Click handler for one hotel order row's action button, with the row's state and order bean fixed
 * when the adapter binds the row.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.appraise.AppOrderActivity;
import com.obbero.travelcompanionyouke.model.HotelOrderBean;
import com.obbero.travelcompanionyouke.request.TouristApi;

class HotelOrderActionClickListener implements View.OnClickListener{

    final MyHotelOrderAdapter adapter;
    final String state;
    final HotelOrderBean bean;

    HotelOrderActionClickListener(MyHotelOrderAdapter myHotelOrderAdapter, String state, HotelOrderBean bean) {
        adapter = myHotelOrderAdapter;
        this.state = state;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Only states "1" and "9" act: "1" sends the arrive-pay request with the fragment as
        // result callback, "9" opens AppOrderActivity for this order, and any other state does
        // nothing.
        if("1".equals(state)){
            TouristApi.reservationArrivePay(adapter.fragment.activity,adapter.fragment,bean.ho_id);
        }else if("9".equals(state)){
            AppOrderActivity.start(adapter.fragment.activity,bean.ho_id,"","2");
        }
    }
}
