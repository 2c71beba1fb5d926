/*
 * Pages through a range of months, with one month grid per page that an inner adapter builds on
 * demand. The setters parse "yyyy.MM" or "yyyy.MM.dd" text into int arrays and put display
 * settings into one attrs object that every page receives. build() turns the range into a page
 * count and an initial page, and must run before lastMonth, nextMonth or swiping are used. A page
 * change reports the year, the month and the last tapped day to the month listener. The page
 * listener keeps currentPosition in step, so the month buttons step from the page actually shown.
 */
package com.obbero.travelcompanionyouke.calendar.calendarview.weiget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.travelcompanionyouke.calendar.calendarview.bean.AttrsBean;
import com.obbero.travelcompanionyouke.calendar.calendarview.listener.MonthChangeListener;
import com.obbero.travelcompanionyouke.calendar.calendarview.listener.OnMultiChooseListener;
import com.obbero.travelcompanionyouke.calendar.calendarview.listener.OnSingleChooseListener;
import com.obbero.travelcompanionyouke.calendar.calendarview.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Month calendar: one CalendarMonthView page per month of the range. Set it up with the chained
 * setters, then build().
 */
public class CalendarView extends ViewPager {

    /**
     * One settings object that every month page created by the adapter receives.
     */
    private AttrsBean attrs = new AttrsBean();
    private MonthChangeListener monthChangeListener;
    private OnSingleChooseListener singleChooseListener;
    private OnMultiChooseListener multiChooseListener;

    private int[] startMonth;//显示的第一个年、月
    private int[] endMonth;//显示的最后一个年、月
    private int[] initMonth;//初始显示的年、月
    private int count;//月份数
    /**
     * Index of the shown page, where 0 is startMonth; onPageSelected updates it.
     */
    private int currentPosition;
    /**
     * Sent as the third element of every month change report; it is set from outside through
     * setLastClickDay.
     */
    private int lastClickDay;//最后点击的日

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示的月份范围，"yyyy.MM"
     */
    public CalendarView setMonthRange(String startMonth, String endMonth) {
        // build() and the adapter read both arrays, so this must be called before build().
        this.startMonth = CalendarUtil.strToArray(startMonth);
        this.endMonth = CalendarUtil.strToArray(endMonth);
        return this;
    }

    /**
     * 可点击的日期范围，"yyyy.MM.dd"；范围外的日期置灰
     */
    public CalendarView setDayRange(String startDay, String endDay) {
        attrs.setDisableStartDate(CalendarUtil.strToArray(startDay));
        attrs.setDisableEndDate(CalendarUtil.strToArray(endDay));
        return this;
    }

    /**
     * 初始显示的月份，"yyyy.MM"；为空时显示第一个月
     */
    public CalendarView setDayTextSize(String month) {
        initMonth = CalendarUtil.strToArray(month);
        return this;
    }

    /**
     * 突出显示的日期，"yyyy.MM.dd"
     */
    public CalendarView setTagTextSize(String day) {
        int[] date = CalendarUtil.strToArray(day);
        if (date != null) {
            // The parts are joined without separators, so "2024.03.05" becomes "202435"; an empty
            // text leaves the focus date as it was.
            attrs.setFocusDate(date[0] + "" + date[1] + "" + date[2]);
        }
        return this;
    }

    /**
     * 有场次的日期，"yyyy.MM.dd"；这些日期多选显示
     */
    public CalendarView setSessionDates(List<String> dates) {
        List<int[]> multiDates = new ArrayList<>();
        for (String date : dates) {
            multiDates.add(CalendarUtil.strToArray(date));
        }
        // Switches the shared attrs to choose type 1 along with the list of dates.
        attrs.setChooseType(1);
        attrs.setMultiDates(multiDates);
        return this;
    }

    /**
     * Builds the month pages and shows the initial month.
     */
    public void build() {
        // Months are counted inclusively: start 2024.03 and end 2025.02 give (1 * 12 + 2 - 3) + 1
        // = 12 pages.
        count = CalendarUtil.dateToPosition(endMonth[0], endMonth[1], startMonth[0], startMonth[1]) + 1;
        setAdapter(new MonthPagerAdapter());
        if (initMonth != null) {
            // Example: initial 2024.05 with start 2024.03 gives position 2. Without an initial
            // month, currentPosition keeps its value, which is 0 (the start month) on a first
            // build.
            currentPosition = CalendarUtil.dateToPosition(initMonth[0], initMonth[1], startMonth[0], startMonth[1]);
        }
        // This runs before the page listener is added, so the initial month is not reported to the
        // month listener.
        setCurrentItem(currentPosition, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps lastMonth and nextMonth stepping from the page actually shown, whether it
                // was reached by a swipe or a button.
                currentPosition = position;
                if (monthChangeListener != null) {
                    // Example: start 2024.03 and position 10 give months = 2 + 10 = 12, so the
                    // result is {2025, 1}.
                    int[] date = CalendarUtil.positionToDate(position, startMonth[0], startMonth[1]);
                    monthChangeListener.onMonthChanged(new int[]{date[0], date[1], lastClickDay});
                }
            }
        });
    }

    public void setLastClickDay(int day) {
        lastClickDay = day;
    }

    public void lastMonth() {
        // Does nothing on the first page; the jump is not animated.
        if (currentPosition > 0) {
            setCurrentItem(currentPosition - 1, false);
        }
    }

    public void nextMonth() {
        if (currentPosition < count - 1) {
            setCurrentItem(currentPosition + 1, false);
        }
    }

    public void setOnPagerChangeListener(MonthChangeListener monthChangeListener) {
        this.monthChangeListener = monthChangeListener;
    }

    public OnSingleChooseListener getSingleChooseListener() {
        return singleChooseListener;
    }

    public OnMultiChooseListener getMultiChooseListener() {
        return multiChooseListener;
    }

    public void setOnMultiChooseListener(OnMultiChooseListener multiChooseListener) {
        this.multiChooseListener = multiChooseListener;
    }

    private class MonthPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the month view itself as the page key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh month view is built each time the pager asks for a page and is removed again
            // in destroyItem. Its day list comes from CalendarUtil, padded to 35 or 42 cells.
            int[] date = CalendarUtil.positionToDate(position, startMonth[0], startMonth[1]);
            CalendarMonthView monthView = new CalendarMonthView(container.getContext());
            monthView.setAttrsBean(attrs);
            monthView.populateDays(CalendarUtil.getMonthDate(date[0], date[1]), CalendarUtil.getMonthDays(date[0], date[1]));
            container.addView(monthView);
            return monthView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
