/*
 * Row click handler that opens HotelOrderDetailActivity for its bound order, using the owning
 * fragment's activity as the context and the bean's ho_id.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;

import com.obbero.travelcompanionyouke.model.HotelOrderBean;

class HotelOrderDetailClickListener implements View.OnClickListener{
    
    final MyHotelOrderAdapter adapter;
    final HotelOrderBean bean;
    HotelOrderDetailClickListener(MyHotelOrderAdapter myHotelOrderAdapter, HotelOrderBean bean) {
        adapter = myHotelOrderAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        HotelOrderDetailActivity.start(adapter.fragment.activity,bean.ho_id);
    }
}
