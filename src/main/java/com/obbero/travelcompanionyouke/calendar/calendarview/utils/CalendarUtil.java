package com.obbero.travelcompanionyouke.calendar.calendarview.utils;

import android.text.TextUtils;

import com.obbero.travelcompanionyouke.calendar.calendarview.bean.DateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date helpers of the calendar. Months are 1-12 and weeks start on Sunday.
 */
public class CalendarUtil {

    /**
     * "2024.03" or "2024.03.05" to {2024, 3} or {2024, 3, 5}; an empty text gives null.
     */
    public static int[] strToArray(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String[] parts = str.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i]);
        }
        return result;
    }

    /**
     * Midnight of the given year, month and day, in milliseconds.
     */
    public static long toMillis(int[] date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date[0], date[1] - 1, date[2]);
        return calendar.getTimeInMillis();
    }

    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Position of a month in a range that starts at startYear.startMonth.
     */
    public static int dateToPosition(int year, int month, int startYear, int startMonth) {
        return (year - startYear) * 12 + month - startMonth;
    }

    /**
     * Year and month shown at position in a range that starts at startYear.startMonth.
     */
    public static int[] positionToDate(int position, int startYear, int startMonth) {
        int months = startMonth - 1 + position;
        return new int[]{startYear + months / 12, months % 12 + 1};
    }

    /**
     * The cells of a month grid: the end of the previous month up to the first weekday, the days
     * of the month, then the start of the next month up to five full weeks, or six when the month
     * needs them.
     */
    public static List<DateBean> getMonthDate(int year, int month) {
        List<DateBean> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int lastMonthDays = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int monthDays = getMonthDays(year, month);

        int lastYear = month == 1 ? year - 1 : year;
        int lastMonth = month == 1 ? 12 : month - 1;
        int lastMonthLength = getMonthDays(lastYear, lastMonth);
        for (int i = lastMonthDays; i > 0; i--) {
            days.add(createDay(lastYear, lastMonth, lastMonthLength - i + 1, 0));
        }
        for (int i = 1; i <= monthDays; i++) {
            days.add(createDay(year, month, i, 1));
        }
        int nextYear = month == 12 ? year + 1 : year;
        int nextMonth = month == 12 ? 1 : month + 1;
        int cells = lastMonthDays + monthDays > 35 ? 42 : 35;
        for (int i = 1; days.size() < cells; i++) {
            days.add(createDay(nextYear, nextMonth, i, 2));
        }
        return days;
    }

    private static DateBean createDay(int year, int month, int day, int type) {
        DateBean dateBean = new DateBean();
        dateBean.setSolar(year, month, day);
        dateBean.setType(type);
        return dateBean;
    }
}
