package com.obbero.travelcompanionyouke.model;

import java.util.List;

//评论实体
public class AppraiseBean {
    /**
     * Fields are grouped by prefix, one group per comment source named in the section comments
     * below.
     */
    public String isShow;//是否可关注
	public int state;
	public String message;
	//待处理评论
    public String ge_add_datetime;
    public String ge_content;
    public String ge_grade;
    public String ge_id;
    public String ge_label;
    public String ge_level;
    public String ge_original_id;
    public String ge_parent_id;
    public String ge_reply_state;
    public String ge_reply_content;
    public String ge_tourist_pic_head_url;
    public String ge_tourist_nickname;
    /**
     * label is a list, while ge_label is a single string.
     */
    public List<String> label;
    public String overall;
    //游客评论
    public String qe_content;// 评论内容
    /**
     * Grades are strings, so parse before comparing, e.g. "5" is five stars.
     */
    public String qe_grade;// 评论等级1-5星
    public String qe_id;// 评论主键id
    public String qe_tm_head_img_url;// 评论用户头像
    public String qe_tm_nickname; // 评论用户昵称
    public String qe_add_datetime;//评论添加时间
    //目的地评论
    public String cfe_add_datetime;//评论添加时间
    public String cfe_cf_id;// 城市标识id
    public String cfe_cf_name;// 城市标识名称
    public String cfe_city_id;// 城市id（由用户选择）
    public String cfe_city_name;// 城市名称
    public String cfe_click_praise_times;// 点赞次数
    public String cfe_content;// 评论内容
    public String cfe_id;// 评论主键id
    /**
     * cfe_level 1 is a destination entry and 2 a comment, which is why the cfe_parent_ fields
     * exist.
     */
    public String cfe_level;// 评论级别 1 目的地 2 评论
    public String cfe_original_id;// 上层主键id
    public String cfe_parent_head_img;// 上层用户头像
    public String cfe_parent_id;// 上层主键id
    public String cfe_parent_nickname;// 上层用户昵称
    public String cfe_parent_tmid;// 上层游客id
    public String cfe_replay_evaluate_times;// 被回复评论次数
    public String cfe_tm_head_img;// 游客头像
    public String cfe_tm_id;// 游客id
    public String cfe_tm_nickname;// 游客昵称
    //周边评论
    public String se_add_datetime;//评论添加时间
    public String se_content;// 评论内容
    /**
     * se_level codes here differ from CommentBean.se_level, where 0 is the top-level comment.
     */
    public String se_level;// 评论等级 1 目的地评论2 杭州西湖评论 3 杭州西湖的某一评论
    public String se_original_id;// 最上层主键id  pid
    public String se_parent_head_img;// 上层用户头像
    public String se_parent_id;// 上层主键id
    public String se_parent_nickname;// 上层用户昵称
    public String se_tm_head_img;// 游客头像
    public String se_tm_id;// 游客id
    public String se_tm_nickname;// 游客昵称
    public String se_id;// 主键id
    public String se_click_praise_times;// 点赞次数
    public String se_replay_evaluate_times;        //被回复次数
    //民宿评论
    public String he_content;// 评论内容
    public String he_grade;// 评论等级 1-5
    public String he_homestay_order_id;// 民宿订单id
    public String he_homestay_id;//民宿id
    public String he_tm_head_img_url;// 游客头像
    public String he_tm_id;// 游客id
    public String he_tm_nickname;// 游客昵称
    public String he_id;// 主键id
    /**
     * he_is_replay is "0" for no reply needed and "1" for needed.
     */
    public String he_is_replay;    //是否需要回复 0否 1是
    public String he_replay_content;// 回复内容
    public String he_add_datetime;//评论添加时间
    public String he_replay_datetime;//回复时间
    /**
     * PraiseNum is a String here but an int in CfBean and GmBean.
     */
    public String PraiseNum;
    /**
     * Each ImageBean holds af_file_url, which is read through getUrl().
     */
    public List<ImageBean> pictures;//评论图片
    public String praiseIsShow;
}
