/*
 * Holds one demand record as public mutable fields. The fields with the tr_, tro_ and gv_ prefixes
 * sit alongside a group of unprefixed fields. DataUtils.getdbs fills only dateend, datestart, time
 * and price, so the other fields stay null or zero.
 */
package com.obbero.travelcompanionyouke.model;

public class DemandBean {
    public String tr_id;
    public String tr_tourist_id;
    public String tr_language_id;
    public String tr_language_name;
    public String tr_content;
    public String tr_start_time;
    public String tr_end_time;
    public int tr_state;
    public String tr_add_datetime;
    public String tr_place_cityid;
    public String tr_place_cityname;
    public String tr_forecast;
    public String tr_encourage_price;
    public String tro_tourist_requirement_id;
    public String tro_req_title;
    public String tro_order_start_time;
    public String tro_order_end_time;
    public String tro_perople_num;
    public String tro;
    public String gv_add_datetime;
    public String gm_id;

    public int state;
    public String city;
    public String dateend;
    public String datestart;
    public String language;

    public String time;
    public String price;
}
