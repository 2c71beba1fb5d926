/*
 * Carries hotel and room responses: recommendation, room, collection and month lists, detail
 * objects, videos, nearby modules, orders and reviews.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class HotelListBean {
    public int state;
    public String message;
    public String ho_id;//精品
    public int isLastPage;//是否是最后一页

    //酒店
    public List<HotelBean> inn_list;//推荐酒店

    //月租房
    public List<HotelBean> hr_list;//房间列表
    public List<HotelBean> collectList;//收藏列表
    public List<HotelBean> array;
    public List<HotelBean> hm_small;
    public HotelBean hm_info;
    /**
     * Four separate month lists, each holding HotelBean items and read independently.
     */
    public List<HotelBean> now_month;
    public List<HotelBean> proximo_month;
    public List<HotelBean> later_bimester_month;
    public List<HotelBean> later_march_month;
    public List<VideoBean> scenicPicture;//相关的视频
    public List<VideoBean> tgd_list;
    public List<FjBean> am_list;//附近的

    /**
     * ho_list holds HotelOrderBean, not HotelBean, unlike the other hotel lists.
     */
    public List<HotelOrderBean> ho_list;//精品

    public HotelBean homeMember;
    public List<HotelBean> hmList;
    //评论维度
    public AppraiseBean geLabel;
    //评论
    public List<AppraiseBean> geList;
    public String overall;
    public List<SaBean> photo;
}
