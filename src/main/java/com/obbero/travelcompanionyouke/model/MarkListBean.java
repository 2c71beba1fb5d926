/*
 * Holds a status code, a message and a list of tag items.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

//标签列表
public class MarkListBean {
    public int state;
    public String message;
    public List<MarkBean> mark;
}
