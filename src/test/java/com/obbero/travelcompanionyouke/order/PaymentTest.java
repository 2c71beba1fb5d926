/*
 * Covers paying a guide order on WXPayEntryActivity, reached from ConfirmOrderActivity or
 * MyOrderDetailActivity. weChatAnswers simulates WeChat's reply by handing the pay screen the next
 * intent started for it as a new intent. The outcome is fixed beforehand with
 * WXAPIFactory.setPayResultForTest. One test follows a successful payment through to the paid
 * order's detail. The other shows a cancelled WeChat attempt and a cancelled Alipay attempt both
 * leaving the order to pay.
 */
package com.obbero.travelcompanionyouke.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class PaymentTest extends OrderTestBase {

    /** WeChat's answer comes back to the pay screen on top (it is singleTop): a new intent. */
    static void weChatAnswers(ActivityController<WXPayEntryActivity> pay) throws Exception {
        pay.newIntent(nextIntent(WXPayEntryActivity.class));
        // idle() runs the reply handling that newIntent queued, so callers can check toasts and
        // state at once.
        idle();
    }

    @Test
    public void payingByWeChatMarksTheOrderPaidAndOpensIt() throws Exception {
        UserBean user = login("13800000001", "小游");
        // Type 1 in state 1 is shown as 待付款, with the 300.00 that putOrder gives non-ticket
        // orders.
        putOrder(user, "2001", "1", "1");
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, "data", "2001", "type", "3").get();
        waitUntil(() -> text(confirm, R.id.confirm_order_state).equals("订单状态：待付款"));
        click(confirm.findViewById(R.id.confirm_order_send));
        ActivityController<WXPayEntryActivity> pay = nextController(WXPayEntryActivity.class);
        assertEquals("订单总额：¥300.00元", text(pay.get(), R.id.tv_pay_mony));
        // The result is set before WeChat is tapped, so the reply reports success.
        WXAPIFactory.setPayResultForTest(0);
        click(pay.get().findViewById(R.id.pay_ll_weixin));
        weChatAnswers(pay);
        waitUntil(() -> shown(pay.get(), R.id.pay_okrl));
        assertEquals("支付成功", lastToast());
        click(pay.get().findViewById(R.id.pay_okorder));
        assertTrue(pay.get().isFinishing());
        // The pay screen was started for a result; handing it back makes ConfirmOrderActivity open
        // the paid order's detail.
        returnResult(pay.get(), confirm);
        MyOrderDetailActivity detail = next(MyOrderDetailActivity.class);
        waitUntil(() -> text(detail, R.id.or_dt_state).equals("订单状态：已付款"));
        assertEquals("取消订单", text(detail, R.id.confirm_order_send));
    }

    @Test
    public void unpaidAnswersLeaveTheOrderToPay() throws Exception {
        UserBean user = login("13800000001", "小游");
        putOrder(user, "2001", "3", "1");
        ActivityController<MyOrderDetailActivity> detail = open(MyOrderDetailActivity.class, "data", "2001");
        waitUntil(() -> text(detail.get(), R.id.or_dt_state).equals("订单状态：待付款"));

        // This test sets no pay result, and the WeChat reply shows 支付已取消 and closes the pay
        // screen.
        click(detail.get().findViewById(R.id.confirm_order_send));
        ActivityController<WXPayEntryActivity> pay = nextController(WXPayEntryActivity.class);
        click(pay.get().findViewById(R.id.pay_ll_weixin));
        weChatAnswers(pay);
        assertEquals("支付已取消", lastToast());
        assertTrue(pay.get().isFinishing());

        click(detail.get().findViewById(R.id.confirm_order_send));
        ActivityController<WXPayEntryActivity> alipay = nextController(WXPayEntryActivity.class);
        // The Alipay route finishes by itself with 用户取消; no result hand-back is needed.
        click(alipay.get().findViewById(R.id.pay_ll_zfb));
        waitUntil(() -> alipay.get().isFinishing());
        assertEquals("用户取消", lastToast());

        // After both cancelled attempts, the reload still shows 待付款 and the 去支付 button.
        comeBack(detail);
        waitUntil(() -> text(detail.get(), R.id.or_dt_state).equals("订单状态：待付款"));
        assertEquals("去支付", text(detail.get(), R.id.confirm_order_send));
    }
}
