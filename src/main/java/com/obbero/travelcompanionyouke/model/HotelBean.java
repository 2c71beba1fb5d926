package com.obbero.travelcompanionyouke.model;

import java.util.List;

/**
 * One bean covers module entries, list items, details and rooms, and each screen reads its own
 * field group.
 */
public class HotelBean {
    public String am_city;//启用城市id
    public String am_img_url;//图标
    public String am_name;//模块名字
    public String am_type;//模块类型
    public String sa_id;
    public String sa_album_img_url;
    public String sa_album_name;
    //搜索和home列表

    public String hm_headline;//星级评定，标题，钻石个数
    public String hm_name;//酒店名称
    public String hm_enter_notice;//酒店须知
    public String isShow;
    public String praiseIsShow;

    //列表
    public String hsi_img_url;//图片url
    public String hsi_name;//图片描述
    public String hsi_id;
    public String hm_least_price;//最低价格
    public String hm_location_describe;//位置描述
    public String hm_id;
    public String hm_city_id;
    public String hm_city_name;//城市名称
    /**
     * One string holding several labels, split it on the separator before display.
     */
    public String hm_landlady_label;//房东标签   ，分割
    public String hm_landlady_signature;//房东签名

    //详情
    public String hm_landlady_nickname;//房东昵称
    public String hm_landlady_head;//房东头像
    public String hm_introduce;//描述
    /**
     * Coordinates are strings, so parse before placing on a map.
     */
    public String hm_latitude;//纬度
    public String hm_longitude;//经度
    public String hm_big_head_pic_url;//酒店大头像
    public String hm_telphone;//酒店电话
    public String tm_phone;//电话 隐藏用
    public String hm_appraise;//综合评论星级
    public String lowest_room_price;//房间最低价
    /**
     * "0" means no video and "1" means there is one.
     */
    public String is_vdieo;//是否有视频 0否 1有
    public String hm_browse;//浏览量
    public List<CalendarBean> calendar_list;//日历
    public String surplus_room;//剩余可订房间数量
    public String hr_name;//房间名称
    public String hr_type_name;//房间标题（种类id对应）
    /**
     * collectNum and PraiseNum are ints used as yes/no markers.
     */
    public int collectNum;//是否被收藏了
    public int PraiseNum;//是否被点赞了
    public List<ShareBean> Share;

    /**
     * These are the same 1 and 2 codes as HotelOrderBean.ho_price_type.
     */
    public String hr_pay_type;//1月租 2日费
    public String hr_id;

    public String hr_area_size;
    public String hr_cover_img_url;
    /**
     * The hc_ fields repeat those of CalendarBean.
     */
    public String hc_basics_price;//	基础价格
    public String hc_calendar_date_time;//	日历时间
}
