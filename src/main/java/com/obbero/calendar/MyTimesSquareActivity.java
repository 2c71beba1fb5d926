/*
 * Shows a calendar running from today to two months ahead that allows multiple dates to be
 * selected. Only today and dates that pass TimeUtil.isYouXiaoDate can be selected. At start a
 * decorator with an empty booked list is installed. When the response for method 100000242
 * arrives, the result is parsed into a bean: one list from it becomes the selected dates, and
 * another replaces the decorator's booked dates.
 */
package com.obbero.calendar;

import android.content.Context;
import android.content.Intent;

import com.obbero.customview.CalendarPickerView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.CalendarListBean;
import com.obbero.util.GsonUtil;
import com.obbero.util.StringUtils;
import com.obbero.util.TimeUtil;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.DefaultDayViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class MyTimesSquareActivity extends BaseActivity {

	private static final String TAG = "MyTimesSquareActivity";
	private CalendarPickerView calendar;
	/**
	 * Holds the end of the range: two months from now, not a year.
	 */
	private Calendar nextYear;
	private Calendar today;
	private CalendarListBean clb;
	/**
	 * Kept from init so backSuccess can add selected dates later.
	 */
	CalendarPickerView.FluentInitializer flu;

	@Override
	protected void initView() {
		super.initView();
		setCalender();
		// Must follow setCalender, which assigns the calendar field this call uses.
		setCalendar2();
	}

	private void setCalender() {
		today = Calendar.getInstance();
		nextYear = Calendar.getInstance();
		nextYear.add(Calendar.MONTH, 2);
		calendar = (CalendarPickerView) findViewById(R.id.calendar_view);
		flu = calendar
				.init(today.getTime(), nextYear.getTime())
				.inMode(CalendarPickerView.SelectionMode.MULTIPLE);
		calendar.setCustomDayView(new DefaultDayViewAdapter());
		calendar.setDateSelectableFilter(new CalendarPickerView.DateSelectableFilter() {
			@Override
			public boolean isDateSelectable(Date date) {
				Calendar can = Calendar.getInstance();
				can.setTime(date);
				// Today is listed on its own in addition to the validity check.
				if (TimeUtil.isToday(can)
						|| TimeUtil.isYouXiaoDate(can)) {
					return true;
				}
				return false;
			}
		});
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.my_calendar_picker;
	}

	public static void startActivity(Context c) {
		Intent i = new Intent(c, MyTimesSquareActivity.class);
		c.startActivity(i);
	}

	@Override
	protected void backSuccess(String data, int method) {
		super.backSuccess(data, method);
		switch (method) {
		case 100000242:
			clb = GsonUtil.GsonToBean(data, CalendarListBean.class);
			// Flag 1 yields Date objects to select; the flag-0 call below yields strings for the
			// booked-date lookup.
			ArrayList<Date> dateList = StringUtils.getDateList(clb, 1);
			flu.withSelectedDates(dateList);

			MyDecorator md = new MyDecorator();
			md.setData(StringUtils.getDateListt(clb, 0));
			// Replaces the empty-list decorator installed by setCalendar2.
			calendar.setDecorators(Arrays.asList(new CalendarCellDecorator[] { md }));
			
			break;
		}
	}

	// installs a decorator with no booked dates until the calendar data arrives
	private void setCalendar2() {
		MyDecorator md = new MyDecorator();
		// An empty list rather than null, because decorate calls indexOf on it.
		md.setData(new ArrayList<String>());
		calendar.setDecorators(Arrays.asList(new CalendarCellDecorator[] { md }));
	}

}
