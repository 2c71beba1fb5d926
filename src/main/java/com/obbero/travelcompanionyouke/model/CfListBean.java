package com.obbero.travelcompanionyouke.model;

import java.util.List;

// 城市接口实体类
public class CfListBean {
    public int state;// 状态
    public String message;// 描述
    /**
     * isLastPage and is_last_page both exist, so read the one the called endpoint fills.
     */
    public int isLastPage;//是否最后一页
    public List<CfBean> collectList;//收藏列表
    public List<AppraiseBean> city_evaluate_list;//评论列表
    public List<VideoBean> scenicPicture;//相关视频
    public List<VideoBean> tgd_list;//相关视频

	public List<SaBean> sa_list;// 相册列表
	public List<FjBean> am_list;// 附近列表
    public List<CfBean> cf_list;//相关短视频
	public String evaluate_amount; // 评论数量
	/**
	 * For example, 0 means load the next page and 1 means stop.
	 */
	public int is_last_page;// 是否为最后一页 0 否(有下一页) 1 是(无下一页)
    public CfBean cf_info;//城市标识信息
}
