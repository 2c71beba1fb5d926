package com.obbero.travelcompanionyouke.model;

//定位 省份对应关系
public class CitySfBean {
    /**
     * Maps a province id to its name for location lookups.
     */
    public String province_id;//	省份id
    public String province_name;//	省份名称
}
