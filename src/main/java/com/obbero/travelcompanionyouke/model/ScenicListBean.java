package com.obbero.travelcompanionyouke.model;

import java.util.List;

// 景区列表
public class ScenicListBean {
	public int state;
    public String message;
    /**
     * Both is_last_page and isLastPage exist, where 0 means there is a next page and 1 means none.
     */
    public int is_last_page;// 是否为最后一页 0 否(有下一页) 1 是(无下一页)
	public int isLastPage;// 是否为最后一页 0 否(有下一页) 1 是(无下一页)

	public ScenicBean details;//景区详情
	public List<ScenicBean> smList; // 景区推荐
	public List<SaBean> sa_list;// 相册列表
	public List<AppraiseBean> list;// 评论列表
	public List<FjBean> am_list;// 附近列表
    /**
     * Nearby guides are held as CmBean.
     */
    public List<CmBean> CAGList;// 附近向导
	public String evaluate_amount; // 评论数量


	public List<ScenicBean> collectList;//被收藏

	/**
	 * Uses TicketBean, not ScenicBean.
	 */
	public List<TicketBean> scenicQualityList;
    public List<LanguageBean> language;//相关语言
    public List<VideoBean> scenicPicture;//相关视频
	public List<VideoBean> tgd_list;
}
