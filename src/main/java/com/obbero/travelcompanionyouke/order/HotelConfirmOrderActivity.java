/*
 * Shows one hotel order for the user to confirm and lets them pay, cancel or delete it. The order
 * id comes in through start(), and the order is requested again on every onResume. Each server
 * reply arrives in onDataLoaded together with a type code. The order reply stores the state,
 * amount, price type and order number in fields, and bindOrder then fills the views from it.
 * onClick uses those stored fields to choose an action: arrive-and-pay, WeChat pay, refund lookup,
 * order deletion or opening the map. The other reply codes show a toast and close the screen, open
 * another screen, or ask about a deduction.
 */
package com.obbero.travelcompanionyouke.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.dialog.CleanOrderActivity;
import com.obbero.travelcompanionyouke.activity.map.MapActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.HotelOrderBean;
import com.obbero.travelcompanionyouke.model.OrderListBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.OrderStatusUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;

/**
 * Registers itself as the click listener, so every view given this listener in initListener is
 * handled by the same switch in onClick.
 */
public class HotelConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title)
    TitleView titleView;
    //显示店铺信息
    @Bind(R.id.ht_or_sv)
    SimpleDraweeView sv;
    @Bind(R.id.ht_or_title)
    TextView ht_or_title;
    @Bind(R.id.ht_or_titleTwo)
    TextView titleTwo;

    //地址位置
    @Bind(R.id.hr_order_locat)
    LinearLayout hr_order_locat;
    @Bind(R.id.hr_order_locattv)
    TextView hr_order_locattv;

    //设置信息
    @Bind(R.id.hotel_order_time)
    TextView hotel_order_time;//显示日期时间
    @Bind(R.id.hotel_order_type)
    TextView hotel_order_type;//显示房型
    @Bind(R.id.hotel_order_num)
    TextView hotel_order_num;//房子数量
    @Bind(R.id.hotel_order_name)
    TextView hotel_order_name;//入住人姓名
    @Bind(R.id.hotel_order_phone)
    TextView hotel_order_phone;//手机号码
    @Bind(R.id.hotel_order_rztime)
    TextView hotel_order_rztime;//入住时间
    @Bind(R.id.hotel_order_paytype)
    TextView hotel_order_paytype;

    //显示订单信息
    @Bind(R.id.order_price)
    TextView order_price;//总价格
    @Bind(R.id.order_priceok)
    TextView order_priceok;//实付款
    @Bind(R.id.order_xc)
    TextView order_xc;//设置行程
    @Bind(R.id.order_num)
    TextView order_num;//订单编号
    @Bind(R.id.order_cjtime)
    TextView order_cjtime;//成交时间
    @Bind(R.id.order_state)
    TextView order_state;//预定状态
    @Bind(R.id.order_ts)
    TextView order_ts;//温馨提示

    //底部状态栏
    @Bind(R.id.confirm_payll)
    RelativeLayout confirm_payll;

    @Bind(R.id.confirm_order_priceOk)
    TextView order_priceOk;

    @Bind(R.id.confirm_order_cancel)
    TextView confirm_order_cancel;

    @Bind(R.id.confirm_order_send)
    TextView confirm_orderBtn;

    /**
     * Order id read from the "data" extra; it is sent with every request this screen makes.
     */
    String orderId;

    /**
     * Order state taken from ho_state in the last order reply; it stays null until the first
     * reply, so a cancel click before then takes the refund path.
     */
    private String orderState;
    /**
     * Starts out empty, so the confirm button does nothing until an order reply sets it to "1" or
     * "2".
     */
    private String priceType = "";
    private String orderAmount;
    /**
     * Empty until bindOrder copies the homestay's coordinates; the map button passes whatever is
     * stored at the time of the click.
     */
    private String homestayLongitude = "", homestayLatitude = "";
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotelconfirm_order;
    }

    @Override
    protected void initData() {
        super.initData();
        titleView.updateTitle("确认下单", true, 1, R.mipmap.back_left, false, 0, "");
        // Reads the extra that start() writes under the same "data" key.
        orderId = getIntent().getStringExtra("data");
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindTitleLeft();
        // Exactly these three views get a click listener, and they match the three cases in
        // onClick.
        confirm_order_cancel.setOnClickListener(this);
        confirm_orderBtn.setOnClickListener(this);
        hr_order_locat.setOnClickListener(this);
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
        super.onResume();
        // Refetching on each resume makes the screen show the current order after the user comes
        // back from payment, the map or a cancel screen; onDataLoaded hides the progress indicator
        // again.
        showProgress();
        TouristApi.getNotarizeOrderInfo(appContext, this, orderId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_order_cancel://状态为3时删除订单 其它都是 退订
                // Only state "3" deletes the order, which matches bindOrder relabelling this
                // button as delete for that state; any other state, including null, requests
                // refund info with argument "2", and the reply comes back as type 1000091.
                if ("3".equals(orderState)) {//删除订单
                    showProgress();
                    TouristApi.deleteHomestayOrder(appContext, this, orderId);
                } else {//退订处理
                    showProgress();
                    TouristApi.getOrderRefundInfo(appContext, this, orderId, "2");
                }
                break;
            case R.id.confirm_order_send://价格类型为2 现场支付 为1 去支付
                // Price type "2" pays on arrival, and its success reply 1000718 opens the order
                // detail; price type "1" hands the stored amount, state and order number to the
                // WeChat pay screen with mode "2"; any other value ignores the click.
                if ("2".equals(priceType)) {
                    TouristApi.reservationArrivePay(appContext, this, orderId);
                } else if ("1".equals(priceType)) {
                    WXPayEntryActivity.start(appContext, "2", orderId, orderAmount, orderState, orderNo, "");
                }
                break;
            case R.id.hr_order_locat://地址位置
                // The latitude argument comes before the longitude argument.
                MapActivity.start(appContext, "地图", homestayLatitude, homestayLongitude);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDataLoaded(String data, int type) {
        super.onDataLoaded(data, type);
        // The progress indicator is hidden for every reply, including reply codes this switch does
        // not handle.
        hideProgress();
        switch (type) {
            case 1000714://确认下单
                HotelOrderBean hotelOrder = JsonUtils.fromJson(data, HotelOrderBean.class);
                // These four fields hold the loaded order between replies and drive both bindOrder
                // and onClick.
                orderState = hotelOrder.ho_state;
                orderAmount = hotelOrder.ho_order_amount;
                priceType = hotelOrder.ho_price_type;
                orderNo = hotelOrder.ho_order_no;
                bindOrder(hotelOrder);
                break;
            case 1000718://预定成功
                ToastUtil.showToast(appContext, "预定成功");
                HotelOrderDetailActivity.start(appContext, orderId);
                finish();
                break;
            case 1000724://删除订单
                ToastUtil.showToast(appContext, "订单删除成功");
                finish();
                break;
            case 1000091://是否扣款
                // Only the is_deduct_price field is read from this reply: "1" shows a confirmation
                // dialog, "2" opens the cancel screen in mode "3", and any other value does
                // nothing.
                String reData2 = JsonUtils.fromJson(data, OrderListBean.class).is_deduct_price;
                if ("1".equals(reData2)) {//需要扣款

                    showDeductDialog();

                } else if ("2".equals(reData2)) {//不需要扣款
                    CleanOrderActivity.start(appContext, "3", orderId);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Fills every order view from one reply and sets the visibility of the bottom bar according to
     * orderState and priceType, which must already be stored before this is called.
     */
    private void bindOrder(HotelOrderBean order) {
        DraweeUtils.loadImage(sv, order.ho_homestay_cover_img_url);
        ht_or_title.setText(order.ho_homestay_name);
        titleTwo.setText(order.ho_homestay_headline);
        hr_order_locattv.setText(order.ho_homestay_location_describe);
        homestayLongitude = order.ho_homestay_longitude;
        homestayLatitude = order.ho_homestay_latitude;
        // Both timestamps are formatted with style 1, and daysBetween is called on those formatted
        // strings to get the number of nights.
        String startDate = DateUtil.formatTimestamp(order.ho_order_start_datetime, 1),
                endDate = DateUtil.formatTimestamp(order.ho_order_end_datetime, 1);

        // The night count is turned into text and put into the hotel_day resource format string.
        String nightsText = String.format(ResourceUtils.getString(appContext, R.string.hotel_day), "" + DateUtil.daysBetween(startDate, endDate));
        // The shown text is the start date, then "至", then the end date, then the nights text.
        hotel_order_time.setText(DateUtil.formatTimestamp(order.ho_order_start_datetime, 1) + "至" + DateUtil.formatTimestamp(order.ho_order_end_datetime, 1) + nightsText);
        hotel_order_type.setText("" + order.ho_homestay_room_name);
        hotel_order_num.setText(order.ho_room_num + "间");
        hotel_order_name.setText("" + order.ho_enter_user_name);
        hotel_order_phone.setText("" + order.ho_enter_user_phone);
        // Concatenating with "" turns each value into text before it is set on the view.
        hotel_order_rztime.setText("" + DateUtil.formatTimestamp(order.ho_plan_arrive_datetime, 7));
        hotel_order_paytype.setText("" + OrderStatusUtils.getPayTypeText(priceType));

        order_price.setText("" + order.ho_order_should_amount);
        // Shows the same stored amount that the bottom bar shows next to the currency symbol.
        order_priceok.setText("" + orderAmount);

        // The trip line joins the start time in style 7, the homestay name and the room name, with
        // no separators between them.
        order_xc.setText(DateUtil.formatTimestamp(order.ho_order_start_datetime, 7) + order.ho_homestay_name + order.ho_homestay_room_name);
        order_num.setText("" + order.ho_order_no);
        order_cjtime.setText("" + DateUtil.formatTimestamp(order.ho_add_datetime, 7));
        order_state.setText("" + OrderStatusUtils.getOrderStateText(order.ho_state, priceType));
        order_ts.setText("" + order.reminder);
        order_priceOk.setText(getResources().getString(R.string.symbol) + orderAmount);

        // For pay-on-arrival orders, the confirm button gets a different label.
        if ("2".equals(priceType)) {
            confirm_orderBtn.setText("" + getResources().getString(R.string.hotel_payTypeBtn));
        }

        // State "2" hides the whole bottom bar, and state "3" leaves only the delete button; other
        // states keep the bar as it is laid out.
        if ("2".equals(orderState)) {
            confirm_payll.setVisibility(View.GONE);
        } else if ("3".equals(orderState)) {
            confirm_order_cancel.setText(getResources().getString(R.string.ht_or_del));
            confirm_orderBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 是否扣款弹出框
     */
    private void showDeductDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.dialog_title));
        builder.setMessage(getResources().getString(R.string.dialog_message));
        // Each dialog button gets a listener that holds this activity.
        builder.setNegativeButton(getResources().getString(R.string.dialog_negative), new HotelConfirmCancelListener(this))
                .setPositiveButton(getResources().getString(R.string.dialog_positive), new HotelConfirmOkListener(this)).show();
    }

    /**
     * Starts this screen for the given order id, stored under the "data" extra that initData
     * reads.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, HotelConfirmOrderActivity.class);
        intent.putExtra("data", orderId);
        context.startActivity(intent);
    }
}
