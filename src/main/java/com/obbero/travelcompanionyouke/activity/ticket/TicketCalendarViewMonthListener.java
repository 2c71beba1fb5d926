/*
 * When the calendar view moves to another month, shows the year and month in the title as "Y年M月"
 * and reloads the ticket adapter from the activity's chcItems list.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import com.obbero.travelcompanionyouke.calendar.calendarview.listener.MonthChangeListener;

class TicketCalendarViewMonthListener implements MonthChangeListener {
    final TicketCalendarViewActivity activity;

    TicketCalendarViewMonthListener(TicketCalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthChanged(int[] yearMonth) {
        activity.title.setText(yearMonth[0] + "年" + yearMonth[1] + "月");
        activity.ticketAdapter.setBeans(activity.chcItems);
        activity.ticketAdapter.notifyDataSetChanged();
    }
}
