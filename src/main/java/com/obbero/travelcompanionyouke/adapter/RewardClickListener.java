package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import com.obbero.travelcompanionyouke.model.RewardBean;

class RewardClickListener implements View.OnClickListener {

    final RewardAdapter adapter;
    final int position;
    final RewardAdapter.ItemHolder holder;
    final RewardBean bean;


    RewardClickListener(RewardAdapter adapter, int position, RewardAdapter.ItemHolder holder, RewardBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Unlike the other listeners, the selection moves before the callback, and notifyDataSetChanged runs
        // even with no listener. The callback therefore sees the new position.
        adapter.selectedPosition = position;
        if (adapter.listener != null) {
            adapter.listener.onItemAction(holder.getAdapterPosition(), bean.reward_amount);
        }
        adapter.notifyDataSetChanged();
    }
}
