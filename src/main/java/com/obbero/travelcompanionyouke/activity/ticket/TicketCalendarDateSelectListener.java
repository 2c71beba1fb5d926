package com.obbero.travelcompanionyouke.activity.ticket;

import com.obbero.travelcompanionyouke.util.Constants;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.view.TicketCalendarPickerView;

import java.util.Date;

/**
 * Stores the picked date and turns it into a ticket index for selectTickets.
 */
class TicketCalendarDateSelectListener implements TicketCalendarPickerView.DateSelectListener {
    final TicketCalendarActivity activity;

    TicketCalendarDateSelectListener(TicketCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        activity.selectedType = DateUtil.formatDate(6, date);
        String str = DateUtil.formatDate(1, date);
        // Code is 1 when the pick equals today under format 1 and -1 otherwise; message keeps the
        // formatted date.
        Constants.StatusCode.pickedDate = str;
        if (DateUtil.formatNow(1).equals(str)) {
            Constants.StatusCode.todayFlag = 1;
        } else {
            Constants.StatusCode.todayFlag = -1;
        }
        String time = DateUtil.formatDate(12, date);
        int minute = Integer.parseInt(DateUtil.formatDate(10, date));
        String newTime = DateUtil.formatNow(12);
        int newMinute = Integer.parseInt(DateUtil.formatNow(10));
        // Same format-12 value as now gives list "1" at the picked minus the current format-10
        // value (15 and 12 give 3). Otherwise it is list "2" at the format-10 value minus 1 (5
        // gives 4).
        if (newTime.equals(time)) {
            activity.selectTickets("1", minute - newMinute);
        } else {
            activity.selectTickets("2", minute - 1);
        }
        activity.calendar.refreshDrawableState();
    }

    @Override
    public void onDateDeselected(Date date) {

    }
}
