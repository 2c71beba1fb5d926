/*
 * Exercises the guide-order detail screen MyOrderDetailActivity: cancelling with a refund, calling
 * and complaining, appraising with photos, and tipping. Each test stores one order, opens the
 * detail through detail(), follows each button to the screen it starts with next(), and returns
 * with comeBack() so the detail reloads. pictures() writes real PNG files for the photo picker.
 * The tipping test fixes the WeChat payment outcome before the payment screen is reached.
 */
package com.obbero.travelcompanionyouke.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.appraise.AppOrderActivity;
import com.obbero.travelcompanionyouke.activity.appraise.TsOrderActivity;
import com.obbero.travelcompanionyouke.activity.dialog.CleanOrderActivity;
import com.obbero.travelcompanionyouke.activity.dialog.RewardMonyActivity;
import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

public class OrderDetailTest extends OrderTestBase {

    static ActivityController<MyOrderDetailActivity> detail(String id, String state) throws Exception {
        ActivityController<MyOrderDetailActivity> detail = open(MyOrderDetailActivity.class, "data", id);
        // Returns only once the state line reads 订单状态： followed by the given text, so callers can
        // read loaded fields straight away.
        waitUntil(() -> text(detail.get(), R.id.or_dt_state).equals("订单状态：" + state));
        return detail;
    }

