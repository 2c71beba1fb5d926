package com.obbero.travelcompanionyouke.model;

public class OrderBean extends JsonParcelable {
    public int state;
    /**
     * message doubles as the tourist id tm_id when the order has no traveller.
     */
    public String message;//	无订单出行人时，返回数据为 该出行人id tm_id
    //游客信息
    public String o_tourist_id;// 游客id
    public String o_tourist_nickname;// 联系人
    public String o_tourist_phone;// 联系电话
    //向导信息
    public String o_guide_id;// 向导id
    public String o_guide_name;// 向导姓名
    public String o_guide_type;// 向导type
    public String o_guide_office_grade;// 向导等级
    public String o_guide_head_pic_url;// 向导头像
    public String o_guide_phone;// 向导电话
    public String guide_appraise;// 向导评论
    public String o_guide_service_year;// 向导服务年限
    /**
     * 1 hides o_guide_phone, so check it before showing the number.
     */
    public String is_phone;//是否隐藏手机号 0为不隐藏，1为隐藏
    //订单信息
    public String o_id;// 订单id
    public String o_order_no;// 订单号
    public String o_requirement_cityid;// 目的地城市id
    public String o_requirement_cityname;// 目的地城市名
    public String o_city_name;//	出行城市名称
    public String o_requirement_language_name;// 需求语言
    public String o_scenic_name;// 景区名称
    public String o_service_remark;// 服务备注
    public String o_reward_amount;// 小费奖励金额
    public String o_order_amount;// 订单价格
    public String o_people_num;// 人数
    public String o_total_day;// 天数
    /**
     * o_order_type groups orders for lists, while o_state below tracks the flow from 0 to 4.
     */
    public String o_order_type;//  订单类型 1 已完成 2 进行中 3 待付款 4 待确认 5 被系统取消
    public String o_qt_name;// 支付方式
    public String o_order_end_datetime;// 订单结束时间
    public String o_order_start_datetime;  //订单开始时间
    public String o_add_datetime;//  创建时间
    public String o_cancel_reason;// 取消理由
    public String o_language_names;//	多语言
    public String o_state;// 	订单流程标识 0 未支付 1 支付未确认 2 预约中 3 进行中 4 已完成
    public String o_order_is_complain;// 是否已投诉 0 否 1 是
    public String o_order_source;// 订单来源
    public String o_pay_datetime;//	支付时间
    /**
     * o_order_price, o_order_amount and o_order_should_amount are three separate amounts.
     */
    public String o_order_price;//	订单金额
    /**
     * The o_qgm_ and o_qgp_ fields describe a flash-sale order.
     */
    public String o_qgm_name;//	抢购姓名
    public String o_qgm_phone;//	抢购手机号
    public String o_qgp_name;//    项目名称
    public String o_qgp_language_names;//  抢购项目多语言组合名称
    public String o_qgp_big_head_pic_url;//  抢购向导头像
    public String o_qgp_gather_site;//  抢购向导集合点
    public String o_is_hangup;//	是否被挂起 0 否 1 是
    /**
     * Holds the text "false" or "true", not 0/1 like the other flags.
     */
    public String o_has_reward;//	是否有打赏 false 无 true 有
    public String o_refund_no;//	退款单号
    public String o_refund_amount;//	退款金额
    /**
     * Relevant when o_is_hangup is "1".
     */
    public String o_hangup_time;// 挂起时间
    public String o_order_should_amount;//	订单应支付金额
    public String o_is_show_popup;//	是否显示财务专员定时弹框，返回0不显示，1显示

    /**
     * DataUtils.getsvs fills these local fields with fixed sample dates, as plain text.
     */
    public String dateend;
    public String datestart;
    public String time;
    public String price;

    // 服务订单(so_)、需求订单(tro_)
    public String so_id;
    public String so_guide_id;
    public String so_guide_name;
    public String so_guide_phone;
    public String so_guide_head_pic_url;
    public String so_service_title;
    public String so_service_head_pic;
    public String so_add_datetime;
    public String so_order_start_datetime;
    public String so_total_day;
    public String so_tourist_nickname;
    public String so_perople_num;
    public String so_price;
    public String so_state;
    public String so_order_no;
    public String tro_id;
    public String tro_guide_id;
    public String tro_guide_name;
    public String tro_guide_phone;
    public String tro_guide_head_pic_url;
    public String tro_req_title;
    public String tro_sure_datetime;
    public String tro_add_datetime;
    public String tro_order_start_time;
    public String tro_total_day;
    public String tro_tourist_nickname;
    public String tro_perople_num;
    public String tro_price;
    public String tro_state;
    public String tro_order_no;
    /**
     * 1 or 6: the service may start.
     */
    public int time_sate;
    public String gm_head_pic_url;
    public String name;

    public static final Creator<OrderBean> CREATOR = creator(OrderBean.class);
}
