package com.obbero.travelcompanionyouke.calendar.calendarview.listener;

import android.view.View;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.calendar.calendarview.bean.DateBean;

/**
 * Fills a custom day cell. Returns the solar day view at index 0 and the lunar day view at index 1.
 */
public interface ItemDecorator {
    TextView[] decorate(View view, DateBean date);
}
