/*
 * Holds a flat set of string fields grouped by prefix (gcv_, mb_, ar_, ia_, gm_ and others), so an
 * instance may fill only one group and leave the rest null. state is the only primitive field, so
 * it defaults to 0 rather than null. toString lists every field as name='value' in a fixed order
 * to give readable output.
 */
package com.obbero.travelcompanionyouke.model;

public class JsonOneBean {
    public String gcv_day;
    public String gcv_view_id;
    public String gcv_view_name;
    public String mb_id;
    public String mb_person;
    public String mb_cardno;
    public String mb_bank;
    public String mb_add_datetime;
    public String ar_amount;
    public String ar_state;
    public String ar_type;
    public String ar_add_datetime;

    public String ar_mb_person;
    public String ar_mb_cardno;
    public String ar_mb_bank;
    public String ar_comm;

    public String ia_des1;
    public String ia_id;
    public String ia_des2;
    public String ia_amount;
    public String ia_goto_web_url;
    public String ia_head_pic_url;

    public String is_new;
    public String av_apk_url;

    public String is_have_invite;
    public String gm_account_amount;
    public String gm_account_income_total_amount;
    public String mb_bank_pic_url;
    public String gm_guide_total_service;
    public String gm_guide_total_order;

    /**
     * An absent value here reads as 0, not null, so a real 0 cannot be told apart from a missing
     * one.
     */
    public int state;
    public String tm_pic_head_url;
    public String tc_id;

    /**
     * Kept as a string, so a caller compares text rather than testing a boolean.
     */
    public String is_must_upt;    //是否强制更新

    /**
     * Concatenates the fields in declaration order, except that state is printed after
     * tm_pic_head_url. A null field prints as the text null inside quotes, and state is printed
     * without quotes.
     */
    @Override
    public String toString() {
        return "JsonOneBean{" +
                "gcv_day='" + gcv_day + '\'' +
                ", gcv_view_id='" + gcv_view_id + '\'' +
                ", gcv_view_name='" + gcv_view_name + '\'' +
                ", mb_id='" + mb_id + '\'' +
                ", mb_person='" + mb_person + '\'' +
                ", mb_cardno='" + mb_cardno + '\'' +
                ", mb_bank='" + mb_bank + '\'' +
                ", mb_add_datetime='" + mb_add_datetime + '\'' +
                ", ar_amount='" + ar_amount + '\'' +
                ", ar_state='" + ar_state + '\'' +
                ", ar_type='" + ar_type + '\'' +
                ", ar_add_datetime='" + ar_add_datetime + '\'' +
                ", ar_mb_person='" + ar_mb_person + '\'' +
                ", ar_mb_cardno='" + ar_mb_cardno + '\'' +
                ", ar_mb_bank='" + ar_mb_bank + '\'' +
                ", ar_comm='" + ar_comm + '\'' +
                ", ia_des1='" + ia_des1 + '\'' +
                ", ia_id='" + ia_id + '\'' +
                ", ia_des2='" + ia_des2 + '\'' +
                ", ia_amount='" + ia_amount + '\'' +
                ", ia_goto_web_url='" + ia_goto_web_url + '\'' +
                ", ia_head_pic_url='" + ia_head_pic_url + '\'' +
                ", is_new='" + is_new + '\'' +
                ", av_apk_url='" + av_apk_url + '\'' +
                ", is_have_invite='" + is_have_invite + '\'' +
                ", gm_account_amount='" + gm_account_amount + '\'' +
                ", gm_account_income_total_amount='" + gm_account_income_total_amount + '\'' +
                ", mb_bank_pic_url='" + mb_bank_pic_url + '\'' +
                ", gm_guide_total_service='" + gm_guide_total_service + '\'' +
                ", gm_guide_total_order='" + gm_guide_total_order + '\'' +
                ", tm_pic_head_url='" + tm_pic_head_url + '\'' +
                ", state=" + state +
                ", tc_id='" + tc_id + '\'' +
                ", is_must_upt='" + is_must_upt + '\'' +
                '}';
    }
}
