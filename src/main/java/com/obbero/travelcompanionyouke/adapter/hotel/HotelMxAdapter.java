/*
 * Shows a list of calendar entries as rows of date, unit count and price. setCalendarData swaps in
 * both the list and a unit text that every row shares. Each bind reads the entry at its position,
 * formats its timestamp through DateUtil with style 11, and prints the stored price text
 * unchanged.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.CalendarBean;
import com.obbero.travelcompanionyouke.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店日期明细Adapter
 */
public class HotelMxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CalendarBean> calendars;
    private String unit;

    /**
     * The list starts empty, so getItemCount returns 0 until setCalendarData is called.
     */
    public HotelMxAdapter(Context context) {
            this.context = context;
            if (calendars == null) calendars = new ArrayList<>();
    }
    /**
     * Stores the caller's list itself rather than a copy and sends no change notification, so the
     * caller must refresh the view after calling.
     */
    public void setCalendarData(List<CalendarBean> calendars,String unit){
        this.calendars =calendars;
        this.unit =unit;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_detail_mx, null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CalendarBean mx= calendars.get(i);
        final ItemHolder holder = (ItemHolder) viewHolder;
        holder.item_mx_time.setText(DateUtil.formatTimestamp(mx.hc_calendar_date_time,11));
        // The same unit text goes on every row with "x" appended, e.g. a unit of "2" shows as
        // "2x".
        holder.item_mx_num.setText(unit+"x");
        holder.item_mx_price.setText(mx.hc_basics_price);
    }


    @Override
    public int getItemCount() {
        return calendars.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_mx_time)TextView item_mx_time;
        @Bind(R.id.item_mx_num)TextView item_mx_num;
        @Bind(R.id.item_mx_price)TextView item_mx_price;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
