/*
 * Opens the confirmation screen for orders put in advance with innOrder and follows each kind to
 * its next screen. A pay-at-inn order is reserved straight away. A pay-online order goes through
 * the payment screen, where a WeChat cancel and an Alipay cancel leave it unpaid until a forced
 * success. An unpaid order can be cancelled with a reason and then deleted. State is read back
 * from the order_state text, and pausing and resuming the controller makes the screen show a
 * changed state.
 */
package com.obbero.travelcompanionyouke.innorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.dialog.CleanOrderActivity;
import com.obbero.travelcompanionyouke.activity.map.MapActivity;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.order.HotelConfirmOrderActivity;
import com.obbero.travelcompanionyouke.order.HotelOrderDetailActivity;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class InnConfirmTest extends InnTest {

    @Test
    public void payAtTheInnReservesTheStay() throws Exception {
        UserBean user = guest();
        // State 1 with price type 2 over two nights is shown as 待预定, priced 268 × 2 = 536.00, with
        // a pay-at-inn button.
        innOrder(user, "5101", "1", "2", 3, 2);
        HotelConfirmOrderActivity.start(caller(), "5101");
        HotelConfirmOrderActivity confirm = next(HotelConfirmOrderActivity.class);
        waitUntil(() -> "待预定".equals(text(confirm, R.id.order_state)));
        assertEquals("536.00", text(confirm, R.id.order_price));
        assertEquals("西安市碑林区南门里", text(confirm, R.id.hr_order_locattv));
        // The location row opens the map with the coordinates innOrder stored, passed as string
        // extras.
        click(confirm.findViewById(R.id.hr_order_locat));
        Intent map = nextIntent(MapActivity.class);
        assertEquals("34.2610", map.getStringExtra("lat"));
        assertEquals("108.9420", map.getStringExtra("lng"));

        assertEquals("到店付款", text(confirm, R.id.confirm_order_send));
        // Reserving opens the detail screen and finishes the confirmation. The detail then shows
        // the reserved state, offers cancel and hides the send button.
        click(confirm.findViewById(R.id.confirm_order_send));
        HotelOrderDetailActivity detail = next(HotelOrderDetailActivity.class);
        assertEquals("预定成功", lastToast());
        assertTrue(confirm.isFinishing());
        waitUntil(() -> "已预定".equals(text(detail, R.id.order_state)));
        assertEquals("取消订单", text(detail, R.id.confirm_order_cancel));
        assertEquals(View.GONE, detail.findViewById(R.id.confirm_order_send).getVisibility());
    }

    @Test
    public void payOnlineLeavesTheOrderUnpaidUntilAPaymentIsMade() throws Exception {
        UserBean user = guest();
        // Price type 1 over one night is shown as 待付款 at 268.00.
        innOrder(user, "5102", "1", "1", 3, 1);
        HotelConfirmOrderActivity.start(caller(), "5102");
        // A controller is kept instead of the bare activity, so the screen can be paused and
        // resumed later to reload it.
        ActivityController<HotelConfirmOrderActivity> confirm = nextController(HotelConfirmOrderActivity.class);
        waitUntil(() -> "待付款".equals(text(confirm.get(), R.id.order_state)));

        click(confirm.get().findViewById(R.id.confirm_order_send));
        ActivityController<WXPayEntryActivity> pay = nextController(WXPayEntryActivity.class);
        assertEquals("订单总额：¥268.00元", text(pay.get(), R.id.tv_pay_mony));
        assertEquals("订单编号：HO5102", text(pay.get(), R.id.pay_orderbh));
        click(pay.get().findViewById(R.id.pay_ll_weixin));
        // Choosing WeChat starts an intent. Delivering that intent back to the payment screen as a
        // new intent makes the screen read the pay result, which is a cancel until
        // setPayResultForTest is called below.
        pay.newIntent(nextIntent());
        assertEquals("支付已取消", lastToast());
        assertTrue(pay.get().isFinishing());

        click(confirm.get().findViewById(R.id.confirm_order_send));
        WXPayEntryActivity alipay = next(WXPayEntryActivity.class);
        // Alipay is chosen on a fresh payment screen. Its cancel also finishes that screen, with a
        // toast of its own.
        click(alipay.findViewById(R.id.pay_ll_zfb));
        waitUntil(alipay::isFinishing);
        assertEquals("用户取消", lastToast());

        // After the pause and resume, the order still reads unpaid and the pay button is still
        // shown.
        confirm.pause().resume();
        waitUntil(() -> "待付款".equals(text(confirm.get(), R.id.order_state)));
        assertEquals(View.VISIBLE, confirm.get().findViewById(R.id.confirm_order_send).getVisibility());

        // Result code 0 makes the next WeChat payment succeed.
        WXAPIFactory.setPayResultForTest(0);
        click(confirm.get().findViewById(R.id.confirm_order_send));
        ActivityController<WXPayEntryActivity> paid = nextController(WXPayEntryActivity.class);
        click(paid.get().findViewById(R.id.pay_ll_weixin));
        paid.newIntent(nextIntent());
        waitUntil(() -> "支付成功".equals(lastToast()));
        // After a success, the view-order button opens the detail screen, which shows paid and
        // hides the pay bar.
        click(paid.get().findViewById(R.id.pay_okorder));
        HotelOrderDetailActivity detail = next(HotelOrderDetailActivity.class);
        waitUntil(() -> "已付款".equals(text(detail, R.id.order_state)));
        assertEquals(View.GONE, detail.findViewById(R.id.confirm_payll).getVisibility());
    }

    @Test
    public void cancelAnUnpaidOrderThenDeleteIt() throws Exception {
        UserBean user = guest();
        innOrder(user, "5103", "1", "1", 3, 1);
        HotelConfirmOrderActivity.start(caller(), "5103");
        ActivityController<HotelConfirmOrderActivity> confirm = nextController(HotelConfirmOrderActivity.class);
        waitUntil(() -> "待付款".equals(text(confirm.get(), R.id.order_state)));
        // Cancelling an unpaid order first opens the reason screen. Choosing a reason submits the
        // cancel and finishes that screen.
        click(confirm.get().findViewById(R.id.confirm_order_cancel));
        CleanOrderActivity reasons = next(CleanOrderActivity.class);
        click(reasons.findViewById(R.id.cancel_plan));
        waitUntil(reasons::isFinishing);
        assertEquals("订单取消成功", lastToast());

        // On resume, the cancel button of the cancelled order turns into delete and send is
        // hidden. Deleting then finishes the confirmation.
        confirm.pause().resume();
        waitUntil(() -> "已取消".equals(text(confirm.get(), R.id.order_state)));
        assertEquals("删除订单", text(confirm.get(), R.id.confirm_order_cancel));
        assertEquals(View.GONE, confirm.get().findViewById(R.id.confirm_order_send).getVisibility());
        click(confirm.get().findViewById(R.id.confirm_order_cancel));
        waitUntil(confirm.get()::isFinishing);
        assertEquals("订单删除成功", lastToast());
    }
}
