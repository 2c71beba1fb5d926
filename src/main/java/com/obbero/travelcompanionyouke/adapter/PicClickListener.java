package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

class PicClickListener implements View.OnClickListener {
    final PicAdapter adapter;
    final PicAdapter.ItemHolder holder;


    PicClickListener(PicAdapter adapter, PicAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only holder.getAdapterPosition() is passed on. With no listener the click is ignored.
        if (adapter.listener != null) {
            adapter.listener.onItemAction(holder.getAdapterPosition());
        }
    }
}
