package com.obbero.travelcompanionyouke.model;

//搜索关键词
public class SearchBean {
    public String am_name;//名称
    /**
     * am_type is an int here but a String in the other beans.
     */
    public     int am_type;//5 景区 6 向向导 7目的地
}
