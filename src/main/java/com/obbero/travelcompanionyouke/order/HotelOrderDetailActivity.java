/*
 * Shows the details of one lodging order and offers the actions its current state allows. The
 * "data" string from the intent is sent to TouristApi.getHomestayOrderInfo on every resume.
 * onDataLoaded, switching on request code, copies the response's state, price type, amount,
 * number, name and phone into fields, then bindOrder fills the views and updateButtons sets labels
 * and visibility. onClick reads those same fields to choose what the cancel and confirm buttons
 * do, so button actions follow the last loaded response. Other replies handled in onDataLoaded
 * close the screen after a deletion, choose between a deposit dialog and a cancel screen, or dial
 * a phone number.
 */
package com.obbero.travelcompanionyouke.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.appraise.AppOrderActivity;
import com.obbero.travelcompanionyouke.activity.appraise.TsOrderActivity;
import com.obbero.travelcompanionyouke.activity.dialog.CleanOrderActivity;
import com.obbero.travelcompanionyouke.activity.map.MapActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.GmBean;
import com.obbero.travelcompanionyouke.model.HotelOrderBean;
import com.obbero.travelcompanionyouke.model.OrderListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.OrderStatusUtils;
import com.obbero.travelcompanionyouke.util.PhoneUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;

/**
 * initListener registers this activity as the click listener for four views, and a single onClick
 * switches on the view id.
 */
