/*
 * Handles taps on days in the multi-choose calendar of the ticket calendar view screen. It finds
 * each ticket whose formatted date number equals the tapped day and has the activity select that
 * ticket's index from the current or the next list.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.view.View;

import com.obbero.travelcompanionyouke.calendar.calendarview.bean.DateBean;
import com.obbero.travelcompanionyouke.calendar.calendarview.listener.OnMultiChooseListener;
import com.obbero.travelcompanionyouke.util.DateUtil;

class TicketCalendarViewDayClickListener implements OnMultiChooseListener {
    final TicketCalendarViewActivity activity;

    TicketCalendarViewDayClickListener(TicketCalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDayMultiChoose(View view, DateBean calendarDay, boolean checked) {
        String day = calendarDay.getSolar()[0] + "." + calendarDay.getSolar()[1] + "." + calendarDay.getSolar()[2];
        // Only the unchecked event goes on to select tickets; the checked event returns here.
        if (checked)
            return;

        // When the tapped month equals startDate[1], nowCalendarSet "1" searches nowTickets and
        // anything else searches nextTickets. Any other month always searches nextTickets. Each
        // matching index is passed on, so two tickets on the same day are both selected.
        if (Integer.parseInt(activity.startDate[1]) == calendarDay.getSolar()[1]) {
            if ("1".equals(activity.nowCalendarSet)) {
                for (int i = 0; i < activity.nowTickets.size(); i++) {
                    // parseInt needs format 17 to yield plain digits; otherwise a
                    // NumberFormatException leaves the loop.
                    int x = Integer.parseInt(DateUtil.formatTimestamp(activity.nowTickets.get(i).calendar_date_time, 17));
                    if (x == calendarDay.getSolar()[2]) {
                        activity.selectTickets("1", i);
                    }
                }
            } else {
                for (int i = 0; i < activity.nextTickets.size(); i++) {
                    int x = Integer.parseInt(DateUtil.formatTimestamp(activity.nextTickets.get(i).calendar_date_time, 17));
                    if (x == calendarDay.getSolar()[2]) {
                        activity.selectTickets("2", i);
                    }
                }
            }
        } else {
            for (int i = 0; i < activity.nextTickets.size(); i++) {
                int x = Integer.parseInt(DateUtil.formatTimestamp(activity.nextTickets.get(i).calendar_date_time, 17));
                if (x == calendarDay.getSolar()[2]) {
                    activity.selectTickets("2", i);
                }
            }
        }

    }
}
