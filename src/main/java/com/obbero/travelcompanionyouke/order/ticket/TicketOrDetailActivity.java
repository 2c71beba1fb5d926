/*
 * Shows one ticket order's details and drives its follow-up actions: paying, cancelling with a
 * refund check, complaining, reviewing, rewarding the guide and calling the contact. launch passes
 * the order id as the "data" extra together with a page type; initData reads both, and onResume
 * requests the details from TouristApi every time the screen resumes. Replies arrive through
 * onDataLoaded, keyed by a response type code. The detail reply goes through fillOrderDetail,
 * which fills the views and stores the id, state, amount, phone and reward fields that onClick
 * reads later. Cancelling first queries refund info; that reply either opens a confirm dialog,
 * whose positive button calls openCancelReason, or calls openCancelReason directly.
 */
package com.obbero.travelcompanionyouke.order.ticket;

import android.app.AlertDialog;
import android.content.Context;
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
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.view.TitleViewColor;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;

/**
 * 订单详情
 */
public class TicketOrDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Root layout of the page; onDataLoaded makes it visible only after the detail reply has been
     * parsed and filled in.
     */
    @Bind(R.id.activity_my_order_detail)
    RelativeLayout activity_my_order_detail;
    /**
     * title
     */
    @Bind(R.id.title)
    TitleViewColor titleView;
    /**
     * 图标
     */
    @Bind(R.id.tk_or_sv)
    SimpleDraweeView tk_or_sv;
    /**
     * name
     */
    @Bind(R.id.tk_dt_name)
    TextView tk_dt_name;
    /**
     * 手机
     */
    @Bind(R.id.or_dt_phone)
    ImageView phone;
    /**
     * 景点
     */
    @Bind(R.id.or_dt_scenic)
    TextView scenic;
    /**
     * 导游
     */
    @Bind(R.id.or_dt_guidename)
    TextView guidename;
    /**
     * 语导类别
     */
    @Bind(R.id.or_dt_ge)
    TextView or_dt_ge;
    /**
     * 出行时间
     */
    @Bind(R.id.or_dt_date)
    TextView date;
    /**
     * 地点
     */
    @Bind(R.id.or_dt_address)
    TextView or_dt_address;
    /**
     * 语言
     */
    @Bind(R.id.or_dt_language)
    TextView language;
    /**
     * 人数
     */
    @Bind(R.id.or_dt_num)
    TextView num;
    /**
     * 0原价
     */
    @Bind(R.id.or_dt_price)
    TextView price;
    /**
     * 实际*支付
     */
    @Bind(R.id.or_dt_priceOkTv)
    TextView priceOkTv;
    /**
     * 实际*支付
     */
    @Bind(R.id.or_dt_priceOk)
    TextView priceOk;
    /**
     * 订单行程
     */
    @Bind(R.id.or_dt_ordate)
    TextView ordate;
    /**
     * 订单编号
     */
    @Bind(R.id.or_dt_ornum)
    TextView or_dt_ornum;
    /**
     * 创建时间
     */
    @Bind(R.id.or_dt_orTime)
    TextView orTime;
    /**
     * 退款编号
     */
    @Bind(R.id.or_dt_refund_no)
    TextView or_dt_refund_no;
    /**
     * 取消理由
     */
    @Bind(R.id.or_dt_cancel_reason)
    TextView or_dt_cancel_reason;
    /**
     * 订单状态
     */
    @Bind(R.id.or_dt_state)
    TextView state;
    /**
     * 温馨提示信息
     */
    @Bind(R.id.or_dt_ts)
    TextView ts;

    /**
     * Bottom bar holding the amount and the cancel and action buttons. fillOrderDetail hides it
     * for orders whose source is not "2". updateOrderButtons hides it for states 3, 6, 7, 8 and
     * 10, and for a state-4 order that already has a complaint.
     */
    @Bind(R.id.order_pricell)
    RelativeLayout order_pricell;
    /**
     * 实际*支付
     */
    @Bind(R.id.confirm_order_priceOk)
    TextView confirm_order_priceOk;
    /**
     * 取消订单
     */
    @Bind(R.id.confirm_order_cancel)
    TextView order_cancel;
    /**
     * 去支付
     */
    @Bind(R.id.confirm_order_send)
    TextView order_send;
    /**
     * 退款信息显示框
     */
    @Bind(R.id.or_tkll)
    RelativeLayout or_tkll;
    /**
     * 退款0元
     */
    @Bind(R.id.or_dt_pricetk)
    TextView or_dt_pricetk;
    /**
     * 实退 0元
     */
    @Bind(R.id.or_dt_pricetkOk)
    TextView or_dt_pricetkOk;
    /**
     * 退款-支付分割线
     */
    @Bind(R.id.or_tkhorizontal)
    TextView or_tkhorizontal;
    /**
     * Reward button; its selected state and visibility come from o_has_reward via
     * updateRewardButton, and its click behaviour from hasReward.
     */
    @Bind(R.id.confirm_order_ds)
    ImageView confirm_order_ds;

    // 页面类型，"1" 为确认订单
    private String actionType = "";
    // 电话号码
    private String phoneNumber = "";
    // 付款金额
    private String orderAmount;
    // 订单id
    private String orderId;
    // 订单状态
    private String orderState;

    /**
     * Value of the "data" extra, sent unchanged to getOrderDetails on every resume; launch fills
     * it with the order id.
     */
    private String orderData;

    /**
     * Complaint flag copied from the detail reply; "0" makes a state-4 order offer the complaint
     * button.
     */
    private String orderIsComplain;
    /**
     * Product name, shown in the header and in the trip line, and passed to the complaint screen.
     */
    private String productName = "";

    /**
     * Order number, sent to both the payment screen and the reward screen.
     */
    private String orderNo = "";

    // 导游姓名
    private String guideName = "";

    /**
     * Reward flag from the detail reply. "0" lets the reward button open the reward screen; "1"
     * makes it show a thank-you toast built from guideName and rewardAmount.
     */
    private String hasReward = "";
    private String rewardAmount = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_order_detail;
    }

    @Override
    protected void initData() {
        super.initData();

        titleView.updateTitle("订单详情",true,1,R.mipmap.back_leftwhite,false,0,"");

        Intent extras = getIntent();
        // Kept for onResume, which is where the first detail request is made; initData itself
        // loads nothing.
        orderData = extras.getStringExtra("data");
        // 标记相同页面的不同显示
        actionType = extras.getStringExtra("type");
        // Type "1" only changes the title to 确认订单; the rest of the page is driven by the order
        // state.
        if ("1".equals(actionType)) {
            titleView.setTextTitle("确认订单");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindTitleLeft();

        // Only these four views get click handling, and onClick switches on their ids.
        phone.setOnClickListener(this);
        order_cancel.setOnClickListener(this);
        order_send.setOnClickListener(this);
        confirm_order_ds.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return from another screen, so a cancel, complaint,
        // review or reward done elsewhere shows up after a reload. The matching hideProgress call
        // is in onDataLoaded.
        showProgress();
        TouristApi.getOrderDetails(appContext, this, orderData);
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.or_dt_phone:
                // phoneNumber stays "" until a detail reply sets it, so a click before loading
                // shows the no-phone toast.
                if (!"".equals(phoneNumber)) {
                    PhoneUtils.callPhone(appContext, phoneNumber);
                }else {
                    ToastUtil.showToast(appContext,"此订单没有手机号码");
                }
                break;
            case R.id.confirm_order_cancel:
                // In state 4, updateOrderButtons relabels this button 投诉, so a click opens the
                // complaint screen with code "7". In any other state it starts the refund check,
                // whose reply comes back as type 1000091.
                if ("4".equals(orderState)) {
                    TsOrderActivity.start(appContext, orderId, "7", productName);
                } else {
                    showProgress();
                    // 查询退款金额是否扣减
                    TouristApi.getOrderRefundInfo(appContext, this, orderId, "1");
                }
                break;
            case R.id.confirm_order_send:
                // This button's meaning follows updateOrderButtons: 评价 in state 9, payment in
                // state 1, and 取消订单 in states 2 and 5. The last two take the same refund-check
                // path as the cancel button.
                if ("9".equals(orderState)) {
                    // 评价订单
                    AppOrderActivity.start(appContext, orderId, "cm", "6");
                } else if ("1".equals(orderState)) { // 待支付状态
                    // 跳转支付页面
                    Intent ticketO = new Intent(this, WXPayEntryActivity.class);
                    ticketO.putExtra("type", "1");
                    ticketO.putExtra("o_id", orderId);
                    ticketO.putExtra("o_mony", orderAmount);
                    ticketO.putExtra("o_state", orderState);
                    ticketO.putExtra("order_num", orderNo);
                    ticketO.putExtra("ortype", "11");
                    // Request code 200 is matched in onActivityResult, which reloads the order
                    // using the id returned by the payment screen.
                    startActivityForResult(ticketO, 200);
                } else if ("2".equals(orderState) || "5".equals(orderState)) {
                    showProgress();
                    // 查询退款金额是否扣减
                    TouristApi.getOrderRefundInfo(appContext, this, orderId, "1");
                }
                break;
            case R.id.confirm_order_ds:
                // Values other than "0" and "1" do nothing here, and updateRewardButton hides the
                // button for those values.
                if("0".equals(hasReward)){
                    RewardMonyActivity.start(appContext,orderNo);
                }else if("1".equals(hasReward)){
                    ToastUtil.showToast(appContext,"您已给"+guideName+"导游打赏"+rewardAmount+"元，我们会继续努力的！");
                }
                break;
        }
    }

    @Override
    protected void onDataLoaded(String data, int type) {
        super.onDataLoaded(data, type);
        // Progress is hidden before dispatching, so every reply type, including ones not matched
        // below, ends the spinner started by showProgress.
        hideProgress();
        switch (type){
            case 1000391:
                OrderListBean orListBean = JsonUtils.fromJson(data, OrderListBean.class);

                // The views and cached fields are filled before the root is revealed.
                fillOrderDetail(orListBean.order_info);
                ts.setText(orListBean.reminder);
                activity_my_order_detail.setVisibility(View.VISIBLE);
                break;
            case 1000091:
                // Refund-info reply. is_deduct_price "1" means cancelling will cost money, so the
                // user must confirm in a dialog. "2" goes straight to the cancel-reason screen.
                // Any other value leaves the page unchanged.
                String is_deduct_price = JsonUtils.fromJson(data, OrderListBean.class).is_deduct_price;
                if ("1".equals(is_deduct_price)) {
                    // 需要扣费
                    showRefundConfirmDialog();
                } else if ("2".equals(is_deduct_price)) {
                    // 不扣费
                    openCancelReason();
                }
                break;
            case 1000724:
                // Delete reply: the order is gone, so the page closes instead of reloading.
                ToastUtil.showToast(appContext,"订单删除成功");
                finish();
                break;
            case 10000019:
                // Contact reply: this dials the hide_phone number carried in GmBean, not the
                // cached phoneNumber.
                GmBean gmInfo = JsonUtils.fromJson(data, GmBean.class);
                PhoneUtils.callPhone(appContext, gmInfo.hide_phone);
                break;
        }
    }

    // 填充订单详情数据
    private void fillOrderDetail(OrderBean orderInfo) {
        // Besides filling views, this caches productName, guideName, orderAmount, orderId,
        // orderState, orderIsComplain, phoneNumber, orderNo, hasReward and rewardAmount, which
        // onClick and the later requests read.
        DraweeUtils.loadImage(tk_or_sv,orderInfo.o_qgp_big_head_pic_url);
        productName = orderInfo.o_qgp_name;
        tk_dt_name.setText(""+ productName);
        scenic.setText(orderInfo.o_scenic_name);
        guideName = orderInfo.o_guide_name;
        guidename.setText(orderInfo.o_guide_name);
        or_dt_ge.setText(orderInfo.o_qt_name);
        date.setText(DateUtil.formatTimestamp(orderInfo.o_order_start_datetime,7));
        or_dt_address.setText(orderInfo.o_qgp_gather_site);
        language.setText(orderInfo.o_qgp_language_names);
        // Example: o_people_num 3 is shown as 3人.
        num.setText(orderInfo.o_people_num+"人");
        orderAmount = orderInfo.o_order_amount;
        orderId = orderInfo.o_id;
        orderState = orderInfo.o_state;
        orderIsComplain = orderInfo.o_order_is_complain;
        phoneNumber = orderInfo.o_qgm_phone;
        // Only "2" in is_phone hides the call icon; any other value leaves it as laid out.
        if("2".equals(orderInfo.is_phone)){
            phone.setVisibility(View.GONE);
        }

        // The original price shows o_order_should_amount, while the paid, refund and bottom-bar
        // amounts all show o_order_amount, each prefixed with R.string.symbol. For example,
        // o_order_amount "120" gives symbol + "120". The actually refunded amount comes from
        // o_refund_amount.
        price.setText(getResources().getText(R.string.symbol) + orderInfo.o_order_should_amount);
        priceOk.setText(getResources().getString(R.string.symbol) + orderAmount);
        or_dt_pricetk.setText(getResources().getText(R.string.symbol) + orderAmount);
        or_dt_pricetkOk.setText(getResources().getText(R.string.symbol) + orderInfo.o_refund_amount);
        confirm_order_priceOk.setText(getResources().getString(R.string.symbol) + orderAmount);
        // 订单编号备份
        orderNo = orderInfo.o_order_no;
        // The trip line joins the formatted start time and the product name with no separator.
        ordate.setText("订单行程：" + DateUtil.formatTimestamp(orderInfo.o_order_start_datetime,7) + productName);
        or_dt_ornum.setText("订单编号：" + orderInfo.o_order_no);
        orTime.setText("创建时间：" + DateUtil.formatTimestamp(orderInfo.o_add_datetime,7));
        or_dt_refund_no.setText("退款编号：" + orderInfo.o_refund_no);
        or_dt_cancel_reason.setText("取消理由：" + orderInfo.o_cancel_reason);
        state.setText("订单状态：" + OrderStatusUtils.getOrderStateText(orderInfo.o_state, "1"));
        // Only source "2" orders get state-based buttons; orders from any other source have the
        // whole bottom bar hidden.
        if ("2".equals(orderInfo.o_order_source)) {
            updateOrderButtons(orderState);
        } else {
            order_pricell.setVisibility(View.GONE);
        }
        // Cached for the reward button's click handling; the button's look is set from the same
        // value just below.
        hasReward = orderInfo.o_has_reward;
        rewardAmount = orderInfo.o_reward_amount;
        updateRewardButton(hasReward);
    }

    private void updateRewardButton(String hasReward) {
        // A switch on a String compares with equals. "2" and any unlisted value hide the button,
        // while "0" and "1" only toggle its selected state.
        switch (hasReward){
            case "0":
                confirm_order_ds.setSelected(false);
                break;

            case "1":
                confirm_order_ds.setSelected(true);
                break;

            case "2":
                confirm_order_ds.setVisibility(View.GONE);
                break;
            default:
                confirm_order_ds.setVisibility(View.GONE);
        }
    }
    // 根据订单状态刷新底部按钮
    private void updateOrderButtons(String orderState) {
        // State "1" keeps both buttons as laid out. The cases below only hide views or change
        // labels, and states not listed leave the bar unchanged.
        switch (orderState) {
            case "1"://  1=待支付
                break;
            case "2":
                order_cancel.setVisibility(View.GONE);
                // 只显示取消订单
                order_send.setText("取消订单");
                break;
            case "3":
                // State 3 swaps the paid-amount label for the order_priceNo text and hides the
                // bottom bar.
                priceOkTv.setText(getResources().getString(R.string.order_priceNo));
                order_pricell.setVisibility(View.GONE);
                break;
            case "4":
                // 是否已投诉过
                if ("0".equals(orderIsComplain)) {
                    // No complaint yet: the action button is hidden and the cancel button becomes
                    // 投诉, which onClick routes to TsOrderActivity.
                    order_send.setVisibility(View.GONE);
                    order_cancel.setText("投诉");
                } else {
                     order_pricell.setVisibility(View.GONE);
                }
                break;
            case "5":
                order_cancel.setVisibility(View.GONE);
                // 只显示取消订单
                order_send.setText("取消订单");
                break;
            case "6":
            case "7":
            case "8":
                // States 6, 7 and 8 show the refund number, the cancel reason and the refund box
                // in place of the bottom bar.
                or_dt_refund_no.setVisibility(View.VISIBLE);
                or_dt_cancel_reason.setVisibility(View.VISIBLE);
                order_pricell.setVisibility(View.GONE);
                // 退款信息的显示
                or_tkll.setVisibility(View.VISIBLE);
                or_tkhorizontal.setVisibility(View.VISIBLE);
                break;
            case "9": //9=待评价
                order_cancel.setVisibility(View.GONE);
                order_send.setText("评价");
                break;
            case "10":
                order_pricell.setVisibility(View.GONE);
                break;
        }
    }

    // 填写取消理由
    final void openCancelReason() {
        // Package-private and final so that CancelOrderClickListener can call it. It reads the
        // orderId cached by fillOrderDetail, so a detail reply must have arrived first.
        CleanOrderActivity.start(appContext, "4", orderId);
    }

    // 弹出确认dialog，询问是否扣费
    private void showRefundConfirmDialog() {
        // Uses this activity as the dialog context. The negative button only dismisses; the
        // positive one dismisses and then opens the cancel-reason screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.dialog_title));
        builder.setMessage(getResources().getString(R.string.dialog_message));
        builder.setNegativeButton(getResources().getString(R.string.dialog_negative),
                new DismissDialogClickListener(this))
                .setPositiveButton(getResources().getString(R.string.dialog_positive),
                        new CancelOrderClickListener(this)).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent leaves nothing to reload.
        if (data == null || "".equals(data)) {
            return;
        }
        switch (requestCode) {
            case 200:
                // Reloads with "order_id" from the payment result and resets the title, because a
                // page titled 确认订单 for type "1" becomes a normal detail page after payment.
                if (getIntent().getExtras() != null) {
                    String o_id = data.getStringExtra("order_id");
                    showProgress();
                    TouristApi.getOrderDetails(appContext, this, o_id);
                    titleView.setTextTitle("订单详情");
                }
                break;
        }

    }

    /**
     * Concatenating with "" turns a null id or type into the string "null". For example,
     * launch(ctx, "123", "1") opens the page titled 确认订单 for order 123.
     */
    public static void launch(Context context, String orderId, String type) {
        Intent intent = new Intent(context, TicketOrDetailActivity.class);
        intent.putExtra("data", "" + orderId);
        intent.putExtra("type", "" + type);

        context.startActivity(intent);
    }
}
