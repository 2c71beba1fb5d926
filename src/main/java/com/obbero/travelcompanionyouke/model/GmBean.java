package com.obbero.travelcompanionyouke.model;

import java.util.List;

//向导详情
public class GmBean {
    /**
     * isShow and praiseIsShow are string flags, and PraiseNum and collectNum are int yes/no
     * markers.
     */
    public String isShow;
    public String praiseIsShow;
    public int PraiseNum;//是否被点赞了
	public int collectNum;//是否被收藏了
    public List<ShareBean> Share;
	public String gm_city_name;//城市名称（服务城市）
	public String gm_ciyt_id;//城市id
	public String gm_commentator_price;//向导价格
	public String gm_office_grade;//向导等级"
	public String gm_big_head_pic_url;//"头像
	public String gm_head_pic_url;//缩略图
	public String gm_name;//真实姓名
	public String gm_language_names;
	public String gm_service_default_price;//基本价格
	/**
	 * The virtual and actual order counts are separate, so choose which one to display.
	 */
	public String gm_order_count_virtual;//总接单量（虚拟）
	public String gm_order_count;//总接单量（实际）
	public String gm_common;//评论（星级）
	public String gm_language_ids;//语言id
	public String gm_id;
	public String gm_guide_chat_id;//环信ID
	public String gm_guide_start_date;//从业时间
	public String gm_guide_service_year;//服务年限
	public String gm_browse;//浏览量
	public String gm_phone;//手机号
	public String gm_guide_appraise;//向导评价
    public String gm_sex;//性别
    public String gm_cover_pic_url;//头图
    public String gm_signature;//个性签名
    public String gm_scenic_id;//服务景区id
    public String guide_type;//向导类型
	/**
	 * There are three values: 0 shown, 1 hidden from other users, 2 hidden from users elsewhere.
	 * Check it before showing gm_phone.
	 */
	public String hide_phone;//是否隐藏手机号 0不隐藏 1其他用户不可见 2异地用户不可见

    /**
     * The cm_ fields repeat guide data under a second prefix, so read the set the endpoint fills.
     */
    public String cm_browse;
    public String cm_common;//评论星级
    public String cm_sex;//性别
    public String cm_signature;//个性签名
    public String cm_phone;//手机号码
    public String cm_guide_appraise;//向导评价
    public String cm_service_default_price;//价格
    public String cm_order_count;//总接单量
    public String cm_head_pic_url;//缩略图
    public String cm_id;
    public String cm_truename;//真实姓名
    public String cm_guide_card_pic_url;//导游证图片
    public String cm_language_ids;//语言ID
    public String cm_scenic_id;//服务景区id
    public String cm_guide_chat_id;//向导环信id
    public String cm_serve_scenic_name;//服务景区name
    public String cm_start_date;
    public String cm_service_year;
    public String cm_language_names;//语言对应名称
}
