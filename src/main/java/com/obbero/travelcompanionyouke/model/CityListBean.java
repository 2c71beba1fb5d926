/*
 * Groups city lists: nested city groups, province matches, all cities and hot cities.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class CityListBean {
	public int state;
	public String message;
	/**
	 * Each inner list is a separate group of cities.
	 */
	public List<List<CityBean>> city;
	public List<CitySfBean> position;
	public List<CityBean> citys;// 全部城市
	public List<CityBean> hotcitys;// 热门城市

}
