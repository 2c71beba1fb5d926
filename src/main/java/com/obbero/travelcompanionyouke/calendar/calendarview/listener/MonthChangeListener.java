package com.obbero.travelcompanionyouke.calendar.calendarview.listener;

/**
 * Told when another month is shown: year, month (1-12) and the last tapped day.
 */
public interface MonthChangeListener {
    void onMonthChanged(int[] date);
}
