package com.obbero.travelcompanionyouke.activity.guide;

import com.obbero.travelcompanionyouke.view.CalendarPickerView;

import java.util.Date;

class CalendarDateListener implements CalendarPickerView.DateSelectListener {
    final GmDetailActivity activity;

    CalendarDateListener(GmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
    }
}