    /** Picture files as a device's gallery would hand them over. */
    static String pictures(int count) throws Exception {
        StringBuilder paths = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each file is an 8x8 ARGB PNG in the app's cache directory. A comma follows every
            // path, so two files give "a,b,".
            File f = new File(app().getCacheDir(), "gallery" + i + ".png");
            // try-with-resources closes the stream, so each PNG is complete on disk before its
            // path is handed out.
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.append(f.getAbsolutePath()).append(',');
        }
        return paths.toString();
    }

    @Test
    public void cancellingAPaidOrderSoonToStartRefundsLessTheDeduction() throws Exception {
        UserBean user = login("13800000001", "小游");
        // The order starts 3600 s (one hour) from now, in state 3, shown as 已付款. A non-ticket
        // order costs 300.00, so the ¥240.00 refund below means 60.00 is kept back.
        putOrder(user, "2001", "3", "5", 3600);
        ActivityController<MyOrderDetailActivity> detail = detail("2001", "已付款");
        click(detail.get().findViewById(R.id.confirm_order_send));
        // Cancelling first asks for confirmation in an AlertDialog; its positive button opens the
        // reason screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        CleanOrderActivity reasons = next(CleanOrderActivity.class);
        // cancel_plan is the reason later shown as 行程有变.
        click(reasons.findViewById(R.id.cancel_plan));
        waitUntil(reasons::isFinishing);
        assertEquals("订单取消成功", lastToast());
        comeBack(detail);
        waitUntil(() -> text(detail.get(), R.id.or_dt_state).equals("订单状态：退款中"));
        assertTrue(shown(detail.get(), R.id.or_tkll));
        assertEquals("¥240.00", text(detail.get(), R.id.or_dt_pricetkOk));
        assertEquals("退款原因：行程有变", text(detail.get(), R.id.or_dt_cancel_reason));
    }

    @Test
    public void callingTheGuideAndComplainingAboutAnOrderInService() throws Exception {
        UserBean user = login("13800000001", "小游");
        putOrder(user, "2001", "3", "4");
        // With type 1 and an order in state 4, the confirm screen's cancel button reads 投诉 once
        // the order has loaded.
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, "data", "2001", "type", "1").get();
        waitUntil(() -> "投诉".equals(text(confirm, R.id.confirm_order_cancel)));
        click(confirm.findViewById(R.id.confirm_order_cancel)); // the order screen's complaint button complains too
        assertEquals("王导", text(next(TsOrderActivity.class), R.id.ts_name));
        // The same order on the detail screen shows state 4 as 服务中.
        ActivityController<MyOrderDetailActivity> detail = detail("2001", "服务中");
        click(detail.get().findViewById(R.id.or_dt_phone));
        assertEquals("tel:13900000001", nextIntent().getDataString()); // the order's guide, from get_hide_phone
        assertEquals("投诉", text(detail.get(), R.id.confirm_order_cancel));
        click(detail.get().findViewById(R.id.confirm_order_cancel));
        TsOrderActivity complaint = next(TsOrderActivity.class);
        assertEquals("王导", text(complaint, R.id.ts_name));
        ViewGroup tags = complaint.findViewById(R.id.container);
        // The complaint tags load asynchronously: three are expected, and the second one is
        // picked.
        waitUntil(() -> tags.getChildCount() == 3);
        click(tags.getChildAt(1).findViewById(R.id.evaluate_tv_item));
        ((EditText) complaint.findViewById(R.id.ts_et)).setText("讲解时一直在看手机");
        click(complaint.findViewById(R.id.ts_send));
        waitUntil(complaint::isFinishing);
        assertEquals("投诉成功", lastToast());
        comeBack(detail);
        // After the complaint, the reloaded detail hides the price row.
        waitUntil(() -> !shown(detail.get(), R.id.order_pricell));
    }

    @Test
    public void appraisingAnOrderWithPhotosAddsAReviewToTheGuide() throws Exception {
        UserBean user = login("13800000001", "小游");
        // In state 9 (待评价), the send button opens the appraisal screen.
        putOrder(user, "2001", "3", "9");
        ActivityController<MyOrderDetailActivity> detail = detail("2001", "待评价");
        click(detail.get().findViewById(R.id.confirm_order_send));
        AppOrderActivity appraise = next(AppOrderActivity.class);
        ViewGroup tags = appraise.findViewById(R.id.container);
        waitUntil(() -> tags.getChildCount() == 3);
        click(tags.getChildAt(0).findViewById(R.id.evaluate_tv_item));
        // The two paths are set before the first grid cell is clicked, which is the click that
        // starts picking.
        System.setProperty("galleryfinal.images", pictures(2));
        GridView photos = appraise.findViewById(R.id.mgv_content);
        photos.performItemClick(null, 0, 0);
        // After two pictures are picked the grid has three entries, so it keeps one cell besides
        // the pictures.
        waitUntil(() -> photos.getAdapter().getCount() == 3);
        ((EditText) appraise.findViewById(R.id.appraise_et)).setText("讲得生动有趣，路线安排合理");
        click(appraise.findViewById(R.id.appraise_send));
        waitUntil(appraise::isFinishing);
        assertEquals("评论成功", lastToast());

        // Guide 1 of type 3 is the guide that every putOrder order names.
        GmDetailActivity guide = open(GmDetailActivity.class, "data", "1", "type", "3").get();
        RecyclerView reviews = guide.findViewById(R.id.recyclerView);
        waitUntil(() -> reviews.getAdapter().getItemCount() >= 4);
        View mine = null;
        // The search starts at row 1 and stops at the first row whose item_content starts with
        // this test's text. Rows without item_content count as no match.
        for (int i = 1; i < reviews.getAdapter().getItemCount() && mine == null; i++) {
            View row = laidOutRow(reviews, i);
            mine = row.findViewById(R.id.item_content) != null && text(row, R.id.item_content).startsWith("讲得生动") ? row : null;
        }
        // Both uploaded pictures show in the review's picture grid. If no row matched, mine is
        // null and this line fails with an exception.
        assertEquals(2, ((ViewGroup) mine.findViewById(R.id.iv_ngrid_layout)).getChildCount());
    }

    @Test
    public void tippingTheGuideIsPaidOnlyWhenThePaymentSucceeds() throws Exception {
        UserBean user = login("13800000001", "小游");
        putOrder(user, "2001", "3", "9");
        ActivityController<MyOrderDetailActivity> detail = detail("2001", "待评价");
        click(detail.get().findViewById(R.id.confirm_order_ds));
        RewardMonyActivity tip = next(RewardMonyActivity.class);
        RecyclerView amounts = tip.findViewById(R.id.rw_rv);
        // The tip screen lists four preset amounts.
        waitUntil(() -> amounts.getAdapter().getItemCount() == 4);
        ((EditText) tip.findViewById(R.id.reward_monyEt)).setText("8.888");
        // Typing 8.888 leaves 8.88 in the field, so input is cut to two decimals.
        assertEquals("8.88", text(tip, R.id.reward_monyEt));
        // The first attempt takes the rw_zfb route. That pay screen finishes by itself, and
        // handing its result back closes the tip screen.
        click(tip.findViewById(R.id.rw_zfb));
        click(tip.findViewById(R.id.pay_class_ok));
        WXPayEntryActivity alipay = next(WXPayEntryActivity.class);
        waitUntil(alipay::isFinishing);
        returnResult(alipay, tip);
        assertTrue(tip.isFinishing());

        click(detail.get().findViewById(R.id.confirm_order_ds));
        RewardMonyActivity again = next(RewardMonyActivity.class);
        RecyclerView presets = again.findViewById(R.id.rw_rv);
        waitUntil(() -> presets.getAdapter().getItemCount() == 4);
        // Row 1 is the preset worth 10.00, the amount the final toast reports.
        click(laidOutRow(presets, 1).findViewById(R.id.activity_reward_mony));
        // The result 0 is set before the pay button is clicked, so the WeChat answer delivered
        // below carries it.
        WXAPIFactory.setPayResultForTest(0);
        click(again.findViewById(R.id.pay_class_ok));
        ActivityController<WXPayEntryActivity> wechat = nextController(WXPayEntryActivity.class);
        PaymentTest.weChatAnswers(wechat);
        waitUntil(() -> wechat.get().isFinishing());
        comeBack(detail);
        // After the reload, selected marks the tip as paid, and a second tap only toasts the
        // amount already given.
        waitUntil(() -> detail.get().findViewById(R.id.confirm_order_ds).isSelected());
        click(detail.get().findViewById(R.id.confirm_order_ds));
        assertEquals("您已给王导导游打赏10.00元，我们会继续努力的！", lastToast());
    }
}
