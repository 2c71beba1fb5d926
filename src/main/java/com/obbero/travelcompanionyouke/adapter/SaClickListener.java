package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import com.obbero.travelcompanionyouke.model.SaBean;

class SaClickListener implements View.OnClickListener {
    final SaAdapter adapter;
    final SaAdapter.ItemHolder holder;
    final SaBean bean;


    SaClickListener(SaAdapter adapter, SaAdapter.ItemHolder holder, SaBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Reports sa_id with code "1". Selection is not tracked, and a click with no listener is
        // dropped.
        if (adapter.listener != null) {
            adapter.listener.onItemAction(holder.getAdapterPosition(), "1", bean.sa_id);
        }
    }
}
