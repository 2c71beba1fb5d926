package com.obbero.travelcompanionyouke.model;

/**
 * am_type and am_show_location are numeric codes held as strings, so compare them as text.
 */
public class AmBean {
    public String am_id;
    public String am_name;// 模块名称
    public String am_img_url;// 模块图片url
    public String am_show_location;//首页显示位置 1 轮播图下轮播图描述 2 模块列表中行数
    public String am_type;// 模块类型  1、目的地  2、向导  3、周边 4、定制 5、 我的  6、首页推荐 7、消息 8向导管理 9定制订单 10 精品模块 11联系客服 12试睡 13 门票 14 周边详情 15 向导列表16成为向导
    public String am_is_show;//是否显示
    public String am_city;//所属城市id
    public String am_add_date_time;//添加时间
    public String am_order;//排序
}
