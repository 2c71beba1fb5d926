/*
 * Forwards a tap on an item to the adapter's listener with the live adapter position, type code
 * "7" and the item's am_type; with no listener the tap is ignored.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import com.obbero.travelcompanionyouke.model.FjBean;

class FgClickListener implements View.OnClickListener {
    final FgAdapter adapter;
    final FgAdapter.ItemHolder holder;
    final FjBean bean;


    FgClickListener(FgAdapter adapter, FgAdapter.ItemHolder holder, FjBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemAction(holder.getAdapterPosition(), "7", bean.am_type);
        }
    }
}
