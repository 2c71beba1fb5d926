package com.obbero.travelcompanionyouke.model;

import java.util.List;

//目的地 item
public class CfBean {
    //关注状态
    public String isShow;//是否能关注1否0可以
    /**
     * isShow and praiseIsShow use "1" for not allowed and "0" for allowed.
     */
    public String praiseIsShow;//是否能点赞1否0可以
	public int collectNum;//是否被收藏了
    /**
     * collectNum and PraiseNum are ints used as yes/no markers, not counts.
     */
    public int PraiseNum;//是否被点赞了
	public String cf_introduce;// 城市标识 介绍
	public String cf_feature_img_url;// 城市标识 特色图片url
	public String cf_name;// 城市标识 名称
	public String cf_id;// 城市标识id
	public String cf_city_name;// 城市名称
	public String cf_city_id;// 城市id（由用户选择）
	public String cf_grade;//	评论星级
	public String cf_browse;//	浏览量
	public String is_vdieo;//是否有视频
    public String tm_head_url_1;// 评论游客头像
    public String tm_head_url_2;// 评论游客头像
    public String tm_head_url_3;// 评论游客头像
	public String total;//总评论
    public List<ShareBean> Share;
}
