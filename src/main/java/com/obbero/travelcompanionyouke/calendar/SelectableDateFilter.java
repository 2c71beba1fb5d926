/*
 * Lets the picker accept a date only when DateUtil reports it as today or not in the past. The
 * Date is wrapped in a Calendar because those helpers take one.
 */
package com.obbero.travelcompanionyouke.calendar;

import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.view.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

class SelectableDateFilter implements CalendarPickerView.DateSelectableFilter {
    final MyTimesSquareActivity activity;

    SelectableDateFilter(MyTimesSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isDateSelectable(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return DateUtil.isToday(calendar)|| DateUtil.isNotPast(calendar);
    }
}
