package com.obbero.util;

import com.obbero.travelcompanionyouke.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Dates of the older screens. The old backend takes and gives dates as seconds since the epoch;
 * the screens show and pick them as text.
 */
public class TimeUtil {

	/**
	 * Seconds since the epoch as text of DateUtil's format type (4 "yyyy年MM月dd日 HH:mm",
	 * 5 "yyyy年MM月dd日", 6 "MM月dd日").
	 */
	public static String toDate(String seconds, int type) {
		return DateUtil.formatTimestamp(seconds, type);
	}

	/**
	 * A picked day as "yyyy-MM-dd".
	 */
	public static String getTime(Date date) {
		return DateUtil.formatDate(1, date);
	}

	public static String getTime(Calendar calendar) {
		return DateUtil.formatCalendar(calendar);
	}

	/**
	 * A "yyyy-MM-dd" day as the seconds since the epoch that the backend takes; "" when there is
	 * no day.
	 */
	public static String getTime(String day) {
		long millis = StringUtils.isEmpty(day) ? 0 : DateUtil.parseToMillis(day, 1);
		return millis == 0 ? "" : "" + millis / 1000;
	}

	/**
	 * A picked month as "yyyy-MM".
	 */
	public static String getTime2(Date date) {
		return DateUtil.formatDate(2, date);
	}

	/**
	 * Days left in the current month after today.
	 */
	public static int getDaysToMouth() {
		Calendar today = Calendar.getInstance();
		return today.getActualMaximum(Calendar.DAY_OF_MONTH) - today.get(Calendar.DAY_OF_MONTH);
	}

	public static boolean isToday(Calendar date) {
		return DateUtil.isToday(date);
	}

	/**
	 * A date still to come.
	 */
	public static boolean isYouXiaoDate(Calendar date) {
		return DateUtil.isFuture(date);
	}
}
