package com.obbero.travelcompanionyouke.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's month calendar (my_calendar_picker, the guide's free/busy calendar): times-square's
 * CalendarPickerView, which does the picking. Its init(..).inMode(..).withSelectedDates(..),
 * DateSelectableFilter, OnInvalidDateSelectedListener and setDecorators are used as they are.
 */
public class CalendarPickerView extends com.squareup.timessquare.CalendarPickerView {

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
