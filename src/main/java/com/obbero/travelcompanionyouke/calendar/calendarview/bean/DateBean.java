package com.obbero.travelcompanionyouke.calendar.calendarview.bean;

/**
 * One cell of a month grid.
 */
public class DateBean {
    /**
     * Year, month (1-12) and day of month.
     */
    private int[] solar;
    /**
     * Lunar month and day names; read only when the calendar shows lunar dates.
     */
    private String[] lunar;
    private String solarHoliday;
    private String lunarHoliday;
    /**
     * 0: a day of the previous month, 1: of the shown month, 2: of the next month.
     */
    private int type;
    /**
     * Solar term (节气) of the day, if any.
     */
    private String term;

    public int[] getSolar() {
        return solar;
    }

    public void setSolar(int year, int month, int day) {
        this.solar = new int[]{year, month, day};
    }

    public String[] getLunar() {
        return lunar;
    }

    public String getSolarHoliday() {
        return solarHoliday;
    }

    public String getLunarHoliday() {
        return lunarHoliday;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTerm() {
        return term;
    }
}
