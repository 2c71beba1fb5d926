/*
 * Supplies the cells of one month's grid, giving each HotelDayTimeBean a DayHolder with its day
 * number, a price from the hotels list and a DayClickListener. Leading blank cells carry day 0 and
 * are disabled. Each bind paints the cell from the static startDay and endDay in
 * HotelCalendarActivity. A cell therefore shows a changed selection only after it is bound again.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.hotel.HotelCalendarActivity;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.model.HotelDayTimeBean;
import com.obbero.travelcompanionyouke.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelDayAdapter extends RecyclerView.Adapter<DayHolder> {
    private Context context;
    private ArrayList<HotelDayTimeBean> days;
    private List<HotelBean> hotels;
    /**
     * Index of this month in HotelMonthAdapter's list. 0 marks the first month, where days before
     * today get no price and cannot be picked.
     */
    int mode;

    public HotelDayAdapter(ArrayList<HotelDayTimeBean> days, Context context, int mode, List<HotelBean> hotels) {
        this.days = days;
        this.context = context;
        this.mode = mode;
        this.hotels = hotels;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        bindHolder(holder, position);
    }

    public DayHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_selectday, parent, false);
        return new DayHolder(view);
    }

    public void bindHolder(DayHolder holder, int position) {
        HotelDayTimeBean timeBean = days.get(position);
        if (timeBean.getDay() != 0) {
            // in the first month the price list starts at today
            if (mode == 0) {
                // Day d maps to index d minus today's value: with today at 15, day 17 reads
                // hotels.get(2). Days before today hide the price view instead.
                if (timeBean.getDay() < Integer.parseInt(DateUtil.formatNow(10))) {
                    holder.priceText.setVisibility(View.GONE);
                }else{
                    holder.priceText.setText("¥" + hotels.get(timeBean.getDay() - Integer.parseInt(DateUtil.formatNow(10))).hc_basics_price);
                }
            } else {
                // Later months index from day 1, so day 1 reads hotels.get(0). The list needs at
                // least as many entries as the month has days, or get throws.
                holder.priceText.setText("¥" + hotels.get(timeBean.getDay() - 1).hc_basics_price);
            }
            holder.dayText.setText(timeBean.getDay() + "");
            holder.dayLayout.setEnabled(true);
        } else {
            // Leading blank cells (day 0) are disabled, so they take no taps and get no day text
            // or price.
            holder.dayLayout.setEnabled(false);
        }
        // In month 0 this marks both past days and blank cells as selected, because day 0 is
        // always below today.
        if (mode == 0 && timeBean.getDay() < Integer.parseInt(DateUtil.formatNow(10))) {
            holder.dayLayout.setSelected(true);
        }

        // A new listener on every bind captures the bean and position this holder now shows.
        holder.dayLayout.setOnClickListener(new DayClickListener(this, timeBean, position));
        // Backgrounds are chosen in order: a cell that is both start and end gets
        // bg_time_startstop, then the start alone, then the end alone; only the remaining cells
        // are tested against the range.
        if (HotelCalendarActivity.startDay.getYear() == timeBean.getYear()
                && HotelCalendarActivity.startDay.getMonth() == timeBean.getMonth() && HotelCalendarActivity.startDay.getDay() == timeBean.getDay()
                && HotelCalendarActivity.endDay.getYear() == timeBean.getYear()
                && HotelCalendarActivity.endDay.getMonth() == timeBean.getMonth() && HotelCalendarActivity.endDay.getDay() == timeBean.getDay()) {
            holder.dayLayout.setBackgroundResource(R.drawable.bg_time_startstop);
        } else if (HotelCalendarActivity.startDay.getYear() == timeBean.getYear()
                && HotelCalendarActivity.startDay.getMonth() == timeBean.getMonth() && HotelCalendarActivity.startDay.getDay() == timeBean.getDay()) {
            holder.dayLayout.setBackgroundResource(R.drawable.bg_time_start);
        } else if (HotelCalendarActivity.endDay.getYear() == timeBean.getYear()
                && HotelCalendarActivity.endDay.getMonth() == timeBean.getMonth() && HotelCalendarActivity.endDay.getDay() == timeBean.getDay()) {
            holder.dayLayout.setBackgroundResource(R.drawable.bg_time_stop);
        } else {
            // Range fill by month position: cells strictly between start and end turn blue and the
            // rest white. While no end is chosen its month position is -1, so this test fails and
            // every cell other than the start stays white. Example: with the start on month 1 day
            // 28 and the end on month 3 day 2, month 1 days 29 onward, every cell of month 2 and
            // month 3 day 1 are blue.
            if (timeBean.getMonthPosition() >= HotelCalendarActivity.startDay.getMonthPosition()
                    && timeBean.getMonthPosition() <= HotelCalendarActivity.endDay.getMonthPosition()) {
                if (timeBean.getMonthPosition() == HotelCalendarActivity.startDay.getMonthPosition()
                        && timeBean.getMonthPosition() == HotelCalendarActivity.endDay.getMonthPosition()) {
                    if (timeBean.getDay() > HotelCalendarActivity.startDay.getDay() && timeBean.getDay() < HotelCalendarActivity.endDay.getDay()) {
                        holder.dayLayout.setBackgroundResource(R.color.blue);
                    } else {
                        holder.dayLayout.setBackgroundResource(R.color.white);
                    }
                } else if (HotelCalendarActivity.startDay.getMonthPosition() != HotelCalendarActivity.endDay.getMonthPosition()) {
                    if (timeBean.getMonthPosition() == HotelCalendarActivity.startDay.getMonthPosition()) {
                        if (timeBean.getDay() > HotelCalendarActivity.startDay.getDay()) {
                            holder.dayLayout.setBackgroundResource(R.color.blue);
                        } else {
                            holder.dayLayout.setBackgroundResource(R.color.white);
                        }
                    } else if (timeBean.getMonthPosition() == HotelCalendarActivity.endDay.getMonthPosition()) {
                        if (timeBean.getDay() < HotelCalendarActivity.endDay.getDay()) {
                            holder.dayLayout.setBackgroundResource(R.color.blue);
                        } else {
                            holder.dayLayout.setBackgroundResource(R.color.white);
                        }
                    } else if (timeBean.getMonthPosition() != HotelCalendarActivity.startDay.getMonthPosition() && timeBean.getMonthPosition() != HotelCalendarActivity.endDay.getMonthPosition()) {
                        holder.dayLayout.setBackgroundResource(R.color.blue);
                    } else {
                        holder.dayLayout.setBackgroundResource(R.color.white);
                    }
                }

            } else {
                holder.dayLayout.setBackgroundResource(R.color.white);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null day list shows an empty grid.
        if (days != null) {
            return days.size();
        } else {
            return 0;
        }
    }
}
