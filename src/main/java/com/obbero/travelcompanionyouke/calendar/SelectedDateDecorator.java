/*
 * Paints each calendar cell to show which dates are selected, and leaves every cell enabled. Cells
 * other than today are greyed when past or unselectable. Otherwise, dates found in selectedDates
 * use the gray5 or gray8 style, and the rest get black text on the grey colour. Today's cell skips
 * the past and selectable checks and is styled from selectedDates and
 * Constants.StatusCode.todayFlag. The static fields pickedDate and todayFlag are read on each
 * decorate call, so a change only shows once the cells are redrawn.
 */
package com.obbero.travelcompanionyouke.calendar;

import android.graphics.Color;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.Constants;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SelectedDateDecorator implements CalendarCellDecorator {
    /**
     * Matched by exact string against DateUtil.formatCalendar output. It must be set before
     * decorate runs, since indexOf is called on it with no null check.
     */
    private ArrayList<String> selectedDates;

    public void setSelectedDates(ArrayList<String> selectedDates) {
        this.selectedDates = selectedDates;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        cellView.getDayOfMonthTextView().setTextSize(13);
        // Set before branching, so every cell stays enabled whichever style it gets.
        cellView.setEnabled(true);
        if (!cellView.isToday()) {
            // The first match wins: a past date that is also in selectedDates is greyed, not
            // highlighted, because this check comes first.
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
            } else if (selectedDates.indexOf(DateUtil.formatCalendar(calendar)) != -1) {
                // The date equal to Constants.StatusCode.pickedDate gets white text on gray5. Other
                // selected dates get blue text on gray8 and lose their selected state.
                if (DateUtil.formatCalendar(calendar).equals(Constants.StatusCode.pickedDate)) {//如果是当前选择的日期，显示白色字体
                    cellView.setBackgroundResource(R.drawable.data_gray5_shape);
                    cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView().getResources().getColorStateList(R.color.white));
                } else {
                    if (cellView.getDayOfMonthTextView().isSelected()) {
                        cellView.getDayOfMonthTextView().setSelected(false);
                    }
                    cellView.setBackgroundResource(R.drawable.data_gray8_shape);
                    cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView().getResources().getColorStateList(R.color.color_009df6));
                }
            } else {
                DateUtil.formatCalendar(calendar);
                // Future selectable dates not in selectedDates land here, with black text.
                cellView.setBackgroundResource(R.color.calendar_text_unselectable);
                cellView.getDayOfMonthTextView().setTextColor(Color.BLACK);
            }
        }
        else {
            // Unlike other cells, a selected today is never compared with pickedDate; only
            // todayFlag picks its style.
            if (selectedDates.indexOf(DateUtil.formatCalendar(calendar)) != -1) {
                // When Constants.StatusCode.todayFlag is 1, every selected date gets white text on
                // gray5, not only the current one.
                if (Constants.StatusCode.todayFlag == 1) {
                    if (!cellView.getDayOfMonthTextView().isSelected()) {
                        cellView.getDayOfMonthTextView().setSelected(false);
                    }
                    cellView.setBackgroundResource(R.drawable.data_gray5_shape);
                    cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView().getResources().getColorStateList(R.color.white));
                } else {
                    // The selected state is cleared only while Constants.StatusCode.pickedDate is
                    // non-empty.
                    if (cellView.getDayOfMonthTextView().isSelected() && !"".equals(Constants.StatusCode.pickedDate)) {
                        cellView.getDayOfMonthTextView().setSelected(false);
                    }
                    // With todayFlag not equal to 1, a selected today gets gray8 with color_009df6
                    // text, the same as a selected date that is not the picked one.
                    cellView.setBackgroundResource(R.drawable.data_gray8_shape);
                    cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView().getResources().getColorStateList(R.color.color_009df6));
                }
            } else {
                // Today outside selectedDates looks the same as an unselected future date.
                cellView.setBackgroundResource(R.color.calendar_text_unselectable);
                cellView.getDayOfMonthTextView().setTextColor(Color.BLACK);
            }
        }
        // Requests a redraw so the style set above is shown.
        cellView.invalidate();
    }
}
