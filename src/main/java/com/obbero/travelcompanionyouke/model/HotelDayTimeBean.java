package com.obbero.travelcompanionyouke.model;

/**
 * One day cell of the stay calendar: the day of the month (0 for a leading placeholder cell), its
 * month and year, the month's position in the month list and the cell's position in that month's
 * grid. HotelCalendarActivity keeps the picked check-in and check-out days in two of these.
 */
public class HotelDayTimeBean {
    private int day;
    private int month;
    private int year;
    private int monthPosition;
    private int dayPosition;

    public HotelDayTimeBean(int day, int month, int year, int monthPosition) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.monthPosition = monthPosition;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonthPosition() {
        return monthPosition;
    }

    public void setMonthPosition(int monthPosition) {
        this.monthPosition = monthPosition;
    }

    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }
}
