package com.obbero.travelcompanionyouke.model;

//订单详情
public class HotelOrderBean {
    public int state;
    public String message;
    public String ho_homestay_name;// 民宿名称
    public String ho_homestay_telphone;// 民宿电话
    public String ho_homestay_headline;//	星级评分标题
    public String ho_homestay_location_describe;//	位置描述
    /**
     * Coordinates are strings, so parse before use.
     */
    public String ho_homestay_latitude;
    public String ho_homestay_longitude;//	经度纬度
    public String ho_homestay_cover_img_url;
    public String ho_homestay_room_name;// 房间名称
    public String ho_add_datetime;//	下单时间
    /**
     * The amount due and ho_order_amount, the amount paid, are separate values.
     */
    public String ho_order_should_amount;//	订单应支付金额
    public String ho_order_amount;//	实付钱数
    public String ho_order_end_datetime;// 订单结束时间
    public String ho_order_start_datetime;// 订单开始时间
    public String ho_tourist_phone;// 联系人电话
    public String ho_tourist_nickname;// 联系人姓名
    public String ho_plan_arrive_datetime;//	预计到达时间
    public String ho_id;// 主键id
    public String ho_order_no;// 订单号
    /**
     * States 4 (cancelled) and 5 (refunded) come after 0 to 3, so the codes are not ordered by
     * progress alone.
     */
    public String ho_state;//	状态 0未支付（未支付） 1支付未确认（支付完成但是需要和房东联系中） 2预约中（已和房东联系，预约成功订单出行时间表入住时间出发时间显示完成） 3 行程结束（行程结束预约） 4取消订单（取消订单） 5退款（退款完成黑色）
    public String ho_room_num;//	订房数量
    public String ho_cancel_reason;// 取消理由
    public String ho_order_is_complain;// 是否已投诉 0 否 1 是
    public String ho_refund_no;//	退款单号
    public String ho_enter_user_name;//	入住人姓名
    public String ho_enter_user_phone;//	入住人手机号
    /**
     * Value 3 is set on the client for boutique orders, beside the server's 1 and 2.
     */
    public String ho_price_type;// 预约类型 1月租 2 日费 精品生成一个之前的订单，自己定义一个值 3
    public String ho_refund_amount;//	退款金额

    public String reminder;//重要提示
}
