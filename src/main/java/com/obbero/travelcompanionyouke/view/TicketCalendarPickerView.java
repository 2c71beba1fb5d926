package com.obbero.travelcompanionyouke.view;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

/**
 * The ticket screen's month picker: times-square's CalendarPickerView under the names the ticket
 * calendar uses. init(..).inMode(..) gives a SelectionBuilder; the day filter is a DateFilter and
 * the tap callbacks a DateSelectListener. The picking itself is done by times-square.
 */
public class TicketCalendarPickerView extends CalendarPickerView {

    public TicketCalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the months from minDate to the month of maxDate (exclusive), as times-square does.
     */
    @Override
    public SelectionBuilder init(Date minDate, Date maxDate) {
        super.init(minDate, maxDate);
        return new SelectionBuilder();
    }

    /**
     * Sets which days may be picked.
     */
    public void setDateSelectableFilter(final DateFilter filter) {
        super.setDateSelectableFilter(new DateSelectableFilter() {
            @Override
            public boolean isDateSelectable(Date date) {
                return filter.isDateEnabled(date);
            }
        });
    }

    /**
     * Reports taps on days that can be picked.
     */
    public void setOnDateSelectedListener(final DateSelectListener listener) {
        super.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                listener.onDateSelected(date);
            }

            @Override
            public void onDateUnselected(Date date) {
                listener.onDateDeselected(date);
            }
        });
    }

    /**
     * The fluent setup returned by init: selection mode, then the selected dates.
     */
    public class SelectionBuilder extends FluentInitializer {

        @Override
        public SelectionBuilder inMode(SelectionMode mode) {
            super.inMode(mode);
            return this;
        }
    }

    public interface DateFilter {
        boolean isDateEnabled(Date date);
    }

    public interface DateSelectListener {
        void onDateSelected(Date date);

        void onDateDeselected(Date date);
    }
}
