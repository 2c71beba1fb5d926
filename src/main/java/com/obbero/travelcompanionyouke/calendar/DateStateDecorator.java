/*
 * Paints each calendar cell to show availability from two string lists, and lets no cell be
 * tapped. decorate disables the cell, then picks a style in a fixed order: past or unselectable
 * dates are greyed, dates found in disabledDates get gray6 with white text, dates found in
 * rangeDates get gray7, and other dates get gray5. Today's cell follows its own rules. Both lists
 * are matched against DateUtil.formatCalendar output, so their strings must use that same format.
 * Both setters must be called before the first decorate, because indexOf is called on the lists
 * with no null check.
 */
package com.obbero.travelcompanionyouke.calendar;

import android.graphics.Color;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * @function 判断日期有无时间
 */
public class DateStateDecorator implements CalendarCellDecorator {
    /**
     * Dates are looked up by exact string equality. This list is checked before rangeDates, so a
     * date in both lists is drawn with the gray6 style.
     */
    private ArrayList<String> disabledDates;
    /**
     * Second lookup list, consulted only for dates not found in disabledDates.
     */
    private ArrayList<String> rangeDates;
    /**
     * The flag starts at -1 and belongs to the decorator instance, not to one date.
     */
    private int rangeFlag = -1;//rangeDates中当天的背景颜色标记

    public void setDisabledDates(ArrayList<String> disabledDates) {
        this.disabledDates = disabledDates;
    }


    public void setRangeDates(ArrayList<String> rangeDates) {
        this.rangeDates = rangeDates;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        // Converted to a Calendar because the DateUtil helpers used below take a Calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        cellView.getDayOfMonthTextView().setTextSize(13);
        // Runs before any branch, so every cell ends up disabled whichever style it receives.
        cellView.setEnabled(false);
        // For cells other than today, the first matching condition wins. For example, a past date
        // that also appears in disabledDates is still greyed, because the past check comes first.
        if (!cellView.isToday()) {
            if (!DateUtil.isNotPast(calendar)) {
                cellView.setBackgroundResource(R.color.calendar_text_unselectable);
                cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView()
                        .getResources()
                        .getColorStateList(R.color.color_999999));
            } else if (!cellView.isSelectable()) {
                cellView.setBackgroundResource(R.color.calendar_text_unselectable);
                cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView()
                        .getResources()
                        .getColorStateList(R.color.color_999999));
            } else if (disabledDates.indexOf(DateUtil.formatCalendar(calendar)) != -1) {
                cellView.setBackgroundResource(R.drawable.data_gray6_shape);
                cellView.getDayOfMonthTextView().setTextColor(Color.WHITE);
            } else if (rangeDates.indexOf(DateUtil.formatCalendar(calendar)) != -1) {

                cellView.setBackgroundResource(R.drawable.data_gray7_shape);
                cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView()
                        .getResources()
                        .getColorStateList(R.color.calendar_text_unselectable));
            } else {
                cellView.setBackgroundResource(R.drawable.data_gray5_shape);
                cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView()
                        .getResources()
                        .getColorStateList(R.color.selector_whiteblack_textcolor));
            }
        } else {
            // Today's cell skips the past and selectable checks and goes straight to the list
            // lookups. In the two list branches, a style is applied only when
            // DateUtil.formatNow(10) equals DateUtil.formatDate(10, date). Otherwise only the text
            // size and disabled state set above change.
            if (disabledDates.indexOf(DateUtil.formatCalendar(calendar)) != -1) {
                //如果是今天
                if (DateUtil.formatNow(10).equals(DateUtil.formatDate(10, date))) {
                    // Today's own month cell gets gray6 with white text on every draw; its copy
                    // in a neighbouring month's grid is greyed out.
                    if (cellView.isCurrentMonth()) {
                        cellView.setBackgroundResource(R.drawable.data_gray6_shape);
                        cellView.getDayOfMonthTextView().setTextColor(Color.WHITE);
                    } else {
                        cellView.setBackgroundResource(R.color.calendar_text_unselectable);
                        cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView()
                                .getResources()
                                .getColorStateList(R.color.color_999999));
                    }
                }
            } else if (rangeDates.indexOf(DateUtil.formatCalendar(calendar)) != -1) {
                //如果是今天
                if (DateUtil.formatNow(10).equals(DateUtil.formatDate(10, date))) {
                    // With the flag at -1, today in rangeDates is styled like any other range date
                    // (gray7). At 1 it is greyed, and any other value sets no background or colour
                    // here.
                    if (rangeFlag == -1) {
                        cellView.setBackgroundResource(R.drawable.data_gray7_shape);
                        cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView()
                                .getResources()
                                .getColorStateList(R.color.calendar_text_unselectable));
                    }else if (rangeFlag == 1) {
                        cellView.setBackgroundResource(R.color.calendar_text_unselectable);
                        cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView()
                                .getResources()
                                .getColorStateList(R.color.color_999999));
                    }
                }
            } else {
                // Today's own month cell gets the gray5 style on every draw; its copy in a
                // neighbouring month's grid is greyed out.
                if (cellView.isCurrentMonth()) {
                    cellView.setBackgroundResource(R.drawable.data_gray5_shape);
                    cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView()
                            .getResources()
                            .getColorStateList(R.color.selector_whiteblack_textcolor));
                } else {
                    cellView.setBackgroundResource(R.color.calendar_text_unselectable);
                    cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView().getResources().getColorStateList(R.color.color_999999));
                }
            }
        }
        // Requests a redraw so the new background and text colour are shown.
        cellView.invalidate();
    }
}
