/*
 * Shows an order's amount and number and pays it through WeChat or Alipay. start() writes the
 * order extras that initData reads. A tap on a channel goes to payByType, and so does payType "4"
 * at once, using orderType as the channel; payByType sends the TouristApi request that matches
 * payType. Replies arrive in onResult, and handleServerResponse dispatches them by request id.
 * WeChat data becomes a PayReq whose outcome returns through onResp; Alipay data runs
 * AlipayRunnable on a thread and returns through PayResultHandler. Successful payments are
 * reported to the server through TouristApi return calls, and then the screen shows success or
 * closes.
 */
package com.obbero.travelcompanionyouke.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.request.NetworkRequests;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.ActivityStack;
import com.obbero.travelcompanionyouke.util.JsonUtils;
import com.obbero.travelcompanionyouke.model.AliPayBean;
import com.obbero.travelcompanionyouke.model.DataBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.model.WXPayBean;
import com.obbero.travelcompanionyouke.model.WXPayListBean;
import com.obbero.travelcompanionyouke.order.HotelOrderDetailActivity;
import com.obbero.travelcompanionyouke.order.MyOrderDetailActivity;
import com.obbero.travelcompanionyouke.order.ticket.TicketOrDetailActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝/微信 支付界面
 */

public class WXPayEntryActivity extends Activity implements View.OnClickListener, NetworkRequests.ResultCallback, IWXAPIEventHandler {
    @Bind(R.id.activity_my_pay)
    RelativeLayout activity_my_pay;             //总布局
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.tv_pay_mony)
    TextView tv_pay_mony;           //多少钱
    @Bind(R.id.pay_ll_weixin)
    LinearLayout pay_weixin;            //微信
    @Bind(R.id.pay_ll_zfb)
    LinearLayout pay_zfb;           //支付宝
    @Bind(R.id.cancel_iv)
    ImageView cancel_iv;            //取消
    @Bind(R.id.pay_orderbh)
    TextView pay_orderbh;           //订单编号
    @Bind(R.id.pay_ll)
    LinearLayout pay_ll;            //支付布局
    @Bind(R.id.pay_okrl)
    RelativeLayout pay_okrl;            //订单布局
    @Bind(R.id.pay_okorder)
    TextView pay_okorder;                   //订单

    /**
     * Filled by AlipayRunnable on the pay thread and read by PayResultHandler, which also receives
     * the same map in its message.
     */
    Map<String, String> payResult;         //支付返回结果
    /**
     * Dismissed and cleared through dismissDialog and onDestroy.
     */
    SweetAlertDialog progressDialog;
    private String orderId = "";
    private String orderMoney = "";
    private String orderState = "";
    private String orderNum = "";
    String payType = "";
    private String orderType = "";
    /**
     * Lets the cancel toast show once per WeChat request. It is set to 1 when WeChat pay data
     * arrives and raised after the first toast.
     */
    private int cancelCount = 1;
    Context context;
    private IWXAPI wxApi;

    /**
     * 处理支付宝支付结果
     */
    Handler alipayHandler = new PayResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pay);
        context = this;
        // Binding comes after setContentView and before initData, which writes to the bound views.
        ButterKnife.bind(this);
        ActivityStack.getInstance().push(this);
        initData();
        initListeners();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent calls onResp when the intent carries a WeChat response.
        wxApi.handleIntent(getIntent(), this);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initData() {
        payResult = new HashMap<>();
        Intent intent = getIntent();
        payType = intent.getStringExtra("type");            //1商品，2民宿，3门票，4通行证
        orderId = intent.getStringExtra("o_id");           //订单ID
        orderMoney = intent.getStringExtra("o_mony");     //订单金额
        orderState = intent.getStringExtra("o_state");       //订单状态
        orderNum = intent.getStringExtra("order_num");     //订单编号
        orderType = intent.getStringExtra("ortype");        //订单类型
        // A missing amount shows as 0. With "12.50", the text ends in the symbol, then 12.50, then
        // 元.
        if (orderMoney != null) {
            tv_pay_mony.setText("订单总额：" + getResources().getString(R.string.symbol) + orderMoney + "元");
        } else {
            tv_pay_mony.setText("订单总额：" + getResources().getString(R.string.symbol) + "0元");
        }
        pay_orderbh.setText("订单编号：" + orderNum);
        // payType "4" hides the whole layout and starts payment at once, with orderType naming the
        // channel: "1" is WeChat and "2" is Alipay.
        if ("4".equals(payType)) {
            activity_my_pay.setVisibility(View.INVISIBLE);
            payByType(orderType);
        }
    }

    private void initListeners() {
        pay_weixin.setOnClickListener(this);
        pay_zfb.setOnClickListener(this);
        cancel_iv.setOnClickListener(this);
        pay_okorder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.cancel_iv:
                finish();
                break;
            //微信支付
            case R.id.pay_ll_weixin:
                payByType("1");
                break;
            //支付宝支付
            case R.id.pay_ll_zfb:
                payByType("2");
                break;
            //完成支付
            case R.id.pay_okorder:
                if ("1".equals(payType)) {                                                               //商品
                    // An absent ortype extra gives null, which is also not "", so that case too
                    // returns order_id to the caller instead of opening the detail screen.
                    if (!"".equals(orderType)) {
                        Intent intent = new Intent();
                        intent.putExtra("order_id", orderId);
                        setResult(RESULT_OK, intent);
                    } else {
                        MyOrderDetailActivity.start(context, orderId);
                    }
                } else if ("2".equals(payType)) {                                                  //民宿
                    HotelOrderDetailActivity.start(context, orderId);

                } else if ("3".equals(payType)) {                                                  //门票
                    TicketOrDetailActivity.launch(context, orderId, "");
                }
                // The screen closes here for every payType, including values not matched above.
                finish();
                break;
        }
    }

    /**
     * 代码复用
     */
    private void payByType(String type) {
        // type picks the channel and payType picks the endpoint. "1" and "3" share one endpoint
        // and "2" has its own. "4" sends orderNum and orderMoney instead of orderId and
        // orderState. Any other payType sends nothing.
        switch (type) {
            //微信支付
            case "1":
                if ("1".equals(payType) || "3".equals(payType)) {                          //商品
                    TouristApi.wxPrepayOrder(context, this, orderId, orderState);
                } else if ("2".equals(payType)) {                                  //民宿
                    TouristApi.wxPrepayHomestayOrder(context, this, orderId, orderState);
                } else if ("4".equals(payType)) {                                  //获得通行证
                    TouristApi.wxReward(context, this, orderNum, orderMoney);
                }
                break;
            //支付宝
            case "2":
                if ("1".equals(payType) || "3".equals(payType)) {                   //商品
                    TouristApi.alipayGetPayData(context, this, orderId, orderState);
                } else if ("2".equals(payType)) {                                    //民宿
                    TouristApi.getAlipayPayData(context, this, orderId, orderState);
                } else if ("4".equals(payType)) {                                //获得通行证
                    TouristApi.alipayReward(context, this, orderNum, orderMoney);
                }

                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, and handleIntent routes a WeChat result delivered to
        // a running instance to onResp.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onResult(String result, int responseCode, int requestType) {
        // Only HTTP 200 bodies are parsed. State 1 goes on to dispatch, and state 2 and any
        // non-200 response close through onPayFailed. State 3 clears the stored user and leaves
        // the screen open. Other states do nothing.
        if (responseCode == 200) {
            DataBean dataBean = JsonUtils.fromJson(result, DataBean.class);
            if (dataBean.state == 1) {
                handleServerResponse(result, requestType);
            } else if (dataBean.state == 2) {
                onPayFailed(result, requestType, dataBean.message);
            } else if (dataBean.state == 3) {
                //session过期处理
                UserInfoBean.getInstance().clearUserinfo();
            }
        } else {
            onPayFailed(result, requestType, "");
        }
    }

    /**
     * 支付宝
     */
    private void payAlipay(String payInfo) {
        // Each call starts a new thread, and the outcome comes back through alipayHandler.
        Runnable payRunnable = new AlipayRunnable(this, payInfo);
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * json + handler -> UI
     * 处理服务器返回的json信息
     */
    private void handleServerResponse(String result, int id) {
        // Ids in the same group are handled alike.
        switch (id) {
            //微信支付
            case 1000033:
            case 1000716:
            case 10001011:
                WXPayListBean wxpayList = JsonUtils.fromJson(result, WXPayListBean.class);
                sendWxPay(wxpayList.appPayArr);
                // Resetting cancelCount lets a cancel of this new WeChat request show its toast
                // again.
                cancelCount = 1;
                break;

            //支付宝支付
            case 1000034:
            case 1000717:
            case 10001012:
                dismissDialog();
                AliPayBean aliPay = JsonUtils.fromJson(result, AliPayBean.class);
                payAlipay(aliPay.appPayRes);
                break;
            // Both success ids show the success layout. 1000331 closes the screen only for payType
            // "4", while 1000341 always closes it, after setting RESULT_OK for "4".
            case 1000331:
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                login.setText(getResources().getString(R.string.pay_titleOK));
                pay_okrl.setVisibility(View.VISIBLE);
                pay_ll.setVisibility(View.GONE);
                dismissDialog();

                if ("4".equals(payType)) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case 1000341:
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                login.setText(getResources().getString(R.string.pay_titleOK));
                pay_okrl.setVisibility(View.VISIBLE);
                pay_ll.setVisibility(View.GONE);
                dismissDialog();

                if ("4".equals(payType)) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;

        }
    }

    /**
     * Any failure closes the screen, setting RESULT_OK first when payType is "4".
     */
    private void onPayFailed(String result, int id, String message) {
        dismissDialog();
        if ("4".equals(payType)) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void sendWxPay(WXPayBean dataWx) {
        PayReq req = new PayReq();
        // packageValue comes from the bean's ispackage field; the other fields map by name.
        req.appId = dataWx.appid;
        req.partnerId = dataWx.partnerid;
        req.prepayId = dataWx.prepayid;
        req.packageValue = dataWx.ispackage;
        req.nonceStr = dataWx.noncestr;
        req.timeStamp = dataWx.timestamp;
        req.sign = dataWx.sign;
        // sendReq hands the request to WeChat, and the outcome returns later through onResp.
        wxApi.sendReq(req);
        dismissDialog();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 微信支付结果
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // errCode 0 reports the payment to the server through wxReturn, whose reply reaches
        // onResult. -2 shows the cancel toast once and closes the screen. Other codes leave the
        // screen as it is.
        switch (baseResp.errCode) {
            case 0:
                //通知服务端微信支付成功
                TouristApi.wxReturn(context, this, orderId);
                break;
            case -2:
                if (cancelCount == 1) {
                    Toast.makeText(context, "支付已取消", Toast.LENGTH_SHORT).show();
                    cancelCount++;
                }
                if ("4".equals(payType)) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound view fields, so a later callback must not touch them.
        ButterKnife.unbind(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void dismissDialog() {
        // Does nothing before onCreate sets context or after finish() was called; in that case
        // onDestroy closes the dialog.
        if (context == null || isFinishing()) {
            return;
        }
        // runOnUiThread runs the runnable at once when called on the main thread and posts it when
        // called from any other thread.
        runOnUiThread(new DismissDialogRunnable(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Start act
     */
    public static void start(Context context, String type, String orderId, String orderMoney, String orderState, String orderNum, String orderType) {
        // The extra keys must match those read in initData.
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("o_id", orderId);
        intent.putExtra("o_mony", orderMoney);
        intent.putExtra("o_state", orderState);
        intent.putExtra("order_num", orderNum);
        intent.putExtra("ortype", orderType);
        context.startActivity(intent);

    }
}
