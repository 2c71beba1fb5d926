package com.obbero.travelcompanionyouke.calendar.calendarview.listener;

import android.view.View;

import com.obbero.travelcompanionyouke.calendar.calendarview.bean.DateBean;

/**
 * Told of a day tapped in multiple-choice mode: checked is false for one of the chosen days, true
 * for any other day.
 */
public interface OnMultiChooseListener {
    void onDayMultiChoose(View view, DateBean date, boolean checked);
}
