package com.obbero.travelcompanionyouke.model;

public class HomeBean {
    public String am_name;//主要框架key
    public String am_type;//每个主要框架跳转到网络接口用到的功能id
    public String am_img_url;//传图片地址用取字符串的后缀
    /**
     * am_is_open and am_is_show are separate, so an entry can be shown yet disabled.
     */
    public String am_is_open;//是否开启 0禁用 1开启
    public String am_is_show;//是否显示 0否 1是
    public String am_hidden_prompt;//礼品介绍
}
