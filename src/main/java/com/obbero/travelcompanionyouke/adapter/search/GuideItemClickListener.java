/*
 * Click handler that SearchGuideAdapter attaches to a guide row's container, holding the adapter,
 * the holder and the bean captured at bind time.
 */
package com.obbero.travelcompanionyouke.adapter.search;

import android.view.View;

import com.obbero.travelcompanionyouke.model.GmBean;

/**
 * Reports a guide row click through the adapter's itemClickListener.onGuideItem, passing
 * holder.getAdapterPosition() and the guide's gm_id.
 */
class GuideItemClickListener implements View.OnClickListener {
    final SearchGuideAdapter adapter;
    final SearchGuideAdapter.ItemHolder holder;
    final GmBean bean;

    GuideItemClickListener(SearchGuideAdapter adapter, SearchGuideAdapter.ItemHolder holder, GmBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // With no listener set on the adapter, the click is ignored.
        if (adapter.itemClickListener != null) {
            // The position is read at click time, so it follows moves since binding; it can be
            // RecyclerView.NO_POSITION (-1) while a layout is pending.
            adapter.itemClickListener.onGuideItem(holder.getAdapterPosition(), bean.gm_id);
        }
    }
}
