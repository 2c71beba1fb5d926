package com.obbero.travelcompanionyouke.model;

import java.util.List;

//更多目的地向导
public class GuideBean {
    /**
     * This mixes plain, gm_ and other prefixed fields for one guide, so each list reads its own
     * names.
     */
    public String type;

    public String username;// 向导用户名
    public String id;// 向导id
    public String name;// 向导姓名

    public String gm_signature;// 签名
    public String gm_sex;// 性别
    /**
     * gm_guide_service_year and service_year both hold service years under different prefixes.
     */
    public String gm_guide_service_year;//服务年限
    public String gm_guide_start_date;//从业年限
    public String gm_phone;//联系电话
    public String sm_name;//景区名称
    public String order_count;//累计接单数量

    public String gm_guide_chat_id;
    /**
     * id, gm_id and cm_id name the same guide, per this field's comment.
     */
    public String gm_id;//向导id（和id、cm_id一样，为方便使用预留）

    public String language_names;//多语言名称
    public String city_name;//城市名称
    public String office_grade;//向导等级
    /**
     * "1" means the guide has video.
     */
    public String is_vdieo;//是否有视频1有
    public String praiseIsShow;

    public String head_pic_url;//向导头像地址
    public String big_head_pic_url;//向导大头像
    public String service_default_price;//服务价格
    public String service_year;//服务年限
    public String signature;//签名

    public String guide_appraise;//向导综合评论星级
    /**
     * guide_type codes run from 1 to 5.
     */
    public String guide_type;//1 讲洋   2文化   3 体育   4 学生   5 资深
    public String tm_phone;


    public String gm_name;// 名称
    public String gm_big_head_pic_url;//"头像
    public String gm_ciyt_id;//城市id
    public String gm_city_name;//城市名称（服务城市）
    public String gm_language_names;// 语种
    public String gm_service_default_price;//基本价格

    public String gm_order_count;//总接单量（实际）
    public String gm_common;//评论（星级）
    public String gm_language_ids;//语言id
    public String gm_commentator_price;//向导价格
    public String gm_office_grade;//向导等级"
    public String common;//服务评价
    public String gm_head_pic_url;//头像
    public String gm_guide_appraise;//评分
    public String gm_guide_grade_name;//等级名称
    public String day_price;//日薪
    public String gma_provide_car_brand;//车辆品牌
    public String comment_count;//评论数
    public List<PicBean> life_photos;//生活照
    public String is_collect;//1 已收藏 2 未收藏
    public String tc_id;//收藏id
    public String tc_add_datetime;//收藏时间
    // 竞标导游
    public String trv_id;
    public String trv_guide_id;
    public String trv_guide_name;
    public String trv_guide_pic_head_url;
    public String trv_common;

    /**
     * DataUtils.getgbs fills these local fields with fixed sample values.
     */
    public String score;
    public String year;
    public String headerpic;
    public String pic;
    public String carbrand;
    public String level;
    public String tro;
    public String price;
}
