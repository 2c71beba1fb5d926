/*
 * Handles a tap on one day cell of the hotel calendar and advances a two-step range selection. The
 * selection lives in the static startDay and endDay of HotelCalendarActivity, which
 * HotelDayAdapter reads whenever it binds a cell. A start year of 0 means no start yet, and an end
 * year of -1 means no end yet. The first tap fills the start, a later tap on or after the start
 * fills the end, and other taps restart the range. Each accepted tap then posts an
 * EmptyPlaceholder event on the default EventBus.
 */
package com.obbero.travelcompanionyouke.adapter.hotel;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.hotel.HotelCalendarActivity;
import com.obbero.travelcompanionyouke.model.HotelDayTimeBean;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.EmptyPlaceholder;

/**
 * HotelDayAdapter.bindHolder creates one instance per bind, capturing the adapter, the cell's bean
 * and the cell's position in the month's day list.
 */
class DayClickListener implements View.OnClickListener
{
    /**
     * Only its mode is read here; HotelMonthAdapter sets mode to the month's index, so 0 means the
     * first month shown.
     */
    final HotelDayAdapter adapter;
    final HotelDayTimeBean bean;
    /**
     * Index of the cell in the month's day list, leading blank cells included; it is stored as the
     * day position of whichever end of the range this tap sets.
     */
    final int position;

