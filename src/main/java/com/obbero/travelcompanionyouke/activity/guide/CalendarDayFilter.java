/*
 * Tells CalendarPickerView which dates GmDetailActivity lets the user pick: a date counts when
 * DateUtil reports it as today or not past.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.view.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

class CalendarDayFilter implements CalendarPickerView.DateSelectableFilter {
    final GmDetailActivity activity;

    CalendarDayFilter(GmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isDateSelectable(Date date) {
        // A fresh Calendar wraps the Date on each call because both DateUtil checks take a
        // Calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return DateUtil.isToday(calendar) || DateUtil.isNotPast(calendar);
    }
}
