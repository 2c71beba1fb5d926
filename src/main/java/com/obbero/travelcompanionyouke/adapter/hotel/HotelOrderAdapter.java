/*
 * Lists hotel room choices and tracks one selected row. Each row shows a cover image, a name, the
 * area joined to a type name, and a lowest price with a currency symbol in front. The public
 * selectedPosition is state shared with outside code: onBindViewHolder marks the price views
 * selected only on the row whose index equals it. OrderClickListener, built with the adapter,
 * holder, bean and index, handles taps on the row container. setHotels replaces the list and
 * resets the selection.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * 酒店下单选择房型Adapter
 */
public class HotelOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HotelBean> hotels;
    ErrorCallback listener;
    /**
     * -1 means no row is selected, since no list index can equal it.
     */
    public int selectedPosition = -1;

    public HotelOrderAdapter(Context context) {
        this.context = context;
        if (hotels == null) hotels = new ArrayList<>();
    }

    /**
     * Resetting to -1 keeps an old index from highlighting a different room in the new list. The
     * list is kept by reference and no change notification is sent.
     */
    public void setHotels(List<HotelBean> hotels) {
        this.hotels = hotels;
        selectedPosition =-1;
    }
    public void setListener(final ErrorCallback listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_order_item, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final HotelBean bean = hotels.get(i);
        final ItemHolder holder = (ItemHolder) viewHolder;
        DraweeUtils.loadImage(holder.sv,bean.hr_cover_img_url);
        holder.house_name.setText(bean.hr_name);
        // Area and type name are joined with no space, e.g. area 25 and type "Double" show
        // "25㎡Double".
        holder.house_size.setText(bean.hr_area_size+"㎡"+bean.hr_type_name);
        holder.selector_hotel_price.setText(context.getResources().getString(R.string.symbol)+bean.lowest_room_price);
        holder.hotel_order.setOnClickListener(new OrderClickListener(this, holder, bean, i));
        // Both branches set the state explicitly because holders are recycled. Setting only the
        // selected case would leave a reused row still highlighted.
        if (selectedPosition == i) {
            holder.selector_hotelpricebtn.setSelected(true);
            holder.selector_hotel_price.setSelected(true);
        }else{
            holder.selector_hotelpricebtn.setSelected(false);
            holder.selector_hotel_price.setSelected(false);
        }


    }


    @Override
    public int getItemCount() {
        return hotels.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.hotel_order)RelativeLayout hotel_order;
        @Bind(R.id.sv)SimpleDraweeView sv;
        @Bind(R.id.house_name)TextView house_name;
        @Bind(R.id.house_size)TextView house_size;
        @Bind(R.id.selector_hotelbtn)LinearLayout selector_hotelbtn;
        @Bind(R.id.selector_hotelpricebtn)RelativeLayout selector_hotelpricebtn;
        @Bind(R.id.selector_hotel_price)TextView selector_hotel_price;
        @Bind(R.id.hotel_qi)TextView hotel_qi;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
