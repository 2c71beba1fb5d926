/*
 * Holds message page results: three MsgBean lists and a last-page flag.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

//消息列表
public class MsgListBean {
	public int state;
	public String message;
	public int isLastPage;//是否是最后一页
    /**
     * All three lists share the MsgBean type.
     */
    public List<MsgBean> ton_list;
    public List<MsgBean> ten_list;
    public List<MsgBean> info;//短信
}
