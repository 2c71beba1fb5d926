/*
 * Groups TicketBean values, both single records and lists, with AppraiseBean, FjBean and VideoBean
 * data plus state, isLastPage and message. No field is required, so any reference field left unset
 * stays null.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class TicketListBean {

    public String order_sum_price;
    public String order_discounts_price;
    public TicketBean qgp_info;
    public List<TicketBean> qualityAttach;
    public List<TicketBean> qualityGuide;
    public List<TicketBean> collectList;
    public List<TicketBean> list;
    public TicketBean member;
    public List<TicketBean> qt_list;

    public int state;
    public int isLastPage;
    public int collectNum;
    public String message;

    public int PraiseNum;

    public TicketBean qgm_info;

    public TicketBean qs_info;

    public TicketBean next_list;

    public TicketBean now_list;

    /**
     * geList and geLabelInfo both use AppraiseBean, one as a list and one as a single record.
     */
    public List<AppraiseBean> geList;

    public AppraiseBean geLabelInfo;

    public List<FjBean> am_list;
    public String con;

    public List<VideoBean> tgd_list;
    public List<VideoBean> scenicPicture;


}
