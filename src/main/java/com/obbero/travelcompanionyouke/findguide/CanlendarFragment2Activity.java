/*
 * Activity form of the guide calendar screen. It reads the guide id from the launching intent's
 * "data" extra, builds a multi-select calendar from today to one month plus
 * TimeUtil.getDaysToMouth() days, and loads calendar_detail through refresh. backSuccess stores
 * the reply in clb, marks the getDateList(clb, 1) dates as selected via flu, and decorates the
 * getDateListt(clb, 0) dates. tv_setting passes getCalStr(clb) and the id to
 * TourismManagerTroActivity.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obbero.calendar.MyDecorator;
import com.obbero.travelcompanionyouke.view.CalendarPickerView;
import com.obbero.http.HttpMethodUtil;
import com.obbero.http.UrlConfig;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.base.BaseActivity;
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

public class CanlendarFragment2Activity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "MyTimesSquareActivity";
	@Bind(R.id.calendar_view)
	CalendarPickerView calendar;
	@Bind(R.id.tv_setting)
	TextView tv_setting;

	private Calendar today;

	private Calendar nextYear;
	/**
	 * Initializer returned by calendar.init in setCalender; backSuccess reuses it to set the
	 * selected dates.
	 */
	CalendarPickerView.FluentInitializer flu;
	@Override
	protected void initData() {
		// Read before super.initData() because refresh() sends guide_id with the request.
		guide_id = getIntent().getStringExtra("data");
		// super.initData() sends the request (refresh) before setCalender, and backSuccess
		// dereferences flu, which setCalender assigns next: the answer comes later.
		super.initData();
		setCalender();
	}
	@Override
	protected int getLayoutResId() {
		return R.layout.my_calendar_picker;

	}



	@Override
	protected void initView() {
		super.initView();
	}

	@Override
	protected void initListener() {
		super.initListener();
	}

	@OnClick(R.id.tv_setting)
	public void toSetting(View v) {

		// clb supplies the current calendar data, turned into a string by StringUtils.getCalStr.
		TourismManagerTroActivity.startActivity(ctx, StringUtils.getCalStr(clb),guide_id);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {


		}

	}

	@Override
	protected void refresh() {
		HttpMethodUtil.calendar_detail(ctx, this, guide_id);
	}
	/**
	 * Null until the first successful calendar_detail reply.
	 */
	private CalendarListBean clb;
	@Override
	protected void backSuccess(String data, int method ) {
		super.backSuccess(data, method);
		switch (method) {
			case UrlConfig.HTTP_CALENDAR_DETAIL:
				clb = JsonUtils.fromJson(data, CalendarListBean.class);

				ArrayList<Date> dateList = StringUtils.getDateList(clb,1);
				flu.withSelectedDates(dateList);

				MyDecorator md = new MyDecorator();
				md.setData(StringUtils.getDateListt(clb,0));
				calendar.setDecorators(Arrays.<CalendarCellDecorator>asList(md));

				break;
			default:
				break;
		}
	}


	private String guide_id;
	private void setCalender(){
		today = Calendar.getInstance();

		// 可选范围：从今天起一个月，再加上 TimeUtil.getDaysToMouth() 天
		nextYear = Calendar.getInstance();
		nextYear.add(Calendar.MONTH, 1);
		// Example: starting 10 March, one month gives 10 April, then the end moves on by
		// getDaysToMouth() days.
		nextYear.add(Calendar.DATE, TimeUtil.getDaysToMouth());
		flu = calendar.init(today.getTime(), nextYear.getTime())
				.inMode(CalendarPickerView.SelectionMode.MULTIPLE);

		calendar.setCustomDayView(new DefaultDayViewAdapter());
		// A date passes the filter only when TimeUtil.isToday or TimeUtil.isYouXiaoDate returns
		// true for it.
		calendar.setDateSelectableFilter(new CalendarPickerView.DateSelectableFilter() {
			@Override public boolean isDateSelectable(Date date) {
				Calendar can = Calendar.getInstance();
				can.setTime(date);
				return TimeUtil.isToday(can)||TimeUtil.isYouXiaoDate(can);
			}
		});

		calendar.setOnInvalidDateSelectedListener(
				new CalendarPickerView.OnInvalidDateSelectedListener() {
					@Override
					public void onInvalidDateSelected(Date date) {
					}
				});
	}


}
