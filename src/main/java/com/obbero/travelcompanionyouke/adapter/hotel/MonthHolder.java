/*
 * Holds the title text and inner day grid of one month row. The grid is laid out in seven columns,
 * so each row is a week that lines up with the Sunday-first padding HotelMonthAdapter adds.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.R;

public class MonthHolder extends RecyclerView.ViewHolder {
    public Context context;
    public RecyclerView dayRecycler;
    public TextView monthText;

    public MonthHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        dayRecycler = (RecyclerView) itemView.findViewById(R.id.plan_time_recycler_content);
        monthText = (TextView) itemView.findViewById(R.id.plan_time_txt_month);
        // The layout manager is set once per holder; HotelMonthAdapter only replaces the adapter
        // on each bind, so recycled rows keep the seven-column layout.
        GridLayoutManager manager = new GridLayoutManager(context, 7, LinearLayoutManager.VERTICAL, false);
        dayRecycler.setLayoutManager(manager);
    }
}
