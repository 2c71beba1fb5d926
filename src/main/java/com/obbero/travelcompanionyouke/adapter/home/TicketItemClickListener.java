package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import com.obbero.travelcompanionyouke.model.TicketBean;

/**
 * Ticket card tap calls onItemAction with section "6", qgp_id and "2". No login check, and nothing
 * happens without a listener.
 */
class TicketItemClickListener implements View.OnClickListener{
     final TicketBean bean;
     final HomeTicketAdapter adapter;
     final HomeTicketAdapter.ItemHolder holder;
     TicketItemClickListener(HomeTicketAdapter adapter, HomeTicketAdapter.ItemHolder holder, TicketBean bean){
        this.adapter = adapter;
        this.bean=bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemAction(holder.getAdapterPosition(),"6",bean.qgp_id,"2");
        }
    }
}
