package com.obbero.travelcompanionyouke.model;

/**
 * Holds three message kinds by prefix: ton_ notices, tpn_ texts and ten_ comment replies.
 */
public class MsgBean {
    //评论数据
    public String ton_add_datetime;//	添加时间
    public String ton_id;//	id
    public String ton_headline_name;//	标题名称
    public String ton_content;//	内容
    public String ton_order_id;//	订单id
    /**
     * Codes 1 to 6 select the notice kind.
     */
    public String ton_order_type;//	1周边评论 2 住宿 3 个人中心发表评论 新订单 4查看篮子5签到收到礼物6点赞
    public String ton_is_read;// 0未阅读 1已阅读
    //短信数据
    public String tpn_content;//	短信内容
    public String tpn_id;//	短信id
    public String tpn_tourist_name;// 游客名称
    public String tpn_tourist_id;// 用户id
    public String tpn_tourist_hard;// 游客头像
    public String tpn_time;// 时间
    public String tpn_my_id;// 自己得id
    public String tpn_type;// 类型
    //评论回复数据
    public String ten_add_datetime;//	添加时间
    public String ten_content;//	评论内容
    public String ten_parent_content;//上层评论内容
    public String ten_parent_head_img;// 游客头像
    public String ten_parent_nickname;// 游客名称
    public String ten_reply_id;//回复id
    /**
     * These identify the replied comment and its kind, so keep the keys as spelled.
     */
    public String ten_evaluate_typr_id;//评论id
    public String ten_evaluate_typr;//评论类型
}
