package com.obbero.travelcompanionyouke.model;

/**
 * One month row of the stay calendar. The month is 1-based (1 = January).
 */
public class HotelMonthTimeBean {
    private int year;
    private int month;

    public HotelMonthTimeBean(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
