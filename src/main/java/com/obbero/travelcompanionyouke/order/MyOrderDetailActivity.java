/*
 * Shows the details of one order and turns its status into the actions the user can take. start()
 * puts the order key into the "data" extra, initData reads it, and every onResume asks TouristApi
 * for the order details again. The server reply comes back through onDataLoaded, which dispatches
 * on a numeric type code. bindOrder fills the views and stores the order id, state, type, amount
 * and reward fields that onClick later reads. Clicks either open other screens or make further
 * TouristApi calls, whose replies also arrive in onDataLoaded.
 */
package com.obbero.travelcompanionyouke.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.appraise.AppOrderActivity;
import com.obbero.travelcompanionyouke.activity.appraise.TsOrderActivity;
import com.obbero.travelcompanionyouke.activity.dialog.CleanOrderActivity;
import com.obbero.travelcompanionyouke.activity.dialog.RewardMonyActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.GmBean;
import com.obbero.travelcompanionyouke.model.OrderBean;
import com.obbero.travelcompanionyouke.model.OrderListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.OrderStatusUtils;
import com.obbero.travelcompanionyouke.util.PhoneUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.view.StarBarView;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;

/**
 * @desc: 我的订单详情
 */
public class MyOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.or_dt_score)
    TextView score;
    @Bind(R.id.or_dt_name)
    TextView or_dt_name;
    @Bind(R.id.or_dt_profile)
    TextView or_dt_profile;
    @Bind(R.id.or_dt_scenic)
    TextView scenic;
    @Bind(R.id.or_dt_date)
    TextView date;
    @Bind(R.id.or_dt_language)
    TextView language;
    @Bind(R.id.or_dt_num)
    TextView num;
    @Bind(R.id.or_dt_content)
    TextView content;
    @Bind(R.id.or_dt_price)
    TextView price;
    @Bind(R.id.or_dt_priceOk)
    TextView priceOk;
    @Bind(R.id.or_dt_ordate)
    TextView ordate;
    @Bind(R.id.or_dt_ornum)
    TextView or_dt_ornum;
    @Bind(R.id.or_dt_cancel_reason)
    TextView or_dt_cancel_reason;
    @Bind(R.id.or_dt_refund_no)
    TextView or_dt_refund_no;
    @Bind(R.id.or_dt_state)
    TextView state;
    @Bind(R.id.or_dt_ts)
    TextView ts;
    @Bind(R.id.or_dt_orTime)
    TextView orTime;
    @Bind(R.id.starbar)
    StarBarView starbar;


    @Bind(R.id.confirm_order_cancel)
    TextView order_cancel;
    @Bind(R.id.confirm_order_send)
    TextView order_send;
    @Bind(R.id.confirm_order_ds)
    ImageView confirm_order_ds;
    @Bind(R.id.or_dt_phone)
    ImageView phone;
    @Bind(R.id.order_pricell)
    RelativeLayout order_pricell;
    @Bind(R.id.or_dt_priceOkTv)
    TextView priceOkTv;
    @Bind(R.id.confirm_order_priceOk)
    TextView confirm_order_priceOk;
    @Bind(R.id.or_dt_pricetk)
    TextView or_dt_pricetk;
    @Bind(R.id.or_dt_pricetkOk)
    TextView or_dt_pricetkOk;
    @Bind(R.id.or_tkll)
    RelativeLayout or_tkll;
    @Bind(R.id.activity_my_order_detail)
    RelativeLayout activity_my_order_detail;
    @Bind(R.id.or_dt_endtime)
    TextView or_dt_endtime;
    @Bind(R.id.title)
    TitleView titleView;
    @Bind(R.id.order_item_sv)
    SimpleDraweeView order_item_sv;

    /**
     * orderId, orderState, orderAmount and orderType have no initial value. They stay null until
     * the first detail reply reaches bindOrder, so a click before that passes null on.
     */
    private String orderId;
    private String orderState;
    /**
     * Holds the raw "data" extra and is passed unchanged to getOrderDetails on every resume.
     */
    private String orderData;
    private String orderNo = "";
    private String guideName = "";
    private String orderAmount;
    private String orderType;
    /**
     * Compared with "0" in setStateButtons to decide whether a service-in-progress order offers a
     * complaint.
     */
    private String complainState = "";


    /**
     * The empty defaults match no branch in onClick's reward case, so the reward icon does nothing
     * until an order has been bound.
     */
    private String hasReward = "";
    private String rewardAmount = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("订单详情", true, 1, R.mipmap.back_left, false, 0, "");
        Intent intent = getIntent();
        // Only the extra is read here; no request is sent yet, because loading happens in
        // onResume.
        orderData = intent.getStringExtra("data");
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindTitleLeft();
        phone.setOnClickListener(this);
        order_cancel.setOnClickListener(this);
        order_send.setOnClickListener(this);
        ts.setOnClickListener(this);
        // Only these five views get click handling, and all of it goes through the switch in
        // onClick.
        confirm_order_ds.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the state and buttons are refreshed when the user comes
        // back from the pay, cancel, complaint or review screens that onClick opens. hideProgress
        // is called in onDataLoaded.
        showProgress();
        TouristApi.getOrderDetails(appContext, this, orderData);
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        // Appending "" turns a null data value into the text "null" instead of storing a null
        // extra.
        intent.putExtra("data", data + "");
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Asks for the guide's masked phone number; the reply, type 10000019, is dialed in
            // onDataLoaded.
            case R.id.or_dt_phone:
                TouristApi.getHidePhone(appContext, this, orderId, "3");
                break;
            case R.id.confirm_order_cancel: {

                // In state "4", setStateButtons relabels this button 投诉 when complainState is "0",
                // so the click opens the complaint screen. In other states it starts the refund
                // check, whose reply is type 1000091.
                if ("4".equals(orderState)) {
                    TsOrderActivity.start(appContext, orderId, "1", guideName);
                } else {
                    showProgress();
                    TouristApi.getOrderRefundInfo(appContext, this, orderId, "1");
                }
                break;
            }
            case R.id.confirm_order_ds:
                // "0" means no reward has been given yet, so the reward screen opens for this
                // order number. "1" only shows a toast with the guide name and amount. Any other
                // value does nothing.
                if ("0".equals(hasReward)) {
                    //旅客端打赏
                    RewardMonyActivity.start(appContext, orderNo);
                } else if ("1".equals(hasReward)) {
                    ToastUtil.showToast(appContext, "您已给" + guideName
                            + "导游打赏" + rewardAmount + "元，我们会继续努力的！");
                }

                break;
            case R.id.confirm_order_send:
                // What the send button does depends on orderState. "9" opens the review screen,
                // passing "gm" for order types 1 and 2 and "cm" for type 3. "1" opens payment. "2"
                // and "5" start the same refund check as cancel. Any other state does nothing.
                if ("9".equals(orderState)) // 已完成 去评价
                {
                    if ("1".equals(orderType) || "2".equals(orderType)) {
                        //  去评价
                        AppOrderActivity.start(appContext, orderId, "gm",
                                "1");
                    } else if ("3".equals(orderType)) {
                        AppOrderActivity.start(appContext, orderId, "cm",
                                "1");
                    }
                } else if ("1".equals(orderState)) {
                    // 去支付
                    WXPayEntryActivity.start(appContext, "1", orderId, orderAmount, orderState, orderNo, "");
                } else if ("2".equals(orderState)
                        || "5".equals(orderState)) {
                    showProgress();
                    TouristApi.getOrderRefundInfo(appContext, this, orderId, "1");
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onDataLoaded(String data, int type) {
        super.onDataLoaded(data, type);
        // The progress indicator is hidden for every reply type, including codes this switch
        // ignores.
        hideProgress();
        switch (type) {
            // Order detail reply. The views are filled first and only then is the root layout made
            // visible, so a half-filled screen is never shown.
            case 1000391: {
                OrderListBean orderDetailBean = JsonUtils.fromJson(data, OrderListBean.class);
                bindOrder(orderDetailBean.order_info);
                ts.setText(orderDetailBean.reminder);
                activity_my_order_detail.setVisibility(View.VISIBLE);
                break;
            }
            case 1000091: { // 验证是否需要扣款
                OrderListBean orderListBean = JsonUtils.fromJson(data, OrderListBean.class);
                // "1" means cancelling changes the commission, so the user must confirm in a
                // dialog first. "2" goes straight to cancellation. Any other value ends the flow
                // with no action.
                String deductState = orderListBean.is_deduct_price;
                if ("1".equals(deductState))                // 有佣金变化
                {
                    showDeductDialog();
                } else if ("2".equals(deductState))         // 无佣金变化  直接进去
                {
                    startCleanOrder();
                }
                break;
            }
            case 10000019: {
                GmBean mGm = JsonUtils.fromJson(data, GmBean.class);
                // Dials the masked number returned by getHidePhone.
                PhoneUtils.callPhone(appContext, mGm.hide_phone);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 订单响应信息
     *
     * @param order
     */
    private void bindOrder(OrderBean order) {
        // 对应响应的数据
        DraweeUtils.loadImage(order_item_sv, order.o_guide_head_pic_url);
        // Kept for the reward toast and the complaint screen in onClick.
        guideName = order.o_guide_name;
        or_dt_name.setText(order.o_guide_name + "");
        String guideGrade = "";
        // The grade is formatted only when present; otherwise the profile line ends with an empty
        // grade.
        if (order.o_guide_office_grade != null) {
            guideGrade = OrderStatusUtils.formatOfficeGrade(order.o_guide_office_grade);
        }
        or_dt_profile.setText(order.o_guide_service_year + "年 | " + order.o_language_names
                + " | " + guideGrade);
        String appraise = order.guide_appraise;

        // An empty or missing rating is shown as 0.0 both on the star bar and in the score text.
        if (appraise != null && !"".equals(appraise)) {
            StarBarUtil.setStarMark(starbar, order.guide_appraise, false);
            score.setText(order.guide_appraise + "");
        } else {
            StarBarUtil.setStarMark(starbar, "0.0", false);
            score.setText("0.0");
        }
        // These values are copied into fields because onClick, startCleanOrder and setStateButtons
        // read them after this method returns.
        orderAmount = order.o_order_amount;
        orderType = order.o_order_type;
        orderId = order.o_id;
        orderState = order.o_state;
        complainState = order.o_order_is_complain;
        // Type "1" shows the city and a date range, for example start + "至" followed by the end
        // date in or_dt_endtime. Types "2" and "3" show the scenic spot and only the start date.
        // Any other type leaves these views as the layout set them.
        if ("1".equals(orderType))             // 地接
        {
            scenic.setText(getResources().getText(R.string.detail_city) + order.o_city_name);
            date.setText(getResources().getText(R.string.order_date)
                    + DateUtil.formatTimestamp(order.o_order_start_datetime, 7) + "至");
            or_dt_endtime.setVisibility(View.VISIBLE);
            or_dt_endtime.setText(DateUtil.formatTimestamp(order.o_order_end_datetime, 7));
        } else if ("3".equals(orderType)
                || "2".equals(orderType))       // 个体，景区
        {
            scenic.setText(getResources().getText(R.string.detail_scenic) + order.o_scenic_name);
            date.setText(getResources().getText(R.string.order_date)
                    + DateUtil.formatTimestamp(order.o_order_start_datetime, 7));
        }

        // The phone icon is hidden only when is_phone is "2"; any other value keeps it visible.
        if ("2".equals(order.is_phone)) {
            phone.setVisibility(View.GONE);
        }

        language.setText("语言：" + order.o_language_names);
        num.setText("出行人数：" + order.o_people_num
                + "人");

        String remark = order.o_service_remark;
        // A null or empty remark is shown as 无.
        if (remark == null || "".equals(remark)) {
            content.setText("特别需求：" + "无");
        } else {
            content.setText("特别需求：" + remark);
        }
        // price shows the amount due, while priceOk and or_dt_pricetk show the order amount.
        // or_dt_pricetkOk shows the refunded amount, and the refund block it sits in is only made
        // visible for states 6–8.
        price.setText(getResources().getText(R.string.symbol) + order.o_order_should_amount);
        priceOk.setText(getResources().getText(R.string.symbol) + orderAmount);
        or_dt_pricetk.setText(getResources().getText(R.string.symbol) + orderAmount);
        or_dt_pricetkOk.setText(getResources().getText(R.string.symbol) + order.o_refund_amount);
        // The amount to pay in the bottom bar is shown only for state "1", the unpaid state; for
        // any other state it is hidden.
        if (orderState.equals("1")) {
            confirm_order_priceOk.setText(getResources().getText(R.string.symbol) + orderAmount);
        } else {
            confirm_order_priceOk.setVisibility(View.GONE);
        }
        orderNo = order.o_order_no;
        ordate.setText("订单行程：" + DateUtil.formatTimestamp(order.o_order_start_datetime, 7)
                + order.o_tourist_nickname + "-" + order.o_guide_name);
        or_dt_ornum.setText("订单编号：" + order.o_order_no);
        orTime.setText("创建时间：" + DateUtil.formatTimestamp(order.o_add_datetime, 7));
        or_dt_refund_no.setText("退款编号：" + order.o_refund_no);
        or_dt_cancel_reason.setText("退款原因：" + order.o_cancel_reason);
        state.setText("订单状态：" + OrderStatusUtils.getOrderStateText(order.o_state, "1"));

        //  只有地推，才有动态状态显示，其它没有
        if ("2".equals(order.o_order_source)) {
            setStateButtons(orderState);
        } else {
            order_pricell.setVisibility(View.GONE);
        }

        hasReward = order.o_has_reward;
        rewardAmount = order.o_reward_amount;
        // The reward icon likewise appears only for source "2" orders, with its look set from
        // o_has_reward.
        if ("2".equals(order.o_order_source)) {
            setRewardState(hasReward);
        } else {
            confirm_order_ds.setVisibility(View.GONE);
        }
    }

    /**
     * 设置打赏信息
     *
     * @param state
     */
    private void setRewardState(String state) {
        // "0" shows an unselected icon that opens the reward screen on click. "1" shows a selected
        // icon whose click only shows a toast. "2", empty and any other value hide the icon.
        switch (state) {
            case "0": // 0
                confirm_order_ds.setSelected(false);
                break;
            case "1": // 1
                confirm_order_ds.setSelected(true);
                break;
            case "2": // 2
                confirm_order_ds.setVisibility(View.GONE);
                break;
            case "":
                confirm_order_ds.setVisibility(View.GONE);
                break;
            default:
                confirm_order_ds.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 设置按钮动态显示
     */
    private void setStateButtons(String os) {
        // Adjusts the bottom bar for each order state. For example, state "2" hides cancel and
        // labels send 取消订单, whose click starts the refund check. State "4" with complainState "0"
        // hides send and labels cancel 投诉. States 6, 7 and 8 show the refund number, reason and
        // refund-amount block and hide the bar.
        switch (os) {
            // 待消费 取消订单 退款
            case "2": // 待消费 2
                order_cancel.setVisibility(View.GONE);
                order_send.setText("取消订单");
                break;
            case "3": // 取消待处理 3
                order_pricell.setVisibility(View.GONE);
                // State "3" hides the bar and swaps the price label text to the order_priceNo
                // string.
                priceOkTv.setText(getResources().getString(R.string.order_priceNo));
                break;

            // 已完成 9
            case "9":
                // State "9" explicitly shows the bar and the send button, which is relabelled 评价
                // to open the review screen.
                order_pricell.setVisibility(View.VISIBLE);
                order_cancel.setVisibility(View.GONE);
                order_send.setVisibility(View.VISIBLE);
                order_send.setText("评价");
                break;

            // 未支付 1
            case "1":
                break;

            // 服务中 4
            case "4":
                if ("0".equals(complainState)) {
                    order_send.setVisibility(View.GONE);
                    order_cancel.setText("投诉");
                } else {
                    order_pricell.setVisibility(View.GONE);
                }
                break;

            case "6": // 已退款 6
            case "7": // 已退款(佣金回退) 7
            case "8": // 已取消(佣金回退) 8
                or_dt_refund_no.setVisibility(View.VISIBLE);
                or_dt_cancel_reason.setVisibility(View.VISIBLE);
                order_pricell.setVisibility(View.GONE);
                or_tkll.setVisibility(View.VISIBLE);
                break;
            // 已付款 5
            case "5":
                order_cancel.setVisibility(View.GONE);
                order_send.setText("取消订单");
                break;

            case "10":
                order_pricell.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * The negative button only dismisses the dialog. The positive button starts cancellation
     * before dismissing, so cancelling goes ahead only after the user agrees to the commission
     * change.
     */
    private void showDeductDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.dialog_title));
        builder.setMessage(getResources().getString(R.string.dialog_message));
        builder.setNegativeButton(getResources().getString(R.string.dialog_negative),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getResources().getString(R.string.dialog_positive),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startCleanOrder();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 开始取消订单
     */
    final void startCleanOrder() {
        // Order types "1" and "2" open the cancel screen with "2", and type "3" with "1". Any
        // other type opens nothing.
        if ("1".equals(orderType)
                || "2".equals(orderType)) {
            CleanOrderActivity.start(appContext, "2", orderId);
        } else if ("3".equals(orderType)) {
            CleanOrderActivity.start(appContext, "1", orderId);
        }
    }

    @Override
    public void onBackPressed() {
        // Only passes the event to the superclass, which closes the activity as usual.
        super.onBackPressed();
    }
}
