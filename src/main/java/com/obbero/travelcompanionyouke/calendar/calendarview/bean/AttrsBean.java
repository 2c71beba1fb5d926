/*
 * Holds the calendar's display switches, colors, text sizes, backgrounds and date choices in one
 * object. Of these fields, only chooseType, multiDates, focusDate and the two disable dates have
 * setters here; the others keep the defaults written below. Dates are int arrays, except
 * focusDate, which is a string.
 */
package com.obbero.travelcompanionyouke.calendar.calendarview.bean;

import android.graphics.Color;

import com.obbero.travelcompanionyouke.R;

import java.util.List;

/**
 * Settings shared by CalendarView and its month views.
 */
public class AttrsBean {

    private boolean showLastNext = true;//是否显示上个月、下个月的日期
    private boolean showLunar = false;//是否显示农历
    private boolean showHoliday = false;//是否显示节假日
    private boolean showTerm = false;//是否显示节气
    private boolean switchChoose = true;//切换月份时是否记下所点的日期
    /**
     * Colors are parsed once from hex strings into ARGB ints.
     */
    private int colorSolar = Color.parseColor("#333333");
    private int colorLunar = Color.parseColor("#999999");
    private int colorHoliday = Color.parseColor("#EC9729");
    private int colorChoose = Color.parseColor("#3DC6FD");
    private int colorFocus = Color.WHITE;
    private int sizeSolar = 14;
    private int sizeLunar = 8;
    /**
     * chooseBg and focusBg hold resource ids, not color values.
     */
    private int chooseBg = android.R.color.transparent;
    private int focusBg = R.color.color_3DC6FD;
    /**
     * 0: single choice, 1: multiple choice.
     */
    private int chooseType = 0;
    private int[] singleDate;
    /**
     * Null until setMultiDates is called, as are singleDate and the two disable dates.
     */
    private List<int[]> multiDates;
    /**
     * Year, month and day of the focused date joined with no separator, e.g. "202435".
     */
    private String focusDate;
    private int[] disableStartDate;
    private int[] disableEndDate;

    public boolean isShowLastNext() {
        return showLastNext;
    }

    public boolean isShowLunar() {
        return showLunar;
    }

    public boolean isShowHoliday() {
        return showHoliday;
    }

    public boolean isShowTerm() {
        return showTerm;
    }

    public boolean isSwitchChoose() {
        return switchChoose;
    }

    public int getColorSolar() {
        return colorSolar;
    }

    public int getColorLunar() {
        return colorLunar;
    }

    public int getColorHoliday() {
        return colorHoliday;
    }

    public int getColorChoose() {
        return colorChoose;
    }

    public int getColorFocus() {
        return colorFocus;
    }

    public int getSizeSolar() {
        return sizeSolar;
    }

    public int getSizeLunar() {
        return sizeLunar;
    }

    public int getChooseBg() {
        return chooseBg;
    }

    public int getFocusBg() {
        return focusBg;
    }

    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    /**
     * Returns the array itself, so a caller's changes to it show here.
     */
    public int[] getSingleDate() {
        return singleDate;
    }

    public List<int[]> getMultiDates() {
        return multiDates;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setMultiDates(List<int[]> multiDates) {
        this.multiDates = multiDates;
    }

    public String getFocusDate() {
        return focusDate;
    }

    public void setFocusDate(String focusDate) {
        this.focusDate = focusDate;
    }

    public int[] getDisableStartDate() {
        return disableStartDate;
    }

    /**
     * Null leaves the array unset, as at start.
     */
    public void setDisableStartDate(int[] disableStartDate) {
        this.disableStartDate = disableStartDate;
    }

    public int[] getDisableEndDate() {
        return disableEndDate;
    }

    public void setDisableEndDate(int[] disableEndDate) {
        this.disableEndDate = disableEndDate;
    }
}
