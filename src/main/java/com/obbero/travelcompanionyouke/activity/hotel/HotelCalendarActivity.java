/*
 * Lets the user pick check-in and check-out days on a four-month scrolling calendar and returns
 * them as the activity result. onCreate binds the views, registers with EventBus and requests
 * calendar data using the "data" extra. A successful 1000711 response fills four per-month hotel
 * lists, buildMonths builds the month rows from the current date, and HotelMonthAdapter draws
 * them. The chosen days are read from the static startDay and endDay whenever an EmptyPlaceholder
 * event arrives, which updates the header and both date strings. The confirm view returns both
 * strings once both are set.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.adapter.hotel.HotelMonthAdapter;
import com.obbero.travelcompanionyouke.model.DataBean;
import com.obbero.travelcompanionyouke.model.HotelBean;
import com.obbero.travelcompanionyouke.model.HotelDayTimeBean;
import com.obbero.travelcompanionyouke.model.HotelListBean;
import com.obbero.travelcompanionyouke.model.HotelMonthTimeBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.request.NetworkRequests;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.EmptyPlaceholder;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HotelCalendarActivity extends Activity implements View.OnClickListener,
		NetworkRequests.ResultCallback {
	@Bind(R.id.plan_time_calender)
	RecyclerView reycycler;
	@Bind(R.id.back_left)
	ImageView back_left;

	@Bind(R.id.ht_ca_rz)
	TextView ht_ca_rz;
	@Bind(R.id.ht_ca_rzmont)
	TextView ht_ca_rzmont;
	@Bind(R.id.ht_ca_rzdata)
	TextView startTime;
	@Bind(R.id.ht_ca_gjtv)
	TextView ht_ca_gjtv;
	@Bind(R.id.ht_ca_gjnum)
	TextView ht_ca_gjnum;
	@Bind(R.id.ht_ca_tf)
	TextView ht_ca_tf;
	@Bind(R.id.ht_ca_tfmont)
	TextView ht_ca_tfmont;
	@Bind(R.id.ht_ca_tfdata)
	TextView stopTime;
	@Bind(R.id.rlok)
	TextView rlok;
	private ArrayList<HotelMonthTimeBean> mMonths;
	private HotelMonthAdapter monthAdapter;

	/**
	 * Check-in and check-out as year-month-day without zero padding, e.g. month 3 day 5 of year Y
	 * gives "Y-3-5". Empty means not chosen, which is what validateDates tests.
	 */
	private String checkInDate = "";
	private String checkOutDate = "";
	/**
	 * Holds the four month lists in display order: current month, next month, then the two after,
	 * matching the rows from buildMonths.
	 */
	private List<List<HotelBean>> monthGroups;
	private List<HotelBean> nowMonthHotels;
	private List<HotelBean> nextMonthHotels;
	private List<HotelBean> laterBimesterHotels;
	private List<HotelBean> laterMarchHotels;
	/**
	 * Static, so shared by every instance and reachable from other classes. initData resets
	 * startDay to zeros and endDay to -1s on each creation, and an endDay day of -1 means no
	 * check-out has been chosen yet.
	 */
	public static HotelDayTimeBean startDay;
	public static HotelDayTimeBean endDay;

	private String dataParam = "";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotel_calendar);
		// Registration lets onEventMainThread receive EmptyPlaceholder posts; onDestroy
		// unregisters.
		de.greenrobot.event.EventBus.getDefault().register(this);
		ButterKnife.bind(this);
		// Order matters: initView reads dataParam, initData creates the lists and resets the
		// static days, and only then does initListener send the request that uses both.
		initView();
		initData();
		initListener();
	}

	private void initView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		reycycler.setLayoutManager(layoutManager);
		dataParam = getIntent().getStringExtra("data");
	}

	private void initData() {
		monthGroups = new ArrayList<List<HotelBean>>();
		nowMonthHotels = new ArrayList<HotelBean>();
		nextMonthHotels = new ArrayList<HotelBean>();
		laterBimesterHotels = new ArrayList<HotelBean>();
		laterMarchHotels = new ArrayList<HotelBean>();
		startDay = new HotelDayTimeBean(0, 0, 0, 0);
		endDay = new HotelDayTimeBean(-1, -1, -1, -1);
		mMonths = new ArrayList<HotelMonthTimeBean>();

	}

	private void initListener() {
		rlok.setOnClickListener(this);
		back_left.setOnClickListener(this);
		requestCalendar();
	}

	private void requestCalendar() {
		TouristApi.getHomestayCalendar(this, this, dataParam);
	}

	/**
	 * The event carries nothing; it is the signal to re-read startDay and endDay and redraw the
	 * calendar and header. Check-in is always refreshed, check-out only when endDay holds a real
	 * day.
	 */
	public void onEventMainThread(EmptyPlaceholder event) {

		monthAdapter.notifyDataSetChanged();

		startTime.setText(startDay.getMonth() + "月" + startDay.getDay() + "日\n");

		checkInDate = startDay.getYear() + "-" + startDay.getMonth() + "-"
				+ startDay.getDay();
		// Mode "1" shows the check-in weekday and hides the check-out views; mode "2" below
		// reveals them only when an end day exists.
		updateDateViews("1");
		if (endDay.getDay() != -1) {
			stopTime.setText(endDay.getMonth() + "月" + endDay.getDay() + "日\n");

			checkOutDate = endDay.getYear() + "-" + endDay.getMonth() + "-"
					+ endDay.getDay();
			updateDateViews("2");

			// The header shows DateUtil.daysBetween of the two date strings followed by 晚.
			int daysBetween = DateUtil.daysBetween(checkInDate, checkOutDate);

			ht_ca_gjnum.setText(daysBetween + "晚");
		} else {
			// Without an end day, any earlier check-out string is dropped, so confirming asks for
			// a check-out again.
			checkOutDate = "";
			updateDateViews("1");
		}

	}

	/**
	 * Switches the header between two states. "1" shows the check-in weekday and date, sets
	 * ht_ca_gjtv to size 15 and hides the night count and check-out date. "2" sets it to 11,
	 * selects it and shows the night count and the check-out weekday and date. "2" leaves the
	 * check-in views as "1" set them; any other value does nothing.
	 */
	private void updateDateViews(String type) {
		switch (type) {
		case "1":
			ht_ca_rz.setVisibility(View.GONE);
			ht_ca_rzmont.setVisibility(View.VISIBLE);
			startTime.setVisibility(View.VISIBLE);
			String weekname1 = DateUtil.getWeekdayName(checkInDate);
			ht_ca_rzmont.setText(weekname1 + "");
			ht_ca_gjtv.setTextSize(15);
			ht_ca_gjtv.setSelected(false);
			ht_ca_gjnum.setVisibility(View.GONE);
			ht_ca_tf.setVisibility(View.VISIBLE);
			ht_ca_tfmont.setVisibility(View.GONE);
			stopTime.setVisibility(View.GONE);
			break;
		case "2":
			ht_ca_gjtv.setTextSize(11);
			ht_ca_gjtv.setSelected(true);
			ht_ca_gjnum.setVisibility(View.VISIBLE);
			ht_ca_tf.setVisibility(View.GONE);
			ht_ca_tfmont.setVisibility(View.VISIBLE);
			stopTime.setVisibility(View.VISIBLE);
			String weekname2 = DateUtil.getWeekdayName(checkOutDate);
			ht_ca_tfmont.setText(weekname2 + "");
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_left:

			this.finish();

			break;
		case R.id.rlok:
			// validateDates returns an empty string once both dates are set, otherwise the message
			// for the first missing one. The dates go back under "data" (check-in) and "text"
			// (check-out).
			if (TextUtils.isEmpty(validateDates())) {
				Intent intent = new Intent();
				intent.putExtra("data", checkInDate);
				intent.putExtra("text", checkOutDate);
				setResult(Activity.RESULT_OK, intent);
				finish();
			} else {
				ToastUtil.showToast(this, validateDates());
			}
			break;
		}

	}

	/** 校验时间是否合法 */
	private String validateDates() {
		String error = "";
		if (TextUtils.isEmpty(checkInDate)) {
			error = "请选择入住时间";
		} else if (TextUtils.isEmpty(checkOutDate)) {
			error = "请选择退房时间";
		}
		return error;
	}

	@Override
	public void onResult(String result, int responseCode, int requestType) {
		// Only responseCode 200 parses the body. State 1 is data, 2 a message to show, 3 an expired
		// login. 4003 and 4002 show parse and network errors; any other responseCode is ignored.
		if (responseCode == 200) {// 请求成功
			// Every 200 body is first read as DataBean just for state and message; for state 1 the
			// same raw text is parsed again by handleHotelList with the request type.
			DataBean mDataBean = JsonUtils.fromJson(result, DataBean.class);
			if (mDataBean.state == 1) {
				handleHotelList(result, requestType);
			} else if (mDataBean.state == 2) {// 通知
				showMessage(mDataBean.state, requestType, mDataBean.message);
			} else if (mDataBean.state == 3) {// 登陆失效
				onUserStateInvalid(mDataBean.state, requestType, mDataBean.message);
			}
		} else if (responseCode == 4003) {// 数据解析错误
			ToastUtil
					.showToast(this, getResources().getString(R.string.http_json_error));
		} else if (responseCode == 4002) {// 网络错误
			ToastUtil
					.showToast(this, getResources().getString(R.string.http_net_error));
		}

	}

	private void showMessage(int state, int requestId, String message) {
		if (!TextUtils.isEmpty(message)) {
			ToastUtil.showToast(this, message);
		}
	}

	private void onUserStateInvalid(int state, int requestId, String message) {
		// 用户状态失效，清空用户的信息
		UserInfoBean.getInstance().clearUserinfo();
	}

	/**
	 * Handles only request type 1000711. Each call empties the four month lists and monthGroups
	 * before refilling them, and a null month array leaves that month empty, so afterwards
	 * monthGroups holds exactly four lists.
	 */
	private void handleHotelList(String response, int requestId) {
		switch (requestId) {
		case 1000711:
			HotelListBean mHotelListBean = JsonUtils.fromJson(response,
					HotelListBean.class);

			if (monthGroups != null) {
				monthGroups.clear();
			}
			if (nowMonthHotels != null) {
				nowMonthHotels.clear();
			}
			if (this.nextMonthHotels != null) {
				this.nextMonthHotels.clear();
			}
			if (laterBimesterHotels != null) {
				laterBimesterHotels.clear();
			}
			if (laterMarchHotels != null) {
				laterMarchHotels.clear();
			}
			if (mHotelListBean.now_month != null) {
				nowMonthHotels.addAll(mHotelListBean.now_month);
			}
			if (mHotelListBean.proximo_month != null) {
				this.nextMonthHotels.addAll(mHotelListBean.proximo_month);
			}
			if (mHotelListBean.later_bimester_month != null) {
				laterBimesterHotels.addAll(mHotelListBean.later_bimester_month);
			}
			if (mHotelListBean.later_march_month != null) {
				laterMarchHotels.addAll(mHotelListBean.later_march_month);
			}
			// buildMonths creates monthAdapter, so it must run before setGroups below.
			buildMonths();
			monthGroups.add(0, nowMonthHotels);
			monthGroups.add(1, this.nextMonthHotels);
			monthGroups.add(2, laterBimesterHotels);
			monthGroups.add(3, laterMarchHotels);
			monthAdapter.setGroups(monthGroups);

			monthAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}

	/** 构建 日历上下滑动的数据 */
	private void buildMonths() {

		Calendar calendar = Calendar.getInstance();
		int onemon_year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1.
		int onemon_month = calendar.get(Calendar.MONTH) + 1;

		// Adding one month at a time rolls the year over: starting in December gives months 12, 1,
		// 2, 3, with the year one higher from January on.
		calendar.add(Calendar.MONTH, 1);
		int twomon_year = calendar.get(Calendar.YEAR);
		int twomon_month = calendar.get(Calendar.MONTH) + 1;

		calendar.add(Calendar.MONTH, 1);
		int threemon_year = calendar.get(Calendar.YEAR);
		int threemon_month = calendar.get(Calendar.MONTH) + 1;

		calendar.add(Calendar.MONTH, 1);
		int fourmon_year = calendar.get(Calendar.YEAR);
		int fourmon_month = calendar.get(Calendar.MONTH) + 1;

		mMonths.add(new HotelMonthTimeBean(onemon_year, onemon_month));
		mMonths.add(new HotelMonthTimeBean(twomon_year, twomon_month));
		mMonths.add(new HotelMonthTimeBean(threemon_year, threemon_month));
		mMonths.add(new HotelMonthTimeBean(fourmon_year, fourmon_month));

		monthAdapter = new HotelMonthAdapter(mMonths, this);
		reycycler.setAdapter(monthAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register call in onCreate, so no further event reaches this destroyed
		// activity.
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		if (mMonths != null) {
			mMonths.clear();
			mMonths = null;
		}
		if (monthGroups != null) {
			monthGroups.clear();
			monthGroups = null;
		}
		if (nowMonthHotels != null) {
			nowMonthHotels.clear();
			nowMonthHotels = null;
		}
		if (nextMonthHotels != null) {
			nextMonthHotels.clear();
			nextMonthHotels = null;
		}
		if (laterBimesterHotels != null) {
			laterBimesterHotels.clear();
			laterBimesterHotels = null;
		}
		if (laterMarchHotels != null) {
			laterMarchHotels.clear();
			laterMarchHotels = null;
		}
	}
}
