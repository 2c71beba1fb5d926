/*
 * RecyclerView adapter that shows a list of CfBean as rows inflated from home_item_city. The row
 * count comes from the held list. onBindViewHolder fetches the bean at the position and casts the
 * holder to CityHolder, so every holder this adapter receives must come from its own
 * onCreateViewHolder.
 */
package com.obbero.travelcompanionyouke.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.callback.StatusCallback;
import com.obbero.travelcompanionyouke.model.CfBean;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CfBean> cities;
    private Context context;
    private StatusCallback itemClickListener;

    public CityAdapter2(Context context) {
        this.context = context;
        // The field has no initializer, so it is null here and the adapter starts with an empty
        // list, reporting zero rows until setCities is called.
        if (cities == null) {
            cities = new ArrayList<>();
        }
    }

    /**
     * Keeps the caller's list by reference and does not notify the RecyclerView, so the caller
     * must request a refresh; passing null makes getItemCount throw.
     */
    public void setCities(List<CfBean> cities) {
        this.cities = cities;
    }

    public void setItemClickListener(StatusCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_item_city, null);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CfBean bean = cities.get(position);
        final CityHolder cityHolder = (CityHolder) viewHolder;

    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        public CityHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
