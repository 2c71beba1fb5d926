package com.obbero.travelcompanionyouke.model;

import java.util.List;

//评论item
public class CommentBean {
	public String se_add_datetime;//评论添加时间
	public String se_content;// 评论内容
	/**
	 * These codes differ from AppraiseBean.se_level, and here 0 is the top-level tourist comment.
	 */
	public String se_level;// 评论等级 0 最父层的游客对目的地評論 1目的地对游客评论 2 游客对回复进行评论3 游客对评论进行评论
	/**
	 * se_original_id points to the topmost comment, and se_parent_id to the direct parent.
	 */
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

	// 导游评价
	public String ge_tourist_nickname;
	public String ge_grade;
	public String ge_content;
	public String ge_tourist_pic_head_url;
	public List<String> eva_pic_f;// 评价图片
	//增加本地字段
	public String name;


}
