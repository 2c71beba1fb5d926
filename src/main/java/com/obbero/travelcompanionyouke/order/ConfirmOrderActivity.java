/*
 * Shows one tour order with its guide, trip details, prices and status, and offers the next step
 * that the order's state allows: paying with optional insurance, cancelling or refunding,
 * complaining, or rating. On every onResume the order is fetched through TouristApi, and the
 * request is chosen by the entry type passed to start. Replies arrive in onDataLoaded, keyed by a
 * response code; the order reply stores the state and amount, fills the views, and relabels or
 * hides buttons. Clicks send further requests whose replies also land in onDataLoaded, or open
 * screens whose results return through onActivityResult under request codes 100 (insured people)
 * and 300 (payment). Chosen passengers are mirrored in CacheStore under "<tp_id>ensure" keys, and
 * those keys are cleared on destroy.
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
import android.widget.ToggleButton;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.appraise.AppOrderActivity;
import com.obbero.travelcompanionyouke.activity.appraise.TsOrderActivity;
import com.obbero.travelcompanionyouke.activity.dialog.CleanOrderActivity;
import com.obbero.travelcompanionyouke.activity.trip.TripUserActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.CacheStore;
import com.obbero.travelcompanionyouke.util.DateUtil;
import com.obbero.travelcompanionyouke.util.DraweeUtils;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.util.OrderStatusUtils;
import com.obbero.travelcompanionyouke.util.PhoneUtils;
import com.obbero.travelcompanionyouke.util.ResourceUtils;
import com.obbero.travelcompanionyouke.util.StarBarUtil;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.model.GmBean;
import com.obbero.travelcompanionyouke.model.OrderBean;
import com.obbero.travelcompanionyouke.model.OrderListBean;
import com.obbero.travelcompanionyouke.model.TripBean;
import com.obbero.travelcompanionyouke.view.StarBarView;
import com.obbero.travelcompanionyouke.view.TitleView;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;

import java.util.ArrayList;

/**
 * The activity is its own click listener, so one onClick routes the phone, insurance, cancel and
 * confirm views by their IDs.
 */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title)
    TitleView titleView;

    @Bind(R.id.confirm_order_sv)
    SimpleDraweeView sv;
    @Bind(R.id.confirm_order_name)
    TextView name;
    @Bind(R.id.confirm_order_profile)
    TextView profile;
    @Bind(R.id.starbar)
    StarBarView starbar;
    @Bind(R.id.confirm_order_score)
    TextView score;
    @Bind(R.id.or_dt_phone)
    ImageView phone;

    @Bind(R.id.confirm_order)
    LinearLayout confirm_order;//包含其他内容的布局

    @Bind(R.id.confirm_order_sc)
    TextView sc;
    @Bind(R.id.confirm_order_time)
    TextView time;
    @Bind(R.id.confirm_order_endtime)
    TextView endtime;
    @Bind(R.id.confirm_order_language)
    TextView language;
    @Bind(R.id.confirm_order_num)
    TextView num;
    @Bind(R.id.confirm_order_content)
    TextView content;

    @Bind(R.id.confirm_bxll)
    RelativeLayout confirm_bxll;//保险选择布局
    @Bind(R.id.tb_button)
    ToggleButton tb_button;
    /**
     * Starts as "1", which lets the confirm button go straight to payment. When it is "2", an
     * insured person must be chosen and saved first.
     */
    String insureType = "1";
    @Bind(R.id.confirm_order_bxll)
    RelativeLayout confirm_order_bxll;//先择保险布局
    @Bind(R.id.confirm_order_tbnum)
    TextView confirm_order_tbnum; //保险人数

    @Bind(R.id.confirm_order_price)
    TextView price;//标准的定价
    @Bind(R.id.confirm_order_priceOK)
    TextView priceOK;
    @Bind(R.id.or_dt_priceOkTv)
    TextView priceOkTv;
    @Bind(R.id.or_tkll)
    RelativeLayout or_tkll; //退款
    @Bind(R.id.or_dt_pricetk)
    TextView or_dt_pricetk;
    @Bind(R.id.or_dt_pricetkOk)
    TextView or_dt_pricetkOk;

    @Bind(R.id.confirm_order_xc)
    TextView confirm_order_xc; //行程
    @Bind(R.id.confirm_order_numBh)
    TextView numBh;//编号
    @Bind(R.id.confirm_order_ortime)
    TextView ortime;//时间
    @Bind(R.id.confirm_order_state)
    TextView state;
    @Bind(R.id.confirm_order_ts)
    TextView ts; //提示

    @Bind(R.id.confirm_payll)
    RelativeLayout confirm_payll;//支付
    @Bind(R.id.confirm_order_priceOk)
    TextView order_priceOk;

    @Bind(R.id.confirm_order_cancel)
    TextView confirm_order_cancel;

    @Bind(R.id.confirm_order_send)
    TextView confirm_orderBtn;

    /**
     * Read from the "data" extra. It is sent with every request and passed to each screen opened
     * from here.
     */
    private String orderId; //订单ID
    private String orderNo; //订单的编号
    /**
     * Null until the first order reply. After that it is the o_state string, which onClick,
     * onDataLoaded and updateButtons compare against "1" to "10".
     */
    private String orderState; //订单状态
    /**
     * Set only from an order reply. It is passed to the payment screen as "o_mony".
     */
    private String orderAmount;
    /**
     * Set from o_order_type. For rating, "1" and "2" use "gm" and "3" uses "cm".
     */
    private String orderTypeCode;

    private String complainFlag = ""; //标记是否已经投诉过

    /**
     * Read from the "type" extra. "1" or "2" selects the scenic request and labels, "3" selects
     * the service request with city and end time, and any other value loads nothing.
     */
    private String entryType; //标记进入类型
    /**
     * The number of people travelling. It is sent to the insured-person picker as its "data"
     * extra.
     */
    private String peopleNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initData() {
        // Reads the two extras that start() writes: "data" becomes orderId and "type" becomes
        // entryType.
        super.initData();
        titleView.updateTitle("确认下单", true, 1, R.mipmap.back_left, false, 0, "");
        Intent intent = getIntent();
        orderId = intent.getStringExtra("data");
        entryType = intent.getStringExtra("type");
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindTitleLeft();
        confirm_order_cancel.setOnClickListener(this);
        confirm_orderBtn.setOnClickListener(this);
        confirm_order_bxll.setOnClickListener(this);
        phone.setOnClickListener(this);
        tb_button.setOnCheckedChangeListener(new InsuranceCheckListener(this));//选择保险
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        tickets = new ArrayList<TripBean>();
    }

    @Override
    protected void onResume() {
        // Refetches on every resume, so the screen shows the order as it stands after returning
        // from any screen opened here.
        super.onResume();
        refreshOrder();
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    //刷新数据
    private void refreshOrder() {
        super.loadData(); //调用父类 加载数据的方法

        // Entry types "1" and "2" share one request and "3" uses another. Their replies are
        // handled together under codes 1000032 and 1000038.
        if ("1".equals(entryType) || "2".equals(entryType)) {
            TouristApi.explainOrderInfo(appContext, this, orderId);
        } else if ("3".equals(entryType)) {
            TouristApi.getServeOrderInfo(appContext, this, orderId);
        }
    }

    @Override
    public void onClick(View v) {
        Intent it = null;
        switch (v.getId()) {
            case R.id.or_dt_phone: //右侧的打电话
                // The reply arrives as code 10000019, which dials the returned hide_phone.
                TouristApi.getHidePhone(appContext, this, orderId, "3");//获取导游的电话
                break;
            case R.id.confirm_order_bxll: //保险的布局
                // Before opening the picker, writes each passenger already chosen into CacheStore
                // under "<tp_id>ensure". With no earlier choice, nothing is written.
                if (tickets != null && tickets.size() > 0) {
                    updateTicketEnsure("2");
                }
                it = new Intent(ConfirmOrderActivity.this, TripUserActivity.class);
                it.putExtra("type", "2");
                it.putExtra("data", peopleNum+"");
                // Request code 100 is matched in onActivityResult, which stores the chosen people.
                startActivityForResult(it, 100);
                break;
            case R.id.confirm_order_cancel: //取消订单  退款
                // In state 4 updateButtons relabels this button to complaint (投诉).
                if ("4".equals(orderState)) {
                    TsOrderActivity.start(appContext, orderId, "1", name.getText().toString());
                } else {
                    showProgress();
                    // The refund-info reply (code 1000091) decides between the deduction dialog
                    // and going straight to cancellation.
                    TouristApi.getOrderRefundInfo(appContext, this, orderId, "1");
                }
                break;
            case R.id.confirm_order_send: //确认订单 保险是否选中  点击该按钮 上传保险 或 支付
                // In state "9", updateButtons has relabelled this button to 评价, so it opens rating
                // instead of paying.
                if ("9".equals(orderState)) { //评价
                    if ("1".equals(orderTypeCode) || "2".equals(orderTypeCode)) {
                        AppOrderActivity.start(appContext, orderId, "gm", "1");
                    } else if ("3".equals(orderTypeCode)) {
                        AppOrderActivity.start(appContext, orderId, "cm", "1");
                    }
                } else {
                    if ("1".equals(orderState)) {
                        // With insurance chosen, payment waits until the insured person is saved.
                        // The reply code 1000321 then calls startPay, and an empty insurePersonId
                        // only shows a toast.
                        if ("2".equals(insureType)) { //有保险
                            if (!"".equals(insurePersonId)) {
                                showProgress();
                                TouristApi.saveInsuranceInfo(appContext, this, orderId, insurePersonId + "");
                            } else {
                                ToastUtil.showToast(appContext, "请选择保险人");
                            }
                        } else {
                            startPay();
                        }
                    } else if ("2".equals(orderState) || "5".equals(orderState)) {
                        showProgress();
                        TouristApi.getOrderRefundInfo(appContext, this, orderId, "1");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDataLoaded(String data, int code) {
        super.onDataLoaded(data, code);
        // Runs for every reply, closing the spinner that was shown before requests such as refund
        // info or saving insurance.
        hideProgress();
        switch (code) {
            case 1000032: //订单详情
            case 1000038:
                OrderListBean bean = JsonUtils.fromJson(data, OrderListBean.class);
                // If orInfo is missing, orderState keeps its previous value. On a first load that
                // value is null, so the test below hides the insurance and payment layouts.
                if (bean.orInfo != null) {
                    orderState = bean.orInfo.o_state;
                    orderAmount = bean.orInfo.o_order_amount;
                    fillOrderInfo(bean.orInfo);
                }
                // Only state "1" keeps insurance and payment visible. For example, "3" hides both
                // here, before updateButtons runs.
                if (!"1".equals(orderState)) {
                    confirm_bxll.setVisibility(View.GONE);
                    confirm_payll.setVisibility(View.GONE);
                }
                ts.setText(bean.reminder);
                break;
            case 1000091: //退款信息
                // Only "1" and "2" are handled: "1" asks the user to accept a deduction first, "2"
                // cancels directly, and any other value does nothing.
                String is_deduct = JsonUtils.fromJson(data, OrderListBean.class).is_deduct_price;
                if ("1".equals(is_deduct)) { //退款 需要扣款
                    showDeductDialog();
                } else if ("2".equals(is_deduct)) {
                    toCleanOrder();
                }
                break;
            case 1000321: //保险已保存
                startPay();
                break;
            case 10000019: //导游电话
                GmBean gb = JsonUtils.fromJson(data, GmBean.class);
                // Dials the number the server returned in hide_phone.
                PhoneUtils.callPhone(appContext, gb.hide_phone);
                break;
        }
    }

    //开始支付 onActivityResult处理支付结果
    private void startPay() {
        // Request code 300 is matched in onActivityResult. The o_id, amount, state and order
        // number come from the last order reply, and "type" and "ortype" are fixed values.
        Intent it = new Intent(ConfirmOrderActivity.this, WXPayEntryActivity.class);
        it.putExtra("type", "1");
        it.putExtra("o_id", orderId);
        it.putExtra("o_mony", orderAmount);
        it.putExtra("o_state", orderState);
        it.putExtra("order_num", orderNo);
        it.putExtra("ortype", "11");
        startActivityForResult(it, 300);
    }

    //填充订单的信息
    private void fillOrderInfo(OrderBean data) {
        DraweeUtils.loadImage(sv, data.o_guide_head_pic_url);
        name.setText(data.o_guide_name);
        // The order_profile string must take three values in this order: service years, language
        // names and the grade text from formatOfficeGrade.
        String pf = String.format(ResourceUtils.getString(appContext, R.string.order_profile), data.o_guide_service_year, data.o_language_names + "", "" + OrderStatusUtils.formatOfficeGrade(data.o_guide_office_grade));
        profile.setText(pf);
        String appraise = data.guide_appraise;
        // A null or empty rating shows 0.0 in both the stars and the text. Otherwise the same
        // value, for example "4.5", drives both.
        if ("".equals(appraise) || appraise == null) {
            StarBarUtil.setStarMark(starbar, "0.0", false);
            score.setText("0.0");
        } else {
            StarBarUtil.setStarMark(starbar, data.guide_appraise, false);
            score.setText(data.guide_appraise + "");
        }

        // updateButtons reads this flag for state "4", so it has to be set before that call at the
        // end of this method.
        complainFlag = data.o_order_is_complain;
        if ("2".equals(data.is_phone)) {
            phone.setVisibility(View.GONE);
        }

        // Scenic orders ("1"/"2") show one date and hide the end time. Service orders ("3") show
        // the city and also the end time.
        if ("1".equals(entryType) || "2".equals(entryType)) {
            sc.setText("景区：" + data.o_scenic_name);
            time.setText("行程时间：" + DateUtil.formatTimestamp(data.o_order_start_datetime, 7));
            endtime.setVisibility(View.GONE);
        } else if ("3".equals(entryType)) {
            sc.setText("城市：" + data.o_requirement_cityname);
            time.setText("行程时间：" + DateUtil.formatTimestamp(data.o_order_start_datetime, 7));
            endtime.setVisibility(View.VISIBLE);
            endtime.setText(DateUtil.formatTimestamp(data.o_order_end_datetime, 7));
        }

        // Kept for the insurance click, which passes it to the picker.
        peopleNum = data.o_people_num;//出行人数

        language.setText("语言：" + data.o_language_names);
        num.setText("出行人数：" + data.o_people_num + "人");
        String en = data.o_service_remark;
        if (en != null && !"".equals(en)) {
            content.setText("特别需求：" + en);
        } else {
            content.setText("特别需求：无");
        }

        // Each amount is shown after the symbol string resource. The paid amount fills three views
        // and the refund amount fills one.
        price.setText(getResources().getText(R.string.symbol) + data.o_order_should_amount);
        priceOK.setText(getResources().getText(R.string.symbol) + data.o_order_amount);
        or_dt_pricetk.setText(getResources().getText(R.string.symbol) + data.o_order_amount);
        or_dt_pricetkOk.setText(getResources().getText(R.string.symbol) + data.o_refund_amount);
        order_priceOk.setText(getResources().getText(R.string.symbol) + data.o_order_amount);

        // orderNo and orderTypeCode are set here because startPay and the rating branch in onClick
        // need them.
        orderNo = data.o_order_no;
        orderTypeCode = data.o_order_type;
        confirm_order_xc.setText("订单行程：" + DateUtil.formatTimestamp(data.o_order_start_datetime, 7)
                + " " + data.o_guide_name + "-" + data.o_tourist_nickname);
        numBh.setText("订单编号：" + data.o_order_no);
        ortime.setText("创建时间：" + DateUtil.formatTimestamp(data.o_add_datetime, 7));
        state.setText("订单状态：" + OrderStatusUtils.getOrderStateText(data.o_state, "1")); //显示当前订单的状态
        // orderState was set from this same o_state in onDataLoaded just before fillOrderInfo was
        // called.
        updateButtons(orderState);
    }

    //按钮状态根据不同的订单来更换
    private void updateButtons(String orderState) {
        // Only hides, shows or relabels views. State "1" and any value not listed leave the layout
        // as it is.
        switch (orderState) {
            case "1":
                break;
            case "2":
                confirm_order_cancel.setVisibility(View.GONE);
                confirm_orderBtn.setText("取消订单");
                break;
            case "3":
                confirm_payll.setVisibility(View.GONE);
                priceOkTv.setText(getResources().getString(R.string.order_priceNo));
                break;
            case "4":
                // When complainFlag is "0", the confirm button is hidden and the cancel button is
                // relabelled 投诉. Any other flag hides the whole payment bar.
                if ("0".equals(complainFlag)) {
                    confirm_orderBtn.setVisibility(View.GONE);
                    confirm_order_cancel.setText("投诉");
                } else {
                    confirm_payll.setVisibility(View.GONE);
                }
                break;
            case "5":
                confirm_order_cancel.setVisibility(View.GONE);
                confirm_orderBtn.setText("取消订单");
                break;
            // States "6" to "8" replace the payment bar with the refund block, which shows the
            // paid and refund amounts.
            case "6":
            case "7":
            case "8":
                confirm_payll.setVisibility(View.GONE);
                or_tkll.setVisibility(View.VISIBLE);
                break;
            case "9":
                confirm_order_cancel.setVisibility(View.GONE);
                confirm_orderBtn.setText("评价");
                break;
            case "10":
                confirm_payll.setVisibility(View.GONE);
                break;
        }
    }

    //出行人信息
    private ArrayList<TripBean> tickets;

    /**
     * Empty until request 100 returns. While insureType is "2", an empty value stops payment with
     * a toast.
     */
    private String insurePersonId = ""; //保险的信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that carry no data are ignored, whatever their result code.
        if (data == null || "".equals(data)) {
            return;
        }

        switch (requestCode) {
            case 100: //保险人获取
                // Proceeds only when this activity's own launch intent had extras, which start()
                // always provides.
                if (getIntent().getExtras() != null) {
                    insurePersonId = data.getStringExtra("data");
                    String num = data.getStringExtra("num");
                    if (num != null || !"".equals(num)) {
                        // The picker's list replaces tickets, and its size is shown. For example,
                        // three entries show "3人保险".
                        tickets = data.getParcelableArrayListExtra("ticket");
                        confirm_order_tbnum.setText(tickets.size() + "人保险");
                    }
                }
                break;
            case 300: //微信支付
                if (getIntent().getExtras() != null) {
                    // Opens the order detail screen with the order_id returned by payment, then
                    // finishes either way, so going back does not return to this screen.
                    MyOrderDetailActivity.start(appContext, data.getStringExtra("order_id"));
                }
                finish();
                break;
        }
    }

    //点击退款 扣款提示
    private void showDeductDialog() {
        // Both buttons' listeners receive this activity, so they can act on it when the user
        // answers.
        AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
        builder3.setTitle(getResources().getString(R.string.dialog_title));
        builder3.setMessage(getResources().getString(R.string.dialog_message));
        builder3.setNegativeButton(getResources().getString(R.string.dialog_negative), new ConfirmDialogCancelListener(this)).setPositiveButton(getResources().getString(R.string.dialog_positive), new ConfirmDialogOkListener(this)).show();
    }

    /**
     * Package-visible and final, so other classes in this package can call it. Entry types "1"/"2"
     * pass "1" to CleanOrderActivity and "3" passes "2"; any other type opens nothing.
     */
    final void toCleanOrder() { //取消订单
        if ("1".equals(entryType) || "2".equals(entryType)) {
            CleanOrderActivity.start(appContext, "1", orderId);
        } else if ("3".equals(entryType)) {
            CleanOrderActivity.start(appContext, "2", orderId);
        }
    }


    /**
     * Writes the two extras that initData reads back: the order id as "data" and the entry type as
     * "type".
     */
    public static void start(Context context, String orderId, String type) {
        Intent it = new Intent(context, ConfirmOrderActivity.class);
        it.putExtra("data", orderId);
        it.putExtra("type", type);
        context.startActivity(it);
    }

    //保存和更新保险人员的选择状态
    private void updateTicketEnsure(String type) {
        // Keys are the tp_id plus "ensure". For tp_id "17", "2" stores "17" under "17ensure" and
        // "1" stores "" there. Both branches loop over tickets, so the list must be non-null.
        switch (type) {
            case "1": //清除选择状态
                for (int j = 0; j < tickets.size(); j++) {
                    CacheStore.getInstance(appContext).put(tickets.get(j).tp_id + "ensure", "");
                }
                break;
            case "2":
                for (int j = 0; j < tickets.size(); j++) {
                    CacheStore.getInstance(appContext).put(tickets.get(j).tp_id + "ensure", tickets.get(j).tp_id + "");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears each cached selection before dropping the list, because the keys are built from
        // the list's tp_ids and could not be rebuilt after it is nulled.
        if (tickets != null) {
            updateTicketEnsure("1");
            tickets.clear();
            tickets = null;
        }
    }
}
