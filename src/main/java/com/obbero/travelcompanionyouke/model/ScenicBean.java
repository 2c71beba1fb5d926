package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class ScenicBean{
    public String am_img_url;
    public String am_name;
    public String am_id;
    public String am_type;

    public String sm_city_name;// 城市名称
    public String sm_city_id;// 城市id（由用户选择）
    public String sm_site_url;//景区官网
    public String sm_name;// 景区名称
    public String sm_cover_image;// 景区图片url
    public String sm_id;// 景区id
    public String sm_commentator_amount;// 评论数量
    /**
     * A string star value.
     */
    public String sm_grade;// 景区评论星级  1 最少五星
    public String sm_browse;// 浏览量
    public String tm_head_url_1;// 评论游客头像
    public String tm_head_url_2;// 评论游客头像
    public String tm_head_url_3;// 评论游客头像
    /**
     * Coordinates are numeric strings, so parse before use.
     */
    public String sm_longitude;// 经纬度longitude，latitude（数字）维度 / 经度
    public String sm_latitude;// 经纬度longitude，latitude（数字）维度 / 经度
    public String total;

    //关注和点赞信息
    public String isShow;
    public String shareUrl;
    public String praiseIsShow;
    /**
     * collectNum and PraiseNum are ints used as yes/no markers.
     */
    public int collectNum;//是否被收藏了
    public int PraiseNum;//是否被点赞了
    /**
     * Other beans spell this key is_vdieo.
     */
    public String is_video;//是否有视频  "0"无 "1" 有
    public List<ShareBean> Share;
}
