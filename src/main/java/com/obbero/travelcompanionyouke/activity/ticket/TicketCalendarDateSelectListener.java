/*
 * Reacts to a day picked in the ticket calendar picker. It stores formatted forms of the date on
 * the activity and in shared static status fields, has the activity select tickets for that day,
 * and then redraws the calendar.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import com.obbero.travelcompanionyouke.util.Constants;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.view.TicketCalendarPickerView;

import java.util.Date;

class TicketCalendarDateSelectListener implements TicketCalendarPickerView.DateSelectListener {
    final TicketCalendarActivity activity;

    TicketCalendarDateSelectListener(TicketCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        activity.selectedType = DateUtil.formatDate(6, date);
        String pickedDate = DateUtil.formatDate(1, date);
        // todayFlag is 1 when the pick equals today under format 1 and -1 otherwise; pickedDate
        // keeps the formatted date.
        Constants.StatusCode.pickedDate = pickedDate;
        if (DateUtil.formatNow(1).equals(pickedDate)) {
            Constants.StatusCode.todayFlag = 1;
        } else {
            Constants.StatusCode.todayFlag = -1;
        }
        String month = DateUtil.formatDate(12, date);
        int day = Integer.parseInt(DateUtil.formatDate(10, date));
        String currentMonth = DateUtil.formatNow(12);
        int currentDay = Integer.parseInt(DateUtil.formatNow(10));
        // Same month as now: the index counts days from today, so day 20 with current day 15
        // selects index 5 of list "1". Any other month: list "2" is indexed from the first day, so
        // day 3 selects index 2.
        if (currentMonth.equals(month)) {
            activity.selectTickets("1", day - currentDay);
        } else {
            activity.selectTickets("2", day - 1);
        }
        activity.calendar.refreshDrawableState();
    }

    @Override
    public void onDateDeselected(Date date) {

    }
}
