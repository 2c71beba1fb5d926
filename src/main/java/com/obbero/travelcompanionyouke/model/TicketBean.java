/*
 * Plain data record with no behaviour, used by TicketListBean both as single values and as list
 * entries. Most values are strings, including ones that look numeric, so callers must parse them
 * before doing any arithmetic. collectNum and PraiseNum are the only int fields.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class TicketBean {

    public String qgp_province_id;
    public String qgp_city_id;
    public String qgp_id;
    public String qgp_name;
    public String qgp_scenic_name;
    public String qgp_least_price;
    public String qgp_is_need_identity;
    public String qgp_appraise;
    public String qgp_language_names;
    public String calendar_date_time;
    public String month_date_time;
    public String is_session;
    public String is_default_calendar;
    public String is_set_calendar;
    public String qgm_name;
    public String qgm_head_pic_url;
    public String qgm_guide_total_order;
    public String qgm_appraise;
    public String qgm_signature;
    public String qt_id;

    public String qt_name;
    public String qt_explain;
    public String qt_selling_price;
    public String qt_is_identity;
    public String qs_id;
    public String qs_residue_count;
    public String is_pitch_on;
    public String qgp_big_head_pic_url;
    public String isShow;
    public String is_vdieo;
    public int collectNum;
    public String gqp_browse;

    public String qs_qgc_id;

    public String qs_qgc_name;
    public String qgp_city_name;

    public String praiseIsShow;
    public String gqp_province_name;
    public String qa_name;
    public String qa_img_url;
    public int PraiseNum;
    public String quality_isShow;

    /**
     * Each entry carries the four string fields declared in ShareBean.
     */
    public List<ShareBean> Share;
    /**
     * Nests two levels deep: each TicketQsBean has its own qs_list of TicketChcBean, which repeats
     * qs_id and qs_residue_count at that level.
     */
    public List<TicketQsBean> qs_list;


}
