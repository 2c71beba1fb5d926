/*
 * Starts AppOrderActivity from an order's review button and chooses two code arguments from the
 * order type. The adapter passes orderId as the same o_id it read from this order.
 */
package com.obbero.travelcompanionyouke.order;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.appraise.AppOrderActivity;
import com.obbero.travelcompanionyouke.model.OrderBean;

class ReviewClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final OrderBean order;
    final String orderId;

    ReviewClickListener(OrderAdapter adapter, OrderBean order, String orderId) {
        this.adapter = adapter;
        this.order = order;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        // Types "1" and "2" pass "gm" and "1", type "3" passes "cm" and "1", and type "5" passes
        // "cm" and "6". Any other type does nothing.
        if ("1".equals(order.o_order_type) || "2".equals(order.o_order_type)) {
            AppOrderActivity.start(adapter.orderFragment.activity, orderId, "gm", "1");
        } else if ("3".equals(order.o_order_type)) {
            AppOrderActivity.start(adapter.orderFragment.activity, orderId, "cm", "1");
        } else if("5".equals(order.o_order_type)){
            AppOrderActivity.start(adapter.orderFragment.activity, orderId, "cm", "6");
        }
    }
}
