package com.obbero.travelcompanionyouke.model;

// 轮播图
public class BannerBean {
    public String bn_banner_type; //  轮播图类型
    public String banner_url; //  图片url
    /**
     * bn_is_click is a string flag, not a boolean.
     */
    public String bn_is_click; //  是否可以点击
    public String banner_html; //  H5链接url
    public String banner_share_title; //  标题
}