public class HotelOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title)
    TitleView titleView;
    @Bind(R.id.ht_or_sv)
    SimpleDraweeView sv;
    @Bind(R.id.ht_or_title)
    TextView ht_or_title;
    @Bind(R.id.ht_or_titleTwo)
    TextView titleTwo;
    @Bind(R.id.confirm_order_send)
    TextView confirm_orderBtn;
    @Bind(R.id.confirm_order_cancel)
    TextView confirm_order_cancel;
    @Bind(R.id.hotel_order_time)
    TextView hotel_order_time;
    @Bind(R.id.hotel_order_type)
    TextView hotel_order_type;
    @Bind(R.id.hotel_order_num)
    TextView hotel_order_num;
    @Bind(R.id.hotel_order_name)
    TextView hotel_order_name;
    @Bind(R.id.hotel_order_phone)
    TextView hotel_order_phone;
    @Bind(R.id.hotel_order_rztime)
    TextView hotel_order_rztime;
    @Bind(R.id.hotel_order_paytype)
    TextView hotel_order_paytype;
    @Bind(R.id.order_price)
    TextView order_price;
    @Bind(R.id.ht_order_tkprice)
    TextView ht_order_tkprice;
    @Bind(R.id.ht_order_tksymbolok)
    TextView ht_order_tksymbolok;
    @Bind(R.id.order_priceok)
    TextView order_priceok;
    @Bind(R.id.order_xc)
    TextView order_xc;
    @Bind(R.id.order_num)
    TextView order_num;
    @Bind(R.id.order_cjtime)
    TextView order_cjtime;
    @Bind(R.id.or_dt_refund_noll)
    LinearLayout or_dt_refund_noll;
    @Bind(R.id.or_dt_refund_no)
    TextView or_dt_refund_no;
    @Bind(R.id.or_dt_cancel_reasonll)
    LinearLayout or_dt_cancel_reasonll;
    @Bind(R.id.or_dt_cancel_reason)
    TextView or_dt_cancel_reason;
    @Bind(R.id.order_state)
    TextView order_state;
    @Bind(R.id.order_ts)
    TextView order_ts;
    @Bind(R.id.confirm_payll)
    RelativeLayout confirm_payll;
    @Bind(R.id.confirm_order_priceOk)
    TextView order_priceOk;
    @Bind(R.id.hr_order_locat)
    LinearLayout hr_order_locat;
    @Bind(R.id.hr_order_locattv)
    TextView hr_order_locattv;
    @Bind(R.id.ht_order_tk)
    RelativeLayout ht_order_tk;
    @Bind(R.id.ht_phone_dt)
    ImageView ht_phone_dt;
    /**
     * The "data" extra from start. It is forwarded unchanged to every API call and to most screens
     * opened from here, and this class never parses it.
     */
    String orderData;
    /**
     * State code from the latest detail response. It is null until one arrives, which makes every
     * comparison in onClick false, so the two bottom buttons do nothing before loading.
     */
    private String orderState;
    /**
     * Per the inline comments, "1" is online (WeChat) payment and "2" is paying at the property.
     * Starting as "" keeps the comparisons false until the response is loaded.
     */
    private String priceType = "";
    /**
     * The map coordinates are kept as the strings the response gave and passed to MapActivity
     * as-is, latitude first.
     */
    private String longitude = "";
    private String latitude = "";
    private String orderAmount;
    private String orderNo;
    private String homestayName = "";
    /**
     * Complaint flag from the response. For a checked-in order (state "4"), "0" turns the cancel
     * button into a complaint entry, while "1" or "2" hides the bottom bar.
     */
    private String complainFlag = "";
    private String homestayPhone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hoteldetail_order;
    }

    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("订单详情", true, 1, R.mipmap.back_left, false, 0, "");
        // onResume sends this value as its request argument, so it has to be read before then.
        orderData = getIntent().getStringExtra("data");
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindTitleLeft();
        confirm_order_cancel.setOnClickListener(this);
        confirm_orderBtn.setOnClickListener(this);
        hr_order_locat.setOnClickListener(this);
        ht_phone_dt.setOnClickListener(this);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    protected void onResume() {
        // The order reloads each time the screen returns to the front. After any screen opened
        // from onClick finishes, state and buttons are therefore rebuilt from a fresh response.
        // The progress shown here is hidden at the top of onDataLoaded.
        super.onResume();
        showProgress();
        TouristApi.getHomestayOrderInfo(appContext, this, orderData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_order_cancel://取消订单
                // For a checked-in order, updateButtons relabeled this button for complaints. It
                // opens the complaint screen with type "2" and the lodging name.
                if ("4".equals(orderState)) {//投诉订单
                    TsOrderActivity.start(appContext, orderData, "2", homestayName);
                } else if ("2".equals(orderState) || "1".equals(orderState)) {//退款申请
                    showProgress();
                    TouristApi.getOrderRefundInfo(appContext, this, orderData, "2");
                } else if ("3".equals(orderState) || "10".equals(orderState)) {//删除订单
                    showProgress();
                    TouristApi.deleteHomestayOrder(appContext, this, orderData);
                } else if("5".equals(orderState)){
                    showProgress();
                    TouristApi.getOrderRefundInfo(appContext, this, orderData, "2");
                }
                // States "6" to "9" reach no branch, so this button does nothing for them.
                // updateButtons hides its bar for "6" to "8" and hides the button itself for "9".
                break;
            case R.id.confirm_order_send://确认订单/去支付
                // For state "9", updateButtons gave the confirm button the review label, and the
                // tap opens the review screen with type "2".
                if ("9".equals(orderState)) {//点评
                    AppOrderActivity.start(appContext, orderData, "", "2");
                } else if ("1".equals(orderState)) {//去付款
                    // Pay-at-property orders send the arrival-payment request directly. Unlike the
                    // other requests in this class, no progress indicator is shown first.
                    if ("2".equals(priceType)) {//预约到店支付
                        TouristApi.reservationArrivePay(appContext, this, orderData);
                    } else if ("1".equals(priceType)) {//微信支付
                        // Online payment hands the amount, state and order number to the WeChat
                        // payment screen. A priceType other than "1" or "2" does nothing.
                        WXPayEntryActivity.start(appContext, "2", orderData, orderAmount, orderState, orderNo, "");
                    }
                }
                break;
            case R.id.hr_order_locat://定位
                // Latitude is passed before longitude, and each stays "" until bindOrder has run.
                MapActivity.start(appContext, "地图", latitude, longitude);
                break;
            case R.id.ht_phone_dt:
                PhoneUtils.callPhone(appContext, homestayPhone + "");
                break;
        }
    }

    @Override
    protected void onDataLoaded(String data, int requestCode) {
        // hideProgress runs for every request code, including codes this switch ignores, so
        // whichever reply arrives next closes the indicator.
        super.onDataLoaded(data, requestCode);
        hideProgress();
        switch (requestCode) {
            case 1000722://民宿订单详情返回
                // The fields are copied before bindOrder because bindOrder and updateButtons read
                // priceType, orderAmount and orderState from them. onClick also reads them on
                // later taps.
                HotelOrderBean hBean = JsonUtils.fromJson(data, HotelOrderBean.class);
                orderState = hBean.ho_state;
                orderAmount = hBean.ho_order_amount;
                priceType = hBean.ho_price_type;
                orderNo = hBean.ho_order_no;
                homestayName = hBean.ho_homestay_name;
                homestayPhone = hBean.ho_homestay_telphone;
                bindOrder(hBean);
                break;
            case 1000724:
                ToastUtil.showToast(appContext, "订单删除成功");
                finish();
                break;
            case 1000091://判断是否要定金
                // "1" shows the deposit dialog and "2" opens the cancel screen with type "3". Any
                // other value, including a missing field, does nothing.
                String pFlag = JsonUtils.fromJson(data, OrderListBean.class).is_deduct_price;
                if ("1".equals(pFlag)) {
                    showDeductDialog();
                } else if ("2".equals(pFlag)) {
                    CleanOrderActivity.start(appContext, "3", orderData);
                }
                break;
            case 10000019://后台设置电话号码
                GmBean gBean = JsonUtils.fromJson(data, GmBean.class);
                // Dials the number from the reply's hide_phone field rather than the stored
                // homestayPhone.
                PhoneUtils.callPhone(appContext, gBean.hide_phone + "");
                break;
        }
    }

    /**
     * Fills the display views from one response and stores longitude and latitude for the map
     * click. complainFlag is assigned near the end, before the updateButtons call, because that
     * method reads it.
     */
    private void bindOrder(HotelOrderBean hBean) {
        //图片导入
        DraweeUtils.loadImage(sv, hBean.ho_homestay_cover_img_url);
        ht_or_title.setText(hBean.ho_homestay_name);
        titleTwo.setText(hBean.ho_homestay_headline);
        hr_order_locattv.setText(hBean.ho_homestay_location_describe);
        longitude = hBean.ho_homestay_longitude;
        latitude = hBean.ho_homestay_latitude;
        //时间显示
        String startTime = DateUtil.formatTimestamp(hBean.ho_order_start_datetime, 1);//开始时间
        String overTime = DateUtil.formatTimestamp(hBean.ho_order_end_datetime, 1);//结束时间
        // The day count comes from the two already-formatted date strings, not the raw timestamps,
        // and is inserted into the hotel_day format string. If daysBetween gives 2, the
        // placeholder receives "2", and the time line reads start, "至", end, then that text.
        String dayS = String.format(ResourceUtils.getString(appContext, R.string.hotel_day), "" + DateUtil.daysBetween(startTime, overTime));
        //时间显示
        hotel_order_time.setText(DateUtil.formatTimestamp(hBean.ho_order_start_datetime, 1) + "至"
                + DateUtil.formatTimestamp(hBean.ho_order_end_datetime, 1) + dayS);

        hotel_order_type.setText(hBean.ho_homestay_room_name + "");//房型
        // The room count is followed by the unit character "间".
        hotel_order_num.setText(hBean.ho_room_num + "间");
        hotel_order_name.setText(hBean.ho_enter_user_name + "");
        hotel_order_phone.setText(hBean.ho_enter_user_phone + "");
        hotel_order_rztime.setText(DateUtil.formatTimestamp(hBean.ho_plan_arrive_datetime, 7) + "");
        // Uses the priceType field, which onDataLoaded set from this same response just before
        // this method was called.
        hotel_order_paytype.setText(OrderStatusUtils.getPayTypeText(priceType) + "");
        order_price.setText(hBean.ho_order_should_amount + "");
        // order_price shows the amount due, while order_priceok shows the order amount.
        // order_priceOk, set further down, shows the order amount again with the currency symbol.
        order_priceok.setText(orderAmount + "");
        //行程
        order_xc.setText(DateUtil.formatTimestamp(hBean.ho_order_start_datetime, 7) + hBean.ho_homestay_name
                + hBean.ho_homestay_room_name);//入住时间+民宿名称+房间名称
        //退款金额
        ht_order_tkprice.setText(hBean.ho_refund_amount + "");
        // Both refund views receive the same refund amount.
        ht_order_tksymbolok.setText(hBean.ho_refund_amount + "");
        //订单号
        order_num.setText(hBean.ho_order_no + "");
        //成交时间
        order_cjtime.setText(DateUtil.formatTimestamp(hBean.ho_add_datetime, 7) + "");
        //订单状态
        order_state.setText(OrderStatusUtils.getOrderStateText(hBean.ho_state, priceType) + "");
        //退款单号
        or_dt_refund_no.setText(hBean.ho_refund_no);
        //取消原因
        or_dt_cancel_reason.setText(hBean.ho_cancel_reason);
        //提醒
        order_ts.setText(hBean.reminder + "");
        //订单金额
        order_priceOk.setText(getResources().getString(R.string.symbol) + orderAmount);
        //订单是否投诉状态
        complainFlag = hBean.ho_order_is_complain;


        // Must stay after the complainFlag assignment above, since state "4" branches on that
        // flag.
        updateButtons();//刷新按钮状态
    }

    /**
     * orderState must be non-null here, because a switch on a null String throws a
     * NullPointerException. Each case changes only the views it names and nothing is reset first,
     * so any other look comes from the layout; codes not listed change nothing.
     */
    private void updateButtons() {
        switch (orderState) {
            case "1"://待付款
                // An online-payment order keeps the layout's label; only pay-at-property orders
                // get the hotel_payTypeBtn text.
                if ("2".equals(priceType)) {//到店付款
                    confirm_orderBtn.setText(getResources().getString(R.string.hotel_payTypeBtn) + "");
                }
                break;
            case "2"://待入住
                // Awaiting check-in leaves the cancel button, which onClick treats as a
                // refund-information request.
                order_priceOk.setVisibility(View.GONE);
                confirm_orderBtn.setVisibility(View.GONE);
                break;
            case "3"://已取消
            case "10"://已超时
                // The relabeled button matches onClick, which deletes the order for states "3" and
                // "10".
                confirm_order_cancel.setText(getResources().getString(R.string.ht_or_del) + "");
                order_priceOk.setVisibility(View.GONE);
                confirm_orderBtn.setVisibility(View.GONE);
                break;
            case "4"://已入住
                order_priceOk.setVisibility(View.GONE);//合计消费
                // With flag "0", the cancel button becomes the complaint entry and the confirm
                // button is hidden. Flags "1" and "2" hide the whole bar, so no complaint can be
                // filed twice from here.
                if ("0".equals(complainFlag)) {
                    confirm_order_cancel.setText(getResources().getString(R.string.ht_or_ts));
                    confirm_orderBtn.setVisibility(View.GONE);
                } else if ("1".equals(complainFlag) || "2".equals(complainFlag)) {
                    confirm_payll.setVisibility(View.GONE);
                }
                break;
            case "5"://已完成
                // Completed online-paid orders hide the whole bar. Pay-at-property orders keep
                // only the cancel button, relabeled with ht_or_clean, which onClick routes to the
                // refund-information request for state "5".
                if ("1".equals(priceType)) {//在线支付
                    confirm_payll.setVisibility(View.GONE);
                } else if ("2".equals(priceType)) {//到店支付
                    confirm_order_cancel.setText(getResources().getString(R.string.ht_or_clean) + "");
                    order_priceOk.setVisibility(View.GONE);
                    confirm_orderBtn.setVisibility(View.GONE);
                }
                break;
            case "6"://退款中
            case "7"://已取消(退款成功)
            case "8"://已取消(退款失败)
                // Refund states show the refund-number, cancel-reason and refund-amount rows and
                // hide the bar, leaving no bottom action.
                or_dt_refund_noll.setVisibility(View.VISIBLE);
                or_dt_cancel_reasonll.setVisibility(View.VISIBLE);
                ht_order_tk.setVisibility(View.VISIBLE);
                confirm_payll.setVisibility(View.GONE);
                break;
            case "9"://已完成
                // A finished order shows only the confirm button with the review label, which
                // onClick maps to the review screen for state "9".
                confirm_order_cancel.setVisibility(View.GONE);
                order_priceOk.setVisibility(View.GONE);
                confirm_orderBtn.setText(getResources().getString(R.string.pj) + "");
                break;
        }
    }

    /**
     * 定金提示
     */
    private void showDeductDialog() {
        // Both dialog listeners receive this activity. What declining or confirming does is
        // decided inside those listener classes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.dialog_title));
        builder.setMessage(getResources().getString(R.string.dialog_message));
        builder.setNegativeButton(getResources().getString(R.string.dialog_negative), new HotelOrderDetailCancelListener(this))
                .setPositiveButton(getResources().getString(R.string.dialog_positive), new HotelOrderDetailOkListener(this)).show();
    }

    /**
     * The given string travels as the "data" extra that initData reads back and onResume sends to
     * the server.
     */
    public static void start(Context c, String data) {
        Intent intent = new Intent(c, HotelOrderDetailActivity.class);
        intent.putExtra("data", data);
        c.startActivity(intent);
    }
}
