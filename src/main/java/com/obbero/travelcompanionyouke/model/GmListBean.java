/*
 * Bundles one guide's detail response: profile, album, calendar, reviews and related guide lists.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

//向导列表
public class GmListBean {
	public int state;
	public String message;
	/**
	 * cmInfo and gmInfo share the GmBean type, which holds both the cm_ and gm_ field sets.
	 */
	public GmBean cmInfo;
	public int isLastPage;//是否最后一页
	public List<PicBean> afArray;//相册
	public List<GuideBean> GACList; //更多目的地导游
    public List<CalendarBean> calendars;//日历
    public List<AppraiseBean> geList;//评论
    public AppraiseBean geLabelInfo;//各种评论总数纬度不一样
    public List<GuideBean> collectList;//收藏的向导列表
    public List<VideoBean> scenicPicture;//相关视频
    public GmBean gmInfo;
}
