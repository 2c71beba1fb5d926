/*
 * Callback for a tapped day cell, given the tapped view and its DateBean.
 */
package com.obbero.travelcompanionyouke.calendar.calendarview.listener;

import android.view.View;

import com.obbero.travelcompanionyouke.calendar.calendarview.bean.DateBean;

/**
 * Told of every day tapped.
 */
public interface OnSingleChooseListener {
    void onDayChoose(View view, DateBean date);
}