    DayClickListener(HotelDayAdapter adapter, HotelDayTimeBean bean, int position)
    {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    /**
     * In month 0, taps on days before today do nothing and post no event; in later months every
     * cell passes the guard. For example, if formatNow(10) parses to 15, tapping day 12 in month 0
     * is ignored, while day 12 in month 1 is handled.
     */
    @Override
    public void onClick(View v)
    {

        // in the first month only days from today on can be picked
        if (adapter.mode != 0 || bean.getDay() >= Integer.parseInt(DateUtil.formatNow(10)))
        {

            // A start year of 0 marks an empty selection, so this first tap only records the start
            // and leaves endDay untouched.
            if (HotelCalendarActivity.startDay.getYear() == 0)
            {
                HotelCalendarActivity.startDay.setDay(bean.getDay());
                HotelCalendarActivity.startDay.setMonth(bean.getMonth());
                HotelCalendarActivity.startDay.setYear(bean.getYear());
                HotelCalendarActivity.startDay.setMonthPosition(bean.getMonthPosition());
                HotelCalendarActivity.startDay.setDayPosition(position);
            } else if (HotelCalendarActivity.startDay.getYear() > 0
                    && HotelCalendarActivity.endDay.getYear() == -1)
            {
                // With a start but no end, the tap is compared with the start by year first, then
                // month, then day; any later year becomes the end whatever its month and day.
                if (bean.getYear() > HotelCalendarActivity.startDay.getYear())
                {
                    HotelCalendarActivity.endDay.setDay(bean.getDay());
                    HotelCalendarActivity.endDay.setMonth(bean.getMonth());
                    HotelCalendarActivity.endDay.setYear(bean.getYear());
                    HotelCalendarActivity.endDay.setMonthPosition(bean.getMonthPosition());
                    HotelCalendarActivity.endDay.setDayPosition(this.position);
                } else if (bean.getYear() == HotelCalendarActivity.startDay.getYear())
                {
                    // Same year: a later month becomes the end, and an earlier month restarts the
                    // range in the else branch below.
                    if (bean.getMonth() > HotelCalendarActivity.startDay.getMonth())
                    {
                        HotelCalendarActivity.endDay.setDay(bean.getDay());
                        HotelCalendarActivity.endDay.setMonth(bean.getMonth());
                        HotelCalendarActivity.endDay.setYear(bean.getYear());
                        HotelCalendarActivity.endDay.setMonthPosition(bean.getMonthPosition());
                        HotelCalendarActivity.endDay.setDayPosition(this.position);
                    } else if (bean.getMonth() == HotelCalendarActivity.startDay.getMonth())
                    {
                        // Using >= lets the end equal the start, which gives a one-day range that
                        // bindHolder draws with bg_time_startstop. Example: with the start on day
                        // 20 of this month, tapping day 20 sets the end, while tapping day 18
                        // takes the else branch.
                        if (bean.getDay() >= HotelCalendarActivity.startDay.getDay())
                        {
                            HotelCalendarActivity.endDay.setDay(bean.getDay());
                            HotelCalendarActivity.endDay.setMonth(bean.getMonth());
                            HotelCalendarActivity.endDay.setYear(bean.getYear());
                            HotelCalendarActivity.endDay.setMonthPosition(bean.getMonthPosition());
                            HotelCalendarActivity.endDay.setDayPosition(this.position);

                        } else
                        {
                            // A tap before the start moves the start to this day and keeps the end
                            // empty, so the next tap can still pick an end.
                            HotelCalendarActivity.startDay.setDay(bean.getDay());
                            HotelCalendarActivity.startDay.setMonth(bean.getMonth());
                            HotelCalendarActivity.startDay.setYear(bean
                                    .getYear());
                            HotelCalendarActivity.startDay.setMonthPosition(bean
                                    .getMonthPosition());
                            HotelCalendarActivity.startDay.setDayPosition(this.position);

                            // Every endDay field goes back to -1. The branch above tests for an
                            // end year of -1, and bindHolder's month-range check fails for every
                            // real month while the end month position is -1.
                            HotelCalendarActivity.endDay.setDay(-1);
                            HotelCalendarActivity.endDay.setMonth(-1);
                            HotelCalendarActivity.endDay.setYear(-1);
                            HotelCalendarActivity.endDay.setMonthPosition(-1);
                            HotelCalendarActivity.endDay.setDayPosition(-1);
                        }
                    } else
                    {
                        // Earlier month in the same year: the range restarts from this day.
                        HotelCalendarActivity.startDay.setDay(bean.getDay());
                        HotelCalendarActivity.startDay.setMonth(bean.getMonth());
                        HotelCalendarActivity.startDay.setYear(bean
                                .getYear());
                        HotelCalendarActivity.startDay.setMonthPosition(bean
                                .getMonthPosition());
                        HotelCalendarActivity.startDay.setDayPosition(this.position);

                        HotelCalendarActivity.endDay.setDay(-1);
                        HotelCalendarActivity.endDay.setMonth(-1);
                        HotelCalendarActivity.endDay.setYear(-1);
                        HotelCalendarActivity.endDay.setMonthPosition(-1);
                        HotelCalendarActivity.endDay.setDayPosition(-1);
                    }
                } else
                {
                    // Earlier year than the start: the range restarts from this day.
                    HotelCalendarActivity.startDay.setDay(bean.getDay());
                    HotelCalendarActivity.startDay.setMonth(bean.getMonth());
                    HotelCalendarActivity.startDay.setYear(bean
                            .getYear());
                    HotelCalendarActivity.startDay.setMonthPosition(bean
                            .getMonthPosition());
                    HotelCalendarActivity.startDay.setDayPosition(this.position);

                    HotelCalendarActivity.endDay.setDay(-1);
                    HotelCalendarActivity.endDay.setMonth(-1);
                    HotelCalendarActivity.endDay.setYear(-1);
                    HotelCalendarActivity.endDay.setMonthPosition(-1);
                    HotelCalendarActivity.endDay.setDayPosition(-1);
                }
            } else if (HotelCalendarActivity.startDay.getYear() > 0
                    && HotelCalendarActivity.startDay.getYear() > 1)
            {
                // Reached when an end is already set (its year is no longer -1) and the start year
                // is above 1. The tap begins a new range from this day and clears the end.
                HotelCalendarActivity.startDay.setDay(bean.getDay());
                HotelCalendarActivity.startDay.setMonth(bean.getMonth());
                HotelCalendarActivity.startDay.setYear(bean
                        .getYear());
                HotelCalendarActivity.startDay.setMonthPosition(bean
                        .getMonthPosition());
                HotelCalendarActivity.startDay.setDayPosition(this.position);

                HotelCalendarActivity.endDay.setDay(-1);
                HotelCalendarActivity.endDay.setMonth(-1);
                HotelCalendarActivity.endDay.setYear(-1);
                HotelCalendarActivity.endDay.setMonthPosition(-1);
                HotelCalendarActivity.endDay.setDayPosition(-1);
            }
            // The event carries no data, so anything receiving it has to read startDay and endDay
            // itself.
            de.greenrobot.event.EventBus.getDefault().post(new EmptyPlaceholder());
        }

    }
}
