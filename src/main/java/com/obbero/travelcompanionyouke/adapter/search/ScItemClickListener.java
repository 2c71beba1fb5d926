/*
 * Click handler that SearchScAdapter attaches to each scenic row's home_item_sc container,
 * capturing the adapter, holder and bean at bind time.
 */
package com.obbero.travelcompanionyouke.adapter.search;

import android.view.View;

import com.obbero.travelcompanionyouke.model.ScenicBean;

/**
 * Reports a scenic row click through itemClickListener.onScenicItem, passing holder.getAdapterPosition()
 * and the spot's sm_id.
 */
class ScItemClickListener implements View.OnClickListener {
    final SearchScAdapter adapter;
    final SearchScAdapter.ItemHolder holder;
    final ScenicBean bean;

    ScItemClickListener(SearchScAdapter adapter, SearchScAdapter.ItemHolder holder, ScenicBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while the adapter has no itemClickListener.
        if (adapter.itemClickListener != null) {
            // getAdapterPosition is read when clicked, so it reflects later moves and can be
            // NO_POSITION (-1) during a pending layout.
            adapter.itemClickListener.onScenicItem(holder.getAdapterPosition(), bean.sm_id);
        }
    }
}
