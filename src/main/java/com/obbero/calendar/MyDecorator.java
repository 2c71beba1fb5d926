/*
 * Colours each cell of a calendar month by the cell's state. Dates found in the booked list get a
 * solid booked background with white text. Other selectable valid dates get a red-gray selector.
 * Any remaining dates get the library's inactive colours. Today always uses the booked or selector
 * styles, whether or not it counts as valid or selectable.
 */
package com.obbero.calendar;

import android.graphics.Color;

import com.obbero.travelcompanionyouke.R;
import com.obbero.util.TimeUtil;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 日历背景颜色动态变化
 * 
 */
public class MyDecorator implements CalendarCellDecorator {

	/**
	 * Booked dates as strings; a date counts as booked when TimeUtil.getTime of the cell's date
	 * equals an entry. setData must run before the first decorate, since decorate calls indexOf on
	 * this list without a null check.
	 */
	private ArrayList<String> yidingdata;

	@Override
	public void decorate(CalendarCellView cellView, Date date) {
		Calendar ca = Calendar.getInstance();
		ca.setTime(date);
		cellView.getDayOfMonthTextView().setTextSize(14);
		// Every cell is disabled, whatever branch follows.
		cellView.setEnabled(false);
		if (!cellView.isToday()) {
			// The booked style needs the date to be valid and selectable; failing either check
			// gives the inactive style.
			if (TimeUtil.isYouXiaoDate(ca) && cellView.isSelectable()) {//有效日期
				if (yidingdata.indexOf(TimeUtil.getTime(ca)) != -1) {//已定
					cellView.setBackgroundResource(R.drawable.yiding);
					cellView.getDayOfMonthTextView().setTextColor(Color.WHITE);
				} else {
					cellView
							.setBackgroundResource(R.drawable.selector_redgray);
					cellView
							.getDayOfMonthTextView()
							.setTextColor(
									cellView
											.getDayOfMonthTextView()
											.getResources()
											.getColorStateList(
													R.color.selector_whiteblack_textcolor));
				}
			} else {
				cellView
						.setBackgroundResource(com.squareup.timessquare.R.color.calendar_inactive_month_bg);
				cellView.getDayOfMonthTextView()
						.setTextColor(
								cellView.getDayOfMonthTextView()
										.getResources()
										.getColorStateList(
												com.squareup.timessquare.R.color.calendar_text_active));
			}

		} else {// 当前日的颜色
			if (yidingdata.indexOf(TimeUtil.getTime(ca)) != -1) {//已定
				cellView.setBackgroundResource(R.drawable.yiding);
				cellView.getDayOfMonthTextView().setTextColor(Color.WHITE);
			} else {
				cellView.setBackgroundResource(R.drawable.selector_redgray);
				cellView.getDayOfMonthTextView().setTextColor(cellView.getDayOfMonthTextView().getResources().getColorStateList(R.color.selector_whiteblack_textcolor));
			}
		}

		// Forces a redraw so the new background and colours take effect.
		cellView.invalidate();
	}

	public void setData(ArrayList<String> yidingdata) {
		this.yidingdata = yidingdata;
	}
}
