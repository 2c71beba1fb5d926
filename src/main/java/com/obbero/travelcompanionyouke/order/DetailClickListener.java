/*
 * Opens an order's detail screen when its row is tapped. Type "5" orders go to
 * TicketOrDetailActivity with an empty third argument, and every other type goes to
 * MyOrderDetailActivity, both using the host fragment's activity and the order id.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;

import com.obbero.travelcompanionyouke.model.OrderBean;
import com.obbero.travelcompanionyouke.order.ticket.TicketOrDetailActivity;

class DetailClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final OrderBean order;

    DetailClickListener(OrderAdapter adapter, OrderBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if("5".equals(order.o_order_type))
            TicketOrDetailActivity.launch(adapter.orderFragment.activity,order.o_id,"");
        else
        MyOrderDetailActivity.start(adapter.orderFragment.activity, order.o_id);
    }
}
