/*
 * Forwards a tap on a VideoBean item to the photo adapter's listener, passing its current
 * position, the literal "2", its tgd_type and its belong_id; without a listener nothing happens.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.view.View;

import com.obbero.travelcompanionyouke.model.VideoBean;

class PhotoClickListener implements View.OnClickListener{
    final HotelPhotoAdapter adapter;
    final HotelPhotoAdapter.ItemHolder holder;
    final VideoBean video;
    PhotoClickListener(HotelPhotoAdapter adapter, HotelPhotoAdapter.ItemHolder holder, VideoBean video){
        this.adapter = adapter;
        this.holder = holder;
        this.video = video;
    }
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // getAdapterPosition is read at tap time, so it reflects moves since binding, and it
            // is -1 if the item has left the adapter.
            adapter.listener.onItemAction(holder.getAdapterPosition(),"2",video.tgd_type,video.belong_id);
        }
    }
}
