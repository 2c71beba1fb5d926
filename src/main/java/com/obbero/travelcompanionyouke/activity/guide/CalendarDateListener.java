/*
 * CalendarPickerView callback for choosing a date the picker rejects; the handler body is empty,
 * so nothing happens here.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import com.obbero.travelcompanionyouke.view.CalendarPickerView;

import java.util.Date;

class CalendarDateListener implements CalendarPickerView.OnInvalidDateSelectedListener {
    final GmDetailActivity activity;

    CalendarDateListener(GmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInvalidDateSelected(Date date) {
    }
}
