package com.obbero.travelcompanionyouke.model;

//标签item
public class MarkBean {
    /**
     * One selectable tag, where mark_id identifies it and mark_name is its label.
     */
    public String mark_id;//标签id
    public String mark_name;//标签名称
}
