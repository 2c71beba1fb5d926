/*
 * Follows ticket orders on TicketOrDetailActivity. One order is paid by Alipay and then cancelled
 * for a full refund; another is complained about, appraised and tipped. detail() opens the screen
 * and reload() pauses and resumes it, then waits for a given state. Because of that, a test moves
 * an order to a new state by putting it again on the server and reloading. Alipay's answer is
 * fixed up front with PayTask.setResultForTest, and WeChat's is delivered by
 * PaymentTest.weChatAnswers. The tip test shows a cancelled WeChat payment leaving the tip unpaid.
 */
package com.obbero.travelcompanionyouke.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.appraise.AppOrderActivity;
import com.obbero.travelcompanionyouke.activity.appraise.TsOrderActivity;
import com.obbero.travelcompanionyouke.activity.dialog.CleanOrderActivity;
import com.obbero.travelcompanionyouke.activity.dialog.RewardMonyActivity;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.order.ticket.TicketOrDetailActivity;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class TicketOrderTest extends OrderTestBase {

    static ActivityController<TicketOrDetailActivity> detail(String id, String state) throws Exception {
        // type is an empty string. The screen is paused and resumed once through reload before its
        // state is read.
        ActivityController<TicketOrDetailActivity> detail = open(TicketOrDetailActivity.class, "data", id, "type", "");
        reload(detail, state);
        return detail;
    }

    /** Coming back to the detail screen reloads it. */
    static void reload(ActivityController<TicketOrDetailActivity> detail, String state) throws Exception {
        comeBack(detail);
        waitUntil(() -> text(detail.get(), R.id.or_dt_state).equals("订单状态：" + state));
    }

    @Test
    public void aTicketOrderIsPaidByAlipayThenCancelledForAFullRefund() throws Exception {
        UserBean user = login("13800000001", "小游");
        putTicketOrder(user, "4001", "1");
        ActivityController<TicketOrDetailActivity> detail = detail("4001", "待付款");
        assertEquals("大雁塔深度讲解", text(detail.get(), R.id.tk_dt_name));
        // The Alipay result is set before pay is tapped, carrying the order number GO4001 and the
        // 49.00 a ticket order costs.
        PayTask.setResultForTest("9000", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"GO4001\",\"total_amount\":\"49.00\"}}");
        click(detail.get().findViewById(R.id.confirm_order_send));
        WXPayEntryActivity pay = next(WXPayEntryActivity.class);
        click(pay.findViewById(R.id.pay_ll_zfb));
        // The Alipay route closes the pay screen itself and toasts 支付成功.
        waitUntil(pay::isFinishing);
        assertEquals("支付成功", lastToast());
        reload(detail, "已付款");

        click(detail.get().findViewById(R.id.confirm_order_send));
        CleanOrderActivity reasons = next(CleanOrderActivity.class);
        // cancel_qt is the reason later shown as 其他原因. The refund is the full 49.00 paid.
        click(reasons.findViewById(R.id.cancel_qt));
        waitUntil(reasons::isFinishing);
        reload(detail, "退款中");
        assertEquals("¥49.00", text(detail.get(), R.id.or_dt_pricetkOk));
        assertEquals("取消理由：其他原因", text(detail.get(), R.id.or_dt_cancel_reason));
    }

    @Test
    public void aTicketOrderIsComplainedAboutAppraisedAndTipped() throws Exception {
        UserBean user = login("13800000001", "小游");
        putTicketOrder(user, "4001", "4");
        ActivityController<TicketOrDetailActivity> detail = detail("4001", "服务中");
        click(detail.get().findViewById(R.id.confirm_order_cancel));
        TsOrderActivity complaint = next(TsOrderActivity.class);
        assertEquals("大雁塔深度讲解", text(complaint, R.id.ts_name));
        ViewGroup tags = complaint.findViewById(R.id.container);
        // This ticket order offers two complaint tags, where the guide order in OrderDetailTest
        // offered three.
        waitUntil(() -> tags.getChildCount() == 2);
        click(tags.getChildAt(0).findViewById(R.id.evaluate_tv_item));
        // No text is typed; one tag alone is enough for the complaint to go through.
        click(complaint.findViewById(R.id.ts_send));
        waitUntil(complaint::isFinishing);
        assertEquals("投诉成功", lastToast());

        // Putting the same id again replaces the order with state 9, which reload shows as 待评价.
        putTicketOrder(user, "4001", "9");
        reload(detail, "待评价");
        click(detail.get().findViewById(R.id.confirm_order_send));
        AppOrderActivity appraise = next(AppOrderActivity.class);
        ((EditText) appraise.findViewById(R.id.appraise_et)).setText("集合准时，讲解很用心");
        click(appraise.findViewById(R.id.appraise_send));
        waitUntil(appraise::isFinishing);
        assertEquals("评论成功", lastToast());

        click(detail.get().findViewById(R.id.confirm_order_ds));
        RewardMonyActivity tip = next(RewardMonyActivity.class);
        RecyclerView amounts = tip.findViewById(R.id.rw_rv);
        waitUntil(() -> amounts.getAdapter().getItemCount() == 4);
        // The first preset amount is picked.
        click(laidOutRow(amounts, 0).findViewById(R.id.activity_reward_mony));
        click(tip.findViewById(R.id.pay_class_ok));
        ActivityController<WXPayEntryActivity> wechat = nextController(WXPayEntryActivity.class);
        PaymentTest.weChatAnswers(wechat);
        // The WeChat answer reports a cancel, so no tip is paid.
        assertEquals("支付已取消", lastToast());
        // Even after a cancelled payment, the tip screen finishes once the result is handed back.
        returnResult(wechat.get(), tip);
        assertTrue(tip.isFinishing());
        reload(detail, "待评价");
        // The tip button stays unselected because the tip was never paid.
        assertFalse(detail.get().findViewById(R.id.confirm_order_ds).isSelected());
    }
}
