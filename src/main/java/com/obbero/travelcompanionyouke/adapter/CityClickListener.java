/*
 * Handles a tap on a city row by reporting the live adapter position, type code "2", and the
 * city's id and name to the adapter's listener, then selecting the row.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import com.obbero.travelcompanionyouke.model.CityBean;

class CityClickListener implements View.OnClickListener {
    final CityAdapter adapter;
    final CityAdapter.ItemHolder holder;
    final CityBean bean;
    final int position;

    CityClickListener(CityAdapter adapter, CityAdapter.ItemHolder holder, CityBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemAction(holder.getAdapterPosition(), "2",
                    bean.city_id, bean.city_name);
            // This uses the index captured at bind time, not the live position passed above, and
            // is skipped entirely when no listener is set.
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
