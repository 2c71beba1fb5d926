/*
 * Opens the ticket detail screen for the clicked record, passing its qgp_id as a string together
 * with the fixed arguments "1" and "0".
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideDetailActivity;
import com.obbero.travelcompanionyouke.model.TicketBean;

class TicketItemClickListener implements View.OnClickListener {

    final CollectTicketAdapter adapter;

    final TicketBean bean;

    TicketItemClickListener(CollectTicketAdapter adapter, TicketBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        TicketGuideDetailActivity.start(adapter.fragment.activity, "" + this.bean.qgp_id, "1", "0");
    }
}
