/*
 * Starts the payment screen from an order's send button. It passes the host activity, the order's
 * id, payable amount, state and number, and an empty last argument.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;

import com.obbero.travelcompanionyouke.model.OrderBean;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;

class PayClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final OrderBean order;

    PayClickListener(OrderAdapter adapter, OrderBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The second argument is "3" for type "5" orders and "1" for every other type.
        if("5".equals(order.o_order_type))
            WXPayEntryActivity.start(adapter.orderFragment.activity, "3", order.o_id, order.o_order_should_amount, order.o_state, order.o_order_no, "");
        else
            WXPayEntryActivity.start(adapter.orderFragment.activity, "1", order.o_id, order.o_order_should_amount, order.o_state, order.o_order_no, "");

    }
}
