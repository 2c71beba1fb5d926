package com.obbero.travelcompanionyouke.model;

public class NotifyBean {
	/**
	 * skip_type picks the app module when major_type is 1, and 2 opens an H5 page.
	 */
	public String major_type;//推送类型  1 app内跳转  2H5
	public String major_id;//	推送信息id
	public String skip_type;//	app跳转模块类型 1目的地 2向导 3景区 4民宿订单列表 5民宿住宿 6个人中心 7订单管理
}
