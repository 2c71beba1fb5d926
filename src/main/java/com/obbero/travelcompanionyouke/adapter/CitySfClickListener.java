/*
 * Handles a tap on a province row by reporting the live adapter position, type code "1", and the
 * province id and name to the adapter's listener, then recording the row as selected.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import com.obbero.travelcompanionyouke.model.CitySfBean;

class CitySfClickListener implements View.OnClickListener {
    final CitySfAdapter adapter;
    final CitySfAdapter.ItemHolder holder;
    final CitySfBean bean;
    final int position;


    CitySfClickListener(CitySfAdapter adapter, CitySfAdapter.ItemHolder holder, CitySfBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemAction(holder.getAdapterPosition(), "1",
                    bean.province_id, bean.province_name);
            adapter.selectedPosition = position;
            // Redraws every row so both the old and the new selection refresh; it is skipped,
            // along with the selection, when no listener is set.
            adapter.notifyDataSetChanged();
        }
    }
}
