package com.obbero.travelcompanionyouke.adapter;

import android.view.View;

import com.obbero.travelcompanionyouke.model.VideoBean;

class VideoClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final VideoAdapter.ItemHolder holder;
    final VideoBean bean;


    VideoClickListener(VideoAdapter adapter, VideoAdapter.ItemHolder holder, VideoBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Passes tgd_type and belong_id together with code "2". Nothing else happens, and without
        // a listener the click is ignored.
        if (adapter.listener != null) {
            adapter.listener.onItemAction(holder.getAdapterPosition(), "2", bean.tgd_type, bean.belong_id);
        }
    }
}
