/*
 * Caches the three views of one calendar day cell so HotelDayAdapter can fill them on each bind
 * without looking them up again.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.R;

public class DayHolder extends RecyclerView.ViewHolder {
    /**
     * HotelDayAdapter sets the enabled, selected and background states of this container; dayText
     * shows the day number and priceText shows the price.
     */
    public LinearLayout dayLayout;
    public TextView dayText;
    public TextView priceText;
    public DayHolder(View itemView) {
        super(itemView);
        dayLayout = (LinearLayout) itemView.findViewById(R.id.select_ly_day);
        dayText = (TextView) itemView.findViewById(R.id.select_txt_day);
        priceText = (TextView) itemView.findViewById(R.id.select_txt_price);
    }
}
