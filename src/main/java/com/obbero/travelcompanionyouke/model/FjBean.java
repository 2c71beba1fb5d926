package com.obbero.travelcompanionyouke.model;

//附近item
public class FjBean {
    /**
     * am_type is a String here but an int in SearchBean.
     */
    public String am_id;//附近id
    public String am_name;//附近名字
    public String am_img_url;//周边图片
    public String am_type;

}
