/*
 * Handles the like button on a HomeTicketAdapter card, using the adapter's context for the login
 * check and its ErrorCallback listener for reporting.
 */
package com.obbero.travelcompanionyouke.adapter.home;

import android.view.View;

import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.model.TicketBean;

/**
 * Ticket like: after the login check it calls onItemAction with section "6", qgp_id and "1" for a
 * like.
 */
class TicketZanClickListener implements View.OnClickListener{
    final TicketBean bean;
    final HomeTicketAdapter adapter;
    final HomeTicketAdapter.ItemHolder holder;
    TicketZanClickListener(HomeTicketAdapter adapter, HomeTicketAdapter.ItemHolder holder,TicketBean bean){
        this.adapter = adapter;
        this.bean=bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkLogin(adapter.context)) {//点赞
            if (adapter.listener != null) {
                adapter.listener.onItemAction(holder.getAdapterPosition(),"6",bean.qgp_id,"1");
            }
            // The icon flips even when no listener is set, and only after a successful login
            // check. The next onBindViewHolder resets it from praiseIsShow.
            if (holder.zan.isSelected()){
                holder.zan.setSelected(false);
            }else {
                holder.zan.setSelected(true);
            }
        }
    }
}
