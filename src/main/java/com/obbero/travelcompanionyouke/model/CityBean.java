/*
 * Describes one city by id, name and pinyin initial, plus status fields.
 */
package com.obbero.travelcompanionyouke.model;

//目的地城市详情
public class CityBean extends JsonParcelable {
	public int state;
	public String message;
    public String city_id;
    public String city_name;
    public String city_pingying_first_char;// 城市拼音首字母

	/**
	 * Android rebuilds Parcelable instances through this public static CREATOR field.
	 */
	public static final Creator<CityBean> CREATOR = creator(CityBean.class);
}
