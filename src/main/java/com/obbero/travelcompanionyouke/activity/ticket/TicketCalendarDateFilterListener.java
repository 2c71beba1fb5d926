/*
 * Decides which days the ticket calendar picker lets the user choose. It wraps the given Date in a
 * Calendar and enables the day when DateUtil reports it as today or as not in the past.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.view.TicketCalendarPickerView;

import java.util.Calendar;
import java.util.Date;

class TicketCalendarDateFilterListener implements TicketCalendarPickerView.DateFilter {
    final TicketCalendarActivity activity;

    TicketCalendarDateFilterListener(TicketCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isDateEnabled(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return DateUtil.isToday(calendar) || DateUtil.isNotPast(calendar);
    }
}
