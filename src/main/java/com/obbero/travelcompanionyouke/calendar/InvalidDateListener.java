/*
 * Receives the picker's callback when a date that cannot be selected is tapped. The callback body
 * is empty, so such taps cause no action.
 */
package com.obbero.travelcompanionyouke.calendar;

import com.obbero.travelcompanionyouke.view.CalendarPickerView;

import java.util.Date;

class InvalidDateListener implements CalendarPickerView.OnInvalidDateSelectedListener {
    final MyTimesSquareActivity activity;

    InvalidDateListener(MyTimesSquareActivity activity) {
        this.activity = activity;
    }

    @Override public void onInvalidDateSelected(Date date) {

    }
}
