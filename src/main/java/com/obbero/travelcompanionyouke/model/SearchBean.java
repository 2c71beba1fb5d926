/*
 * Carries search keywords and filter criteria for guide search, sorting, custom orders and posted
 * requirements, and can travel as a Parcelable.
 */
package com.obbero.travelcompanionyouke.model;

//搜索关键词
public class SearchBean extends JsonParcelable {
    public String am_name;//名称
    /**
     * An int, so a missing value stays 0, which matches none of the listed types.
     */
    public     int am_type;//5 景区 6 向向导 7目的地

    // 找导游的条件
    public String gm_ciyt_id;
    /**
     * Dates are plain strings; no format is checked in this class.
     */
    public String start_ymd;
    public String end_ymd;
    public String so_perople_num;
    public String gm_language_id;
    public String gm_sex;
    public String gs_type;
    public String gm_name;
    public String gm_id;
    public String gm_is_provide_car;
    // 排序与筛选
    public String gm_guide_appraise;
    /**
     * Sort and filter values are strings too, so callers choose their text form.
     */
    public String day_price;
    public String gm_guide_total_order;
    public String gm_office_grade;
    public String gm_guide_grade_id;
    // 定制订单
    public String so_base_price;
    public String so_base_detail;
    public String so_base_order_start_datetime;
    public String so_base_order_end_datetime;
    public String so_base_perople_num;
    // 发布需求
    public String tr_place_cityid;
    public String tr_place_cityname;
    public String tr_start_time;
    public String tr_end_time;
    public String tr_forecast;
    public String tr_language_id;
    public String tr_language_name;
    public String tr_content;
    public String tr_perople_num;

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<SearchBean> CREATOR = creator(SearchBean.class);
}
