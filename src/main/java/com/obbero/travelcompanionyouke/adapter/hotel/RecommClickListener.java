/*
 * Passes a tap on a SaBean item to the adapter's listener as its current position, the literal "1"
 * and its sa_id; taps are ignored while no listener is set.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.view.View;

import com.obbero.travelcompanionyouke.model.SaBean;

class RecommClickListener implements View.OnClickListener{
    final HotelRecommAdapter adapter;
    final HotelRecommAdapter.ItemHolder holder;
    final SaBean sa;
    RecommClickListener(HotelRecommAdapter adapter, HotelRecommAdapter.ItemHolder holder, SaBean sa){
        this.adapter = adapter;
        this.holder = holder;
        this.sa = sa;
    }
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemAction(holder.getAdapterPosition(),"1",sa.sa_id);
        }
    }
}
