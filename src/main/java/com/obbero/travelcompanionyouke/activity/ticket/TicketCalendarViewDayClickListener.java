package com.obbero.travelcompanionyouke.activity.ticket;

import android.view.View;

import com.obbero.travelcompanionyouke.calendar.calendarview.bean.CalendarDay;
import com.obbero.travelcompanionyouke.calendar.calendarview.listener.DayClickListener;
import com.obbero.travelcompanionyouke.util.DateUtil;

/**
 * Finds the tickets whose calendar_date_time, formatted with code 17, equals the tapped date's
 * third field, and selects them by list index.
 */
class TicketCalendarViewDayClickListener implements DayClickListener {
    final TicketCalendarViewActivity activity;

    TicketCalendarViewDayClickListener(TicketCalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDayClick(View view, CalendarDay calendarDay, boolean checked) {
        String day = calendarDay.getDate()[0] + "." + calendarDay.getDate()[1] + "." + calendarDay.getDate()[2];
        // Taps reported as checked are ignored.
        if (checked)
            return;

        // If the month matches startDate's, nowCalendarSet "1" searches nowTickets and anything
        // else searches nextTickets. Any other month always searches nextTickets.
        if (Integer.parseInt(activity.startDate[1]) == calendarDay.getDate()[1]) {
            if ("1".equals(activity.nowCalendarSet)) {
                for (int i = 0; i < activity.nowTickets.size(); i++) {
                    // The loop does not stop at the first match; every equal entry calls
                    // selectTickets.
                    int x = Integer.parseInt(DateUtil.formatTimestamp(activity.nowTickets.get(i).calendar_date_time, 17));
                    if (x == calendarDay.getDate()[2]) {
                        activity.selectTickets("1", i);
                    }
                }
            } else {
                for (int i = 0; i < activity.nextTickets.size(); i++) {
                    int x = Integer.parseInt(DateUtil.formatTimestamp(activity.nextTickets.get(i).calendar_date_time, 17));
                    if (x == calendarDay.getDate()[2]) {
                        activity.selectTickets("2", i);
                    }
                }
            }
        } else {
            for (int i = 0; i < activity.nextTickets.size(); i++) {
                int x = Integer.parseInt(DateUtil.formatTimestamp(activity.nextTickets.get(i).calendar_date_time, 17));
                if (x == calendarDay.getDate()[2]) {
                    activity.selectTickets("2", i);
                }
            }
        }

    }
}
