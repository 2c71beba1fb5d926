/*
 * Formats and parses dates through nineteen shared SimpleDateFormat patterns, picked by number in
 * getFormat, and tests calendars against the current moment. Timestamp helpers turn seconds or
 * milliseconds into text with one of those patterns. Parse helpers return null, 0 or an empty
 * string when the text does not match. Other helpers compute next month's last day, day
 * differences and Chinese weekday names. All patterns use the default locale and time zone.
 */
package com.obbero.travelcompanionyouke.util;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期 工具类
 */
public class DateUtil {

    // 日期格式化
    static SimpleDateFormat s_1 = new SimpleDateFormat("yyyy-MM-dd");//1
    static SimpleDateFormat s_2 = new SimpleDateFormat("yyyy-MM");//2
    static SimpleDateFormat s_3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//3
    static SimpleDateFormat s_4 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");//4
    static SimpleDateFormat s_5 = new SimpleDateFormat("yyyy年MM月dd日");//5
    static SimpleDateFormat s_6 = new SimpleDateFormat("MM月dd日");//6
    static SimpleDateFormat s_7 = new SimpleDateFormat("yyyy-MM-dd HH:mm");//7
    static SimpleDateFormat s_8 = new SimpleDateFormat("MM-dd HH:mm");//8
    static SimpleDateFormat s_9 = new SimpleDateFormat("HH");//9
    static SimpleDateFormat s_10 = new SimpleDateFormat("dd");//10
    static SimpleDateFormat s_11 = new SimpleDateFormat("MM-dd");//11
    static SimpleDateFormat s_12 = new SimpleDateFormat("MM");//12
    static SimpleDateFormat s_13 = new SimpleDateFormat("HH:mm");//13
    static SimpleDateFormat s_14 = new SimpleDateFormat("yyyy.MM.dd");//14
    static SimpleDateFormat s_15 = new SimpleDateFormat("yyyy");//15
    /**
     * s_16 and s_17 repeat the patterns of s_12 and s_10, so types 16 and 12 give the same text,
     * as do types 17 and 10.
     */
    static SimpleDateFormat s_16 = new SimpleDateFormat("MM");
    static SimpleDateFormat s_17 = new SimpleDateFormat("dd");
    static SimpleDateFormat s_18 = new SimpleDateFormat("yyyy.MM");
    static SimpleDateFormat s_19 = new SimpleDateFormat("yyyy年MM月");

    /**
     * Maps 1 to 19 onto the fields s_1 to s_19 and returns null for any other number. Every caller
     * here dereferences the result, so the type must be in that range.
     */
    public static SimpleDateFormat getFormat(int type) {
        SimpleDateFormat result = null;
        switch (type) {
            case 1:
                result = s_1;
                break;
            case 2:
                result = s_2;
                break;
            case 3:
                result = s_3;
                break;
            case 4:
                result = s_4;
                break;
            case 5:
                result = s_5;
                break;
            case 6:
                result = s_6;
                break;
            case 7:
                result = s_7;
                break;
            case 8:
                result = s_8;
                break;
            case 9:
                result = s_9;
                break;
            case 10:
                result = s_10;
                break;
            case 11:
                result = s_11;
                break;
            case 12:
                result = s_12;
                break;
            case 13:
                result = s_13;
                break;
            case 14:
                result = s_14;
                break;
            case 15:
                result = s_15;
                break;
            case 16:
                result = s_16;
                break;
            case 17:
                result = s_17;
                break;
            case 18:
                result = s_18;
                break;
            case 19:
                result = s_19;
                break;
        }
        return result;
    }

    /**
     * time is in Unix seconds: "1" becomes 1000 ms. Empty text or "0" yields "" without
     * formatting, and non-numeric text makes parseLong throw NumberFormatException.
     */
    public static String formatTimestamp(String time, int dateFormat) {
        String s = "";
        if (!TextUtils.isEmpty(time)) {
            if ("0".equals(time)) {
                s = "";
            } else {
                long millis = Long.parseLong(time) * 1000;
                s = formatMillis("" + millis, dateFormat);
            }
        } else {
            s = "";
        }
        return s;
    }

    /**
     * Always uses yyyy-MM-dd, the same pattern daysBetween parses with type 1.
     */
    public static String formatCalendar(Calendar calendar) {
        return s_1.format(calendar.getTime());
    }

    public static String formatDate(int type, Date date) {
        return getFormat(type).format(date.getTime());
    }

