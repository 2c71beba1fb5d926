/*
 * Connects the activity's calendar field to the view with id calendar_view when binding, and sets
 * it back to null on unbind. findRequiredView fails when no such view exists, and castView
 * converts the view to the field's CalendarPickerView type.
 */
package com.obbero.travelcompanionyouke.calendar;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.view.CalendarPickerView;

public class MyTimesSquareActivity$$ViewBinder<T extends MyTimesSquareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.calendar_view, "field 'calendar'");
        target.calendar = finder.castView(view, R.id.calendar_view, "field 'calendar'");
    }

    @Override
    public void unbind(T target) {
        target.calendar = null;
    }
}
