/*
 * Pay button handler for a hotel order row: a click starts WXPayEntryActivity with code "2", the
 * order's id, amount, state and order number, and an empty last argument. The bean and state are
 * fixed when the row is bound.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;

import com.obbero.travelcompanionyouke.model.HotelOrderBean;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;

class HotelOrderPayClickListener implements View.OnClickListener {
    
    final MyHotelOrderAdapter adapter;
    final HotelOrderBean bean;
    final String state;

    HotelOrderPayClickListener(MyHotelOrderAdapter myHotelOrderAdapter, HotelOrderBean bean, String state) {
        adapter = myHotelOrderAdapter;
        this.bean = bean;
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        WXPayEntryActivity.start(adapter.fragment.activity, "2", bean.ho_id, bean.ho_order_amount, state,bean.ho_order_no,"");
    }
}
