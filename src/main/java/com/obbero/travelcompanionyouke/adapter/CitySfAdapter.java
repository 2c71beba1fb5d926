/*
 * Lists provinces as single text rows, reusing the item_city row layout, and marks one of them as
 * selected. selectedPosition starts at -1, meaning none, and is compared with each row's index on
 * bind to set the TextView's selected state. Each row's tap goes to a CitySfClickListener, which
 * receives the adapter, the holder, the bean and the index.
 */
package com.obbero.travelcompanionyouke.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.callback.ErrorCallback;
import com.obbero.travelcompanionyouke.model.CitySfBean;

import java.util.ArrayList;
import java.util.List;

public class CitySfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ErrorCallback itemListener;

    public int selectedPosition = -1;// 选中的位置
    private Context context;
    private List<CitySfBean> provinces;

    public CitySfAdapter(Context context) {
        this.context = context;
        // provinces is always null here, so the adapter starts with an empty list until
        // setProvinces is called.
        if (provinces == null) {
            this.provinces = new ArrayList<>();
        }
    }

    /**
     * The list is kept by reference, and no change notification is sent.
     */
    public void setProvinces(List<CitySfBean> provinces) {
        this.provinces = provinces;
    }

    public void setItemListener(ErrorCallback listener) {
        this.itemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CitySfBean city = provinces.get(position);
        final ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.item_city.setText(city.province_name);
        // The index position is captured at bind time.
        itemHolder.item_city.setOnClickListener(new CitySfClickListener(this,itemHolder,city,position));

        // Both branches are needed because a recycled holder would otherwise keep another
        // province's selected state. For example, selectedPosition 0 selects only the first row.
        if (selectedPosition == position) {
            itemHolder.item_city.setSelected(true);
        } else {
            itemHolder.item_city.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.item_city)
        TextView item_city;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

}
