/*
 * Carries the home screen response: module entries, banners, guides, destinations, scenic spots,
 * hotels and nearby items.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

//首页实体对象
public class HomeListBean {
	public int state;
	public String message;
	public List<HomeBean> am_list;
	/**
	 * Same HomeBean type as am_list, kept as a separate list.
	 */
	public List<HomeBean> order;
	public List<BannerBean> bn_list;//轮播图列表
	public List<GmBean> gm_list;//向导
	public List<CfBean> cf_list;//目的地
	public List<TicketBean> qu_list;//景区（原名）
	public List<HotelBean> in_list;//酒店
	public List<ScenicBean> sm_list;//周边
}
