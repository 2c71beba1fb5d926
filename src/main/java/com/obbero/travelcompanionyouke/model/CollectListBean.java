/*
 * Holds a collection list plus praise and collect counters for one response.
 */
package com.obbero.travelcompanionyouke.model;

import java.util.List;

//收藏实体
public class CollectListBean {
	public int state;
	public String message;
	public List<CollectBean> collectList;
	public String con;//服务评价
    /**
     * Both int counters default to 0 when never assigned.
     */
    public int PraiseNum;
	public int collectNum;//是否被收藏了
}
