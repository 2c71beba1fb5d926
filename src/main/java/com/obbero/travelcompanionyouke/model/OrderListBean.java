package com.obbero.travelcompanionyouke.model;

import java.util.List;

public class OrderListBean {
    public int state;
    public String message;
    public int isLastPage;
    /**
     * orInfo and order_info hold the same type, so read the one the endpoint fills.
     */
    public OrderBean orInfo;//	订单实体
    public OrderBean order_info;//	订单实体
    public String o_state;
    public String is_deduct_price;//	是否显示抵扣按钮 0否 1是
    public String reminder;//	重要提示
    public List<TripBean> tmProInfo;//	行程信息
    public List<OrderBean> order_lsit;//	订单列表
    public int is_last_page;// 2 最后一页
    public List<OrderBean> reqs;// 需求订单
    public List<OrderBean> services;// 服务订单
}
