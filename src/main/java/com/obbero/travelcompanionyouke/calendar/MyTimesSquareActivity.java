/*
 * Shows a calendar from today through DateUtil.getLastDayOfNextMonth in multiple-selection mode,
 * where only today and later dates are selectable. When the calendar data response reaches
 * onDataLoaded, it parses a CalendarListBean and preselects the dates that
 * CalendarDateUtil.getFutureDates returns. It then installs a DateStateDecorator fed with two date
 * lists from the same bean. setupCalendar must have run before that response is handled, because
 * onDataLoaded uses the dateSelector it stores.
 */
package com.obbero.travelcompanionyouke.calendar;

import android.content.Context;
import android.content.Intent;

import butterknife.Bind;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.CalendarDateUtil;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.model.CalendarListBean;
import com.obbero.travelcompanionyouke.view.CalendarPickerView;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.DefaultDayViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyTimesSquareActivity extends BaseActivity {
    @Bind(R.id.calendar_view)
    CalendarPickerView calendar;
    private Calendar today;
    private List<String> selectedDates;
    private CalendarListBean calendarBean;
    private StringBuffer textBuffer;
    private StringBuffer dateBuffer;
    private String startTime ="";
    private String endTime="";
    CalendarPickerView.FluentInitializer dateSelector;


    @Override
    protected int getLayoutId() {
        return R.layout.my_calendar_picker;
    }

    @Override
    protected void initData() {
        super.initData();
        setupCalendar();
    }

    private void setupCalendar() {
        today = Calendar.getInstance();
        // The fluent initializer is kept so dates can be selected after the data arrives rather
        // than at init time.
        dateSelector = calendar
                .init(today.getTime(), DateUtil.getLastDayOfNextMonth())
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE);

        calendar.setCustomDayView(new DefaultDayViewAdapter());
        // Both helpers receive this activity. The filter accepts today and later dates, and the
        // invalid-date listener ignores the tap.
        calendar.setDateSelectableFilter(new SelectableDateFilter(this));
        calendar.setOnInvalidDateSelectedListener(new InvalidDateListener(this));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        selectedDates = new ArrayList<>();
    }

    @Override
    protected void onDataLoaded(String result, int requestType) {
        super.onDataLoaded(result, requestType);
        switch (requestType) {
            // Only this response requestType is handled; any other requestType falls through
            // without touching the calendar.
            case 100000242://日历数据
                calendarBean = JsonUtils.fromJson(result, CalendarListBean.class);
                ArrayList<Date> canBeSelectedDate = CalendarDateUtil.getFutureDates(calendarBean, 1);
                // A failure while selecting is only printed, so the decorator below is still
                // installed.
                try {
                    dateSelector.withSelectedDates(canBeSelectedDate);
                } catch (Exception ex) {
                    System.out.println("GuideDetail2Activity2错误信息:" + ex.getMessage());
                }

                DateStateDecorator decorator = new DateStateDecorator();
                // The second argument picks which list the bean yields: 0 goes to disabledDates
                // and 1 to rangeDates. A date in both lists is therefore styled as disabled.
                decorator.setDisabledDates(CalendarDateUtil.getDateStrings(calendarBean, 0));
                decorator.setRangeDates(CalendarDateUtil.getDateStrings(calendarBean, 1));
                // The decorator is installed after the preselection, passed as a one-element list.
                calendar.setDecorators(Arrays.asList((CalendarCellDecorator) decorator));

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the selection list and string fields when the activity is destroyed.
        if (selectedDates != null) {
            selectedDates.clear();
            selectedDates = null;
        }
        if (textBuffer != null || !"".equals(textBuffer)) {
            textBuffer = null;
        }
        if (dateBuffer != null || !"".equals(dateBuffer)) {
            dateBuffer = null;
        }
        if (endTime != null || !"".equals(endTime)) {
            endTime = null;
        }

        if (startTime != null || !"".equals(startTime)) {
            startTime = null;
        }
    }

    /**
     * Starts this screen from the given context with a plain explicit intent and no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyTimesSquareActivity.class));
    }
}
