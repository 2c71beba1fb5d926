package com.obbero.travelcompanionyouke.model;

//日历 item
public class CalendarBean {
    public int state;
    public String message;
    /**
     * The hc_ and gc_ field sets are separate, and this item serves both calendar lists.
     */
    public String hc_basics_price;//	基础价格
    public String hc_calendar_date_time;//	日历时间
    public String gc_year;//	年份
    public String gc_month;//	月份
    public String gc_add_datetime;//	初始化操作时间
    public String gc_order_day;//	订单占有天
    public String gc_free_day;//	空闲天
}
