/*
 * Tests booking a guide or a commentator, confirming an order with insured travellers, and
 * refusing bad input before sending. pickTime fills the popup date picker field by field and
 * addTraveller goes through the add screen and back to the traveller list. The booking form leads
 * to the confirm screen, whose insurance choice goes through the traveller list and comes back as
 * an activity result before payment opens. Activities are opened through helpers of OrderTestBase
 * that return controllers, so a test can resume a screen after another one finishes.
 */
package com.obbero.travelcompanionyouke.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ToggleButton;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.appraise.AppOrderActivity;
import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.activity.trip.TripAddActivity;
import com.obbero.travelcompanionyouke.activity.trip.TripUserActivity;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/**
 * Order screen tests sharing login, order seeding and activity navigation helpers from
 * OrderTestBase.
 */
public class GuideBookingTest extends OrderTestBase {

    /** Picks a day and time on the date picker the field opens (today plus the days, at the hour). */
    static void pickTime(View field, int days, int hour) {
        click(field);
        // The popup's content holds a button bar at child 0 and the row of number pickers at child
        // 1.
        ViewGroup content = (ViewGroup) shadowOf(app()).getLatestPopupWindow().getContentView();
        ViewGroup bar = (ViewGroup) content.getChildAt(0), pickers = (ViewGroup) content.getChildAt(1);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // Calendar months start at zero, so one is added; the five pickers take year, month, day,
        // hour and minute 0, in that order.
        int[] values = {day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), hour, 0};
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) pickers.getChildAt(i)).setValue(values[i]);
        }
        // The bar's third child is clicked only after every picker holds its value, so it takes
        // the full date and hour.
        click(bar.getChildAt(2));
    }

    @Test
    public void bookingAGuideOrACommentatorOpensTheNewOrderToConfirm() throws Exception {
        login("13800000001", "小游");
        GmDetailActivity guide = open(GmDetailActivity.class, "data", "1", "type", "1").get();
        click(guide.findViewById(R.id.gm_jd));
        CmOrderActivity form = next(CmOrderActivity.class);
        // The price arrives from the server, so the form is polled until it ends with 300 before
        // the rest is filled.
        waitUntil(() -> text(form, R.id.cm_order_price).endsWith("300"));
        assertEquals("城市：西安市", text(form, R.id.cm_order_city));
        click(form.findViewById(R.id.user_xz));
        next(WebActivity.class);
        // Start two days ahead at 8 and end three days ahead at 18 span two days, which the
        // confirm price doubles.
        pickTime(form.findViewById(R.id.cm_order_startTime), 2, 8);
        pickTime(form.findViewById(R.id.cm_order_endTime), 3, 18);
        // One press of the add button raises the travellers from one to two.
        click(form.findViewById(R.id.cm_order_numBtnAdd));
        ((EditText) form.findViewById(R.id.cm_order_content)).setText("想看城墙");
        click(form.findViewById(R.id.cm_order_ok));
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        waitUntil(() -> text(confirm, R.id.confirm_order_name).equals("王导"));
        assertEquals("订单状态：待付款", text(confirm, R.id.confirm_order_state));
        assertEquals("出行人数：2人", text(confirm, R.id.confirm_order_num));
        assertEquals("特别需求：想看城墙", text(confirm, R.id.confirm_order_content));
        assertEquals("¥600.00", text(confirm, R.id.confirm_order_price)); // two days at 300
        assertTrue(text(confirm, R.id.confirm_order_endtime).endsWith(" 18:00"));

        GmDetailActivity commentator = open(GmDetailActivity.class, "data", "1", "type", "2").get();
        click(commentator.findViewById(R.id.gm_jd));
        CmOrderActivity scenicForm = next(CmOrderActivity.class);
        // With type "2" the form shows the scenic spot and fills the phone from the logged-in
        // user.
        waitUntil(() -> text(scenicForm, R.id.cm_order_name).equals("景区：大雁塔"));
        assertEquals("13800000001", text(scenicForm, R.id.cm_order_phone));
        click(scenicForm.findViewById(R.id.cm_order_ok));
        ConfirmOrderActivity scenicOrder = next(ConfirmOrderActivity.class);
        waitUntil(() -> text(scenicOrder, R.id.confirm_order_name).equals("陈讲解"));
        assertEquals("景区：大雁塔", text(scenicOrder, R.id.confirm_order_sc));
        assertEquals("¥120.00", text(scenicOrder, R.id.confirm_order_price));
    }

    /** Adds a traveller on the add screen the list opened, and comes back to the list. */
    static void addTraveller(ActivityController<TripUserActivity> list, String name, String idCard) throws Exception {
        click(list.get().findViewById(R.id.trip_addBtn));
        TripAddActivity add = next(TripAddActivity.class);
        ((EditText) add.findViewById(R.id.trip_etname)).setText(name);
        ((EditText) add.findViewById(R.id.trip_idcard)).setText(idCard);
        click(add.findViewById(R.id.tripBtn));
        // The add screen finishes once the traveller is saved; comeBack then resumes the list so
        // it reloads.
        waitUntil(add::isFinishing);
        comeBack(list);
    }

    @Test
    public void confirmingInsuresTheChosenTravellersThenPays() throws Exception {
        UserBean user = login("13800000001", "小游");
        putOrder(user, "2001", "1", "1");
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, "data", "2001", "type", "3").get();
        waitUntil(() -> text(confirm, R.id.confirm_order_state).equals("订单状态：待付款"));
        ((ToggleButton) confirm.findViewById(R.id.tb_button)).setChecked(true);
        click(confirm.findViewById(R.id.confirm_order_send));
        // With insurance switched on, sending without a chosen traveller is refused.
        assertEquals("请选择保险人", lastToast());

        click(confirm.findViewById(R.id.confirm_order_bxll));
        ActivityController<TripUserActivity> list = nextController(TripUserActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        addTraveller(list, "张三", "11010519491231002X");
        addTraveller(list, "李四", "610101199003074571");
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Deleting the first row leaves one traveller; resuming the list reloads it from the
        // server to prove the delete was stored.
        click(laidOutRow(rows, 0).findViewById(R.id.tv_delete));
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        comeBack(list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && text(laidOutRow(rows, 0), R.id.trip_name).equals("李四"));
        click(laidOutRow(rows, 0).findViewById(R.id.trip_select));
        click(list.get().findViewById(R.id.trip_sendBtn));
        // returnResult hands the list's result to the confirm screen, which then counts one
        // insured traveller.
        returnResult(list.get(), confirm);
        assertEquals("1人保险", text(confirm, R.id.confirm_order_tbnum));

        click(confirm.findViewById(R.id.confirm_order_send));
        WXPayEntryActivity pay = next(WXPayEntryActivity.class);
        // Payment opens with the order number built from the order id.
        assertEquals("订单编号：GO2001", text(pay, R.id.pay_orderbh));
    }

    @Test
    public void aShortAppraisalAndAWrongIdCardAreRefusedBeforeSending() throws Exception {
        UserBean user = login("13800000001", "小游");
        putOrder(user, "2001", "3", "9");
        AppOrderActivity appraise = open(AppOrderActivity.class, "data", "2001", "type", "cm", "text", "1").get();
        ((EditText) appraise.findViewById(R.id.appraise_et)).setText("还不错");
        click(appraise.findViewById(R.id.appraise_send));
        // An appraisal shorter than eight characters is refused and the screen stays open.
        assertEquals("请输入至少8字评论", lastToast());
        assertFalse(appraise.isFinishing());

        ActivityController<TripUserActivity> list = open(TripUserActivity.class, "type", "1", "data", "");
        click(list.get().findViewById(R.id.trip_add));
        TripAddActivity add = next(TripAddActivity.class);
        ((EditText) add.findViewById(R.id.trip_etname)).setText("张三");
        ((EditText) add.findViewById(R.id.trip_idcard)).setText("110105194912310021");
        click(add.findViewById(R.id.tripBtn));
        // An invalid ID card is refused by the add screen, which stays open and stores nothing.
        assertEquals("身份证无效，不是合法的身份证号码", lastToast());
        assertFalse(add.isFinishing());
        comeBack(list);
        RecyclerView rows = list.get().findViewById(R.id.recyclerView);
        // The resumed list has no rows, showing the refused traveller never reached the server.
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
