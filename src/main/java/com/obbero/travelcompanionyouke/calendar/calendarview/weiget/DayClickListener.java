/*
 * Handles a tap on one day cell of a CalendarMonthView. When the tapped date equals one of
 * attrs.getMultiDates(), it first sets the shared ChooseState.state to 1 and applies the focus
 * style. It then acts only while ChooseState.state is 1. Current-month cells update the single or
 * multi selection and notify the listeners held by the parent CalendarView, and previous or next
 * month cells move that parent to the adjacent month.
 */
package com.obbero.travelcompanionyouke.calendar.calendarview.weiget;

import android.view.View;

import com.obbero.travelcompanionyouke.calendar.calendarview.bean.DateBean;
import com.obbero.travelcompanionyouke.calendar.calendarview.listener.OnMultiChooseListener;
import com.obbero.travelcompanionyouke.calendar.calendarview.listener.OnSingleChooseListener;
import com.obbero.travelcompanionyouke.calendar.calendarview.utils.ChooseState;

/**
 * One instance per day cell, bound in populateDays to that cell's DateBean and month view.
 */
class DayClickListener implements View.OnClickListener {
    final DateBean day;
    final CalendarMonthView monthView;

    DayClickListener(CalendarMonthView monthView, DateBean day) {
        this.monthView = monthView;
        this.day = day;
    }

    @Override
    public void onClick(View view) {
        int date = day.getSolar()[2];
        int year = day.getSolar()[0];
        int month = day.getSolar()[1];
        int calendarDay = day.getSolar()[2];
        // getMultiDates() must not be null here. Both sides join the year, month and day as text,
        // so a date with fields 7, 8 and 9 matches "789".
        for (int[] multiSelectDate : monthView.attrs.getMultiDates()) {
            if ((multiSelectDate[0] + "" + multiSelectDate[1] + "" + multiSelectDate[2]).equals(year + "" + month + calendarDay)) {
                ChooseState.state = 1;
                monthView.applyDayStyle(view, 0);
            }
        }

        if (ChooseState.state == 1) {
            // The month view must sit directly inside a CalendarView, which holds the listeners
            // and does the month switching.
            com.obbero.travelcompanionyouke.calendar.calendarview.weiget.CalendarView mainView = (com.obbero.travelcompanionyouke.calendar.calendarview.weiget.CalendarView) monthView.getParent();
            OnSingleChooseListener singleChooseListener = mainView.getSingleChooseListener();
            OnMultiChooseListener multiChooseListener = mainView.getMultiChooseListener();
            if (day.getType() == 1) {
                // Multi choice with a listener: a day already in selectedDays takes the focus
                // style, the previous ChooseState.selectedView returns to the choose style, and
                // the listener gets false. A new day gets true with no restyling. The single
                // listener, when set, is called afterwards as well.
                if (monthView.attrs.getChooseType() == 1 && multiChooseListener != null) {
                    boolean chooseOrcancel;
                    if (monthView.selectedDays.contains(date)) {
                        if (ChooseState.selectedView != null) {
                            monthView.applyDayStyle(ChooseState.selectedView, 1);
                        }
                        monthView.applyDayStyle(view, 0);
                        ChooseState.selectedView = view;
                        chooseOrcancel = false;
                    } else {
                        chooseOrcancel = true;
                    }
                    multiChooseListener.onDayMultiChoose(view, day, chooseOrcancel);
                    if (singleChooseListener != null) {
                        singleChooseListener.onDayChoose(view, day);
                    }
                } else {
                    // Also reached in multi-choice mode when no multi listener is set. The old
                    // selectedView gets the focus style (type 0) and the tapped cell gets the
                    // choose style.
                    mainView.setLastClickDay(date);
                    if (monthView.selectedView != null) {
                        monthView.applyDayStyle(monthView.selectedView, 0);
                    }
                    monthView.applyDayStyle(view, 1);
                    monthView.selectedView = view;
                    if (singleChooseListener != null) {
                        singleChooseListener.onDayChoose(view, day);
                    }
                }
            } else if (day.getType() == 0) {
                // The tapped day is passed to the parent only when isSwitchChoose is on, before
                // switching to the previous month.
                if (monthView.attrs.isSwitchChoose()) {
                    mainView.setLastClickDay(date);
                }
                mainView.lastMonth();
                if (singleChooseListener != null) {
                    singleChooseListener.onDayChoose(view, day);
                }
            } else if (day.getType() == 2) {
                // Same as the previous-month case, moving to the next month instead.
                if (monthView.attrs.isSwitchChoose()) {
                    mainView.setLastClickDay(date);
                }
                mainView.nextMonth();
                if (singleChooseListener != null) {
                    singleChooseListener.onDayChoose(view, day);
                }
            }
        }
    }
}
