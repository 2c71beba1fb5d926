/*
 * Forwards a tap on a room row to the order adapter's listener, passing the room's hr_id,
 * surplus_room and hr_pay_type. It then marks that row as selected and rebinds the whole list.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.view.View;

import com.obbero.travelcompanionyouke.model.HotelBean;

class OrderClickListener implements View.OnClickListener{
    final HotelOrderAdapter adapter;
    final HotelOrderAdapter.ItemHolder holder;
    final int position;
    final HotelBean bean;
    OrderClickListener(HotelOrderAdapter adapter, HotelOrderAdapter.ItemHolder holder, HotelBean bean, int position){
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // getAdapterPosition gives the row's current position, while selectedPosition takes
            // the position captured at bind time; with no listener, the selection does not change
            // either.
            adapter.listener.onItemAction(holder.getAdapterPosition(),bean.hr_id,bean.surplus_room,bean.hr_pay_type);
            adapter.selectedPosition = position;
            // A full rebind lets the previously selected row be redrawn as well.
            adapter.notifyDataSetChanged();
        }
    }
}
