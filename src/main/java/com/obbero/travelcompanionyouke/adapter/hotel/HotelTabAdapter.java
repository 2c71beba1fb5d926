/*
 * Shows hotel tags as rows of an image and a name. setHotels replaces the list. Each bind reads
 * the bean at its position, sets the name, and loads the image URL through DraweeUtils. It then
 * attaches a TabClickListener built with the adapter, holder and bean.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.util.DraweeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店详情标签Adapter
 */
public class HotelTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HotelBean> hotels;
    ErrorCallback listener;

    /**
     * The list starts empty, so the adapter reports zero rows until setHotels supplies data.
     */
    public HotelTabAdapter(Context context) {
        this.context = context;
        if (hotels == null) hotels = new ArrayList<>();
    }

    /**
     * Keeps the given list by reference and sends no change notification, so the caller must
     * refresh the view. Passing null would make getItemCount throw.
     */
    public void setHotels(List<HotelBean> hotels) {
        this.hotels =hotels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_detail_tab, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final HotelBean bean = hotels.get(i);
        final ItemHolder holder = (ItemHolder) viewHolder;
        holder.rmitem_tv.setText(bean.hsi_name);
        DraweeUtils.loadImage(holder.simpleDraweeView,bean.hsi_img_url);
        // Replacing the click listener on each bind keeps a recycled row from reporting the bean
        // it showed before.
        holder.rmitem_ll.setOnClickListener(new TabClickListener(this, holder, bean));
    }


    @Override
    public int getItemCount() {
        return hotels.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rmitem_ll)LinearLayout rmitem_ll;
        @Bind(R.id.simpleDraweeView)SimpleDraweeView simpleDraweeView;
        @Bind(R.id.rmitem_tv)TextView rmitem_tv;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
