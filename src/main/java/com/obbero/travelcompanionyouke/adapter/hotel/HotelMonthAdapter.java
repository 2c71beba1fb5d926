/*
 * Builds one calendar section per HotelMonthTimeBean. Each bind writes the year-and-month title,
 * generates that month's day beans, and attaches a fresh HotelDayAdapter to the holder's inner
 * grid. The month's prices come from the entry of groups at the same position, so setGroups must
 * supply one list per month before any row is bound.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.model.HotelDayTimeBean;
import com.obbero.travelcompanionyouke.model.HotelMonthTimeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HotelMonthAdapter extends RecyclerView.Adapter<MonthHolder> {
    private Context context;
    private ArrayList<HotelMonthTimeBean> months;
    /**
     * Holds one HotelBean list per month, indexed like months. The constructor starts it empty, so
     * binding before setGroups makes get(position) throw.
     */
    private List<List<HotelBean>> groups;

    public HotelMonthAdapter(ArrayList<HotelMonthTimeBean> months, Context context) {
        this.months = months;
        this.context = context;
        if (groups == null) {
            groups = new ArrayList<>();
        }
    }

    public void setGroups(List<List<HotelBean>> groups) {
        this.groups = groups;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        bindHolder(holder, position);
    }

    public MonthHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_timeplan, parent, false);
        return new MonthHolder(view, context);
    }

    public void bindHolder(MonthHolder holder, int position) {
        HotelMonthTimeBean month = months.get(position);
        holder.monthText.setText(month.getYear() + "年" + month.getMonth() + "月");
        // Bean months are 1-based while Calendar.MONTH is 0-based, hence the minus one. All three
        // fields are set before any get, so the weekday read is that of the month's first day
        // whatever today's date is.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, month.getYear());
        calendar.set(Calendar.MONTH, month.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int startDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        ArrayList<HotelDayTimeBean> days = new ArrayList<>();
        // DAY_OF_WEEK counts from 1 for Sunday, so the grid starts on Sunday. A month whose first
        // day is a Wednesday (4) gets three day-0 padding cells.
        for (int i = 0; i < startDayOfWeek - 1; i++) {
            days.add(new HotelDayTimeBean(0, month.getMonth(), month.getYear(), position));
        }
        // Moving to the first of the next month and back one day lands on this month's last day,
        // for example 30 for a 30-day month or 29 for February in a leap year.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        int maxDay = calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= maxDay; i++) {
            days.add(new HotelDayTimeBean(i, month.getMonth(), month.getYear(), position));
        }
        // The row position serves as the day adapter's mode and as each bean's month position;
        // DayClickListener and the range colouring compare these values.
        HotelDayAdapter adapter = new HotelDayAdapter(days, context, position, groups.get(position));
        holder.dayRecycler.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null month list yields no rows.
        if (months != null) {
            return months.size();
        } else {
            return 0;
        }
    }
}