    private static String formatMillis(String time, int dateFormat) {
        Calendar gc = Calendar.getInstance();
        gc.setTimeInMillis(Long.parseLong(time));
        return getFormat(dateFormat).format(gc.getTime());
    }

    public static String formatNow(int dateFormat) {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        return getFormat(dateFormat).format(date);
    }

    /**
     * Adds one day to now and keeps the time of day; the end of a month or year rolls over.
     */
    public static String formatTomorrow(int dateFormat) {
        Calendar c = Calendar.getInstance();
        Date date = new Date();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return getFormat(dateFormat).format(c.getTime());
    }

    // 是否不早于当前时间
    public static boolean isNotPast(Calendar date) {
        // A calendar equal to the current instant counts as not past, because only before is
        // tested.
        Calendar now = Calendar.getInstance();
        return !date.before(now);
    }

    // 是否为将来
    public static boolean isFuture(Calendar date) {
        // Compares with a Calendar created at this call, so a calendar equal to or earlier than
        // that moment is not future.
        int i = date.compareTo(Calendar.getInstance());
        return i == 1;
    }

    // 是否今天
    public static boolean isToday(Calendar date) {
        Calendar now = Calendar.getInstance();
        // Compares only the year, month and day fields, so any time on the current day matches.
        return now.get(Calendar.MONTH) == date.get(Calendar.MONTH)
                && now.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * Adds one month first, and Calendar clamps the day, so the 31st before a 30-day month becomes
     * the 30th. It then sets the day to that month's maximum and keeps the time of day from now.
     * getLastDayOfNextMonth follows the same steps.
     */
    public static Date getEndOfNextMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        return calendar.getTime();
    }

    public static Date getLastDayOfNextMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        return calendar.getTime();
    }

    /**
     * 日期转毫秒
     */
    public static long parseToMillis(String dateStr, int dateFormat) {
        Date date = parseDate(dateStr, dateFormat);
        // Returns 0 when parsing failed.
        return date == null ? 0 : toMillis(date);
    }

    /**
     * On a parse error this logs and returns an empty string. Adding a day rolls over month and
     * year ends, so a month's last day becomes the 1st of the next.
     */
    public static String addOneDay(String strDate, int dateFormat) {
        String result = "";
        SimpleDateFormat sdf = getFormat(dateFormat);
        // 使用给到的模式控制日期
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(strDate));
            // 在日期上加1天
            calendar.add(Calendar.DATE, 1);
            // 转化为String,返回结果
            result = sdf.format(calendar.getTime());
        } catch (ParseException e) {
            // 解析日期出现异常,记录异常,返回结果为空
            Log.e("exception", "stringToData: " + e.getMessage());
        }
        return result;
    }


    /**
     * Returns null and logs at debug level when the text does not match the pattern.
     * SimpleDateFormat.parse reads a matching prefix, so trailing text is ignored.
     */
    public static Date parseDate(String strDate, int dateFormat) {
        SimpleDateFormat format = getFormat(dateFormat);
        Date date = null;
        try {
            date = format.parse(strDate);
        } catch (ParseException e) {
            com.orhanobut.logger.Logger.d("日期转换错误：" + e.getMessage(), new Object[0]);
        }
        return date;
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    // 获取当前时间毫秒
    public static String getCurrentTimeMillis() {
        // Returns milliseconds since the epoch as decimal text.
        return "" + new Date().getTime();
    }

    // 两个 yyyy-MM-dd 日期相差的天数
    public static int daysBetween(String smDate, String bDate) {
        // Empty or null on either side yields 0. The equals call runs before the null test but
        // returns false for null, so no exception arises there.
        if ("".equals(smDate) || smDate == null || "".equals(bDate) || bDate == null) {
            return 0;
        }
        Date smdate = parseDate(smDate, 1);
        Date bdate = parseDate(bDate, 1);
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        // Whole days between the two dates, also across a year's end. A later date gives a
        // positive count: day 40 minus day 32 is 8.
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        // Rounding the gap in milliseconds divided by one day absorbs an hour's shift at
        // daylight-saving changes: 23 hours gives 0.958, which rounds to 1.
        return (int) Math.round((time2 - time1) / 86400000.0);
    }

    /**
     * Expects yyyy-MM-dd text. DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the
     * array from 周日. If parsing fails, the trace is printed and the calendar keeps the current
     * moment, so today's weekday is returned.
     */
    public static String getWeekdayName(String body) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(format.parse(body));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }
}
