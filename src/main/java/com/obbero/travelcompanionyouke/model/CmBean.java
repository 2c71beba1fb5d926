package com.obbero.travelcompanionyouke.model;

//向导列表 item
public class CmBean {
    public String name;//向导真实姓名
    public String common;//服务评价
    public String head_pic_url;//头像地址
    public String big_head_pic_url;//向导大头像
    /**
     * This is the guide id, which GuideBean also carries as gm_id.
     */
    public String id;//向导id
    public String office_grade;//向导等级
    public String service_year;//服务年限
    /**
     * Latitude, longitude and distance are strings, so parse them before any arithmetic.
     */
    public String latitude;//纬度
    public String longitude;//经度
    /**
     * language_ids and language_names each hold several values in one string.
     */
    public String language_ids;//多语言id
    public String language_names;//多语言名称
    public String province_id;//省份id
    public String province_name;//省份名称
    public String city_id;//城市id
    public String city_name;//城市名称
    public String service_default_price;//服务价格
    public String hot_order;//热门单数，订单数
    public String sex;//	性别
    public String order_count;//	累计订单数量
    public String guide_appraise;//	向导综合评论星级
    public String scenic_service_price;//	体验前确认景区数目
    public String signature;//	签名
    public String scenic_style;//	景区擅长
    public String belongto;//	来源地id
    public String last_login_time;
    public String start_date;
    public String phone;//向导联系方式
    public String distance;//距离
    public String type;
    public String orderNum;//搜索兼容接口，没用为0
}
