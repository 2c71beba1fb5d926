/*
 * Expands calendar entries, each a year, a month and a comma-separated list of day numbers, into
 * concrete days. Type 0 reads the order-day list and type 1 the free-day list. getFutureDates
 * keeps only days after the current moment, as Date objects. getDateStrings returns every listed
 * day as yyyy-MM-dd text through DateUtil.formatCalendar. Each has one overload for a plain list
 * and one that reads the calendars list of a CalendarListBean, with the same loop body.
 */
package com.obbero.travelcompanionyouke.util;

import android.text.TextUtils;

import com.obbero.travelcompanionyouke.model.CalendarBean;
import com.obbero.travelcompanionyouke.model.CalendarListBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarDateUtil {

    public static ArrayList<Date> getFutureDates(List<CalendarBean> calendars, int type) {
        ArrayList<Date> dates = new ArrayList<>();
        for (int i = 0; i < calendars.size(); i++) {
            CalendarBean calendarBean = calendars.get(i);
            // The calendar keeps the time of day from when it was created, and set replaces only
            // year, month and day. DateUtil.isFuture compares against a newer Calendar, so a day
            // equal to today never counts as future.
            Calendar calendar = Calendar.getInstance();
            String[] days = null;
            if (type == 0) {
                if (TextUtils.isEmpty(calendarBean.gc_order_day)) {
                    // For type 0, an empty order-day list ends the whole scan with break, so
                    // entries after it are not read. For type 1, an empty free-day list only skips
                    // that entry.
                    break;
                }
                days = calendarBean.gc_order_day.split(",");
            } else if (type == 1) {
                if (TextUtils.isEmpty(calendarBean.gc_free_day)) {
                    continue;
                }
                days = calendarBean.gc_free_day.split(",");
            }
            for (int j = 0; j < days.length; j++) {
                // gc_month is 1-based while Calendar months start at 0, so "5" becomes index 4.
                // Under the default lenient Calendar, day numbers past the month's end roll into
                // the next month: day 31 of a 30-day month becomes the 1st of the next.
                calendar.set(Integer.parseInt(calendarBean.gc_year), Integer.parseInt(calendarBean.gc_month) - 1, Integer.parseInt(days[j]));
                if (DateUtil.isFuture(calendar)) {
                    // getTime returns a new Date each time, so reusing one calendar for all days
                    // of an entry still yields distinct list items.
                    dates.add(calendar.getTime());
                }
            }
        }
        return dates;
    }

    public static ArrayList<Date> getFutureDates(CalendarListBean bean, int type) {
        ArrayList<Date> dates = new ArrayList<>();
        for (int i = 0; i < bean.calendars.size(); i++) {
            CalendarBean calendarBean = bean.calendars.get(i);
            Calendar calendar = Calendar.getInstance();
            String[] days = null;
            if (type == 0) {
                if (TextUtils.isEmpty(calendarBean.gc_order_day)) {
                    break;
                }
                days = calendarBean.gc_order_day.split(",");
            } else if (type == 1) {
                if (TextUtils.isEmpty(calendarBean.gc_free_day)) {
                    continue;
                }
                days = calendarBean.gc_free_day.split(",");
            }
            for (int j = 0; j < days.length; j++) {
                calendar.set(Integer.parseInt(calendarBean.gc_year), Integer.parseInt(calendarBean.gc_month) - 1, Integer.parseInt(days[j]));
                if (DateUtil.isFuture(calendar)) {
                    dates.add(calendar.getTime());
                }
            }
        }
        return dates;
    }

    public static ArrayList<String> getDateStrings(List<CalendarBean> calendars, int type) {
        ArrayList<String> dates = new ArrayList<>();
        for (int i = 0; i < calendars.size(); i++) {
            CalendarBean calendarBean = calendars.get(i);
            Calendar calendar = Calendar.getInstance();
            String[] days = null;
            if (type == 0) {
                if (TextUtils.isEmpty(calendarBean.gc_order_day)) {
                    // Here both types use continue, so an entry with no days is skipped and later
                    // entries are still read.
                    continue;
                }
                days = calendarBean.gc_order_day.split(",");
            } else if (type == 1) {
                if (TextUtils.isEmpty(calendarBean.gc_free_day)) {
                    continue;
                }
                days = calendarBean.gc_free_day.split(",");
            }
            for (int j = 0; j < days.length; j++) {
                calendar.set(Integer.parseInt(calendarBean.gc_year), Integer.parseInt(calendarBean.gc_month) - 1, Integer.parseInt(days[j]));
                // Nothing is filtered: every listed day is returned, including today and earlier
                // days.
                dates.add(DateUtil.formatCalendar(calendar));
            }
        }
        return dates;
    }

    public static ArrayList<String> getDateStrings(CalendarListBean bean, int type) {
        ArrayList<String> dates = new ArrayList<>();
        for (int i = 0; i < bean.calendars.size(); i++) {
            CalendarBean calendarBean = bean.calendars.get(i);
            Calendar calendar = Calendar.getInstance();
            String[] days = null;
            if (type == 0) {
                if (TextUtils.isEmpty(calendarBean.gc_order_day)) {
                    continue;
                }
                days = calendarBean.gc_order_day.split(",");
            } else if (type == 1) {
                if (TextUtils.isEmpty(calendarBean.gc_free_day)) {
                    continue;
                }
                days = calendarBean.gc_free_day.split(",");
            }
            for (int j = 0; j < days.length; j++) {
                calendar.set(Integer.parseInt(calendarBean.gc_year), Integer.parseInt(calendarBean.gc_month) - 1, Integer.parseInt(days[j]));
                dates.add(DateUtil.formatCalendar(calendar));
            }
        }
        return dates;
    }

}
