/*
 * Fragment showing one guide's calendar in multi-select mode, from today to one month plus
 * TimeUtil.getDaysToMouth() days ahead. The guide id arrives through newInstance arguments, and
 * refresh and getData both request calendar_detail for it. backSuccess parses the reply into clb,
 * marks the dates from getDateList(clb, 1) as selected through the stored initializer, and
 * decorates the dates from getDateListt(clb, 0). The settings button hands getCalStr(clb) and the
 * guide id to TourismManagerTroActivity.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obbero.calendar.MyDecorator;
import com.obbero.travelcompanionyouke.view.CalendarPickerView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseLazyLoadFragment;
import com.obbero.travelcompanionyouke.model.CalendarListBean;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.util.StringUtils;
import com.obbero.util.TimeUtil;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.DefaultDayViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class CanlendarFragment extends BaseLazyLoadFragment implements View.OnClickListener {

	private static final String TAG = "MyTimesSquareActivity";
	@Bind(R.id.calendar_view)
	CalendarPickerView calendar;
	@Bind(R.id.tv_setting)
	TextView tv_setting;

	private Calendar today;

	private Calendar nextYear;
	/**
	 * Last parsed calendar reply; null until the first HTTP_CALENDAR_DETAIL success, and read
	 * again by toSetting.
	 */
	private CalendarListBean clb;
	/**
	 * Kept from init() so backSuccess can apply the selected dates once the reply arrives;
	 * assigned in setCalender.
	 */
	CalendarPickerView.FluentInitializer flu;

	@Override
	protected void initData() {
		super.initData();
		setCalender();
	}

	@Override
	public int getContentViewLayout() {
		return R.layout.my_calendar_picker;

	}



	@Override
	protected void initView(View view) {
		super.initView(view);
	}

	@Override
	protected void initListener() {
		super.initListener();
	}

	@OnClick(R.id.tv_setting)
	public void toSetting(View v) {
		TourismManagerTroActivity.startActivity(ctx, StringUtils.getCalStr(clb),guide_id);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {


		}

	}
	private void setCalender(){
		today = Calendar.getInstance();

		// 可选范围：从今天起一个月，再加上 TimeUtil.getDaysToMouth() 天
		nextYear = Calendar.getInstance();
		nextYear.add(Calendar.MONTH, 1);
		// Example: on 10 March the end date becomes 10 April, then moves later by getDaysToMouth()
		// days.
		nextYear.add(Calendar.DATE, TimeUtil.getDaysToMouth());
		flu = calendar.init(today.getTime(), nextYear.getTime())
				.inMode(CalendarPickerView.SelectionMode.MULTIPLE);

		calendar.setCustomDayView(new DefaultDayViewAdapter());
		// Only today, or dates that TimeUtil.isYouXiaoDate accepts, can be chosen.
		calendar.setDateSelectableFilter(new CalendarPickerView.DateSelectableFilter() {
			@Override public boolean isDateSelectable(Date date) {
				Calendar can = Calendar.getInstance();
				can.setTime(date);
				return TimeUtil.isToday(can)||TimeUtil.isYouXiaoDate(can);
			}
		});

		// The handler is empty, so a tap on a filtered-out date triggers nothing in this class.
		calendar.setOnInvalidDateSelectedListener(
				new CalendarPickerView.OnInvalidDateSelectedListener() {
					@Override
					public void onInvalidDateSelected(Date date) {
					}
				});
	}

	protected void refresh() {
		HttpMethodUtil.calendar_detail(ctx, this, guide_id);
	}

	@Override
	protected void getData() {
		super.getData();
		HttpMethodUtil.calendar_detail(ctx, this, guide_id);
	}

	@Override
	protected void backSuccess(String data, int method) {
		super.backSuccess(data, method);
		switch (method) {
			case UrlConfig.HTTP_CALENDAR_DETAIL:
				clb = JsonUtils.fromJson(data, CalendarListBean.class);

				ArrayList<Date> dateList = StringUtils.getDateList(clb, 1);
				flu.withSelectedDates(dateList);

				MyDecorator md = new MyDecorator();
				md.setData(StringUtils.getDateListt(clb,0));
				// Passes a one-element list holding only this decorator.
				calendar.setDecorators(Arrays.<CalendarCellDecorator>asList(md));

				break;
			default:
				break;
		}
	}
	private String guide_id;
	/**
	 * Stores the guide id under "data"; onCreate reads it back, so build the fragment through this
	 * method.
	 */
	public static CanlendarFragment newInstance(String type) {
		Bundle args = new Bundle();

		args.putString("data", type);
		CanlendarFragment fragment = new CanlendarFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is null for a fragment not built by newInstance, which would make this
		// line throw.
		guide_id = getArguments().getString("data");

	}
}
