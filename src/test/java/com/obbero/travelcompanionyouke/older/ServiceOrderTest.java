/*
 * Tests reserving a guide's service, sending a custom order to a guide and managing the tourist's
 * service orders across their state tabs. Reservation and custom order forms are driven with date
 * and number pickers borrowed from FindGuideTest, then the stored server order is checked. For the
 * orders list, rows are seeded on the server with chosen states and start days, and each detail
 * screen's main button is pressed to move the order to its next state. The tab helper switches the
 * ViewPager and returns the shown page's list, which later assertions poll because loading is
 * asynchronous.
 */
package com.obbero.travelcompanionyouke.older;

import static com.obbero.travelcompanionyouke.older.FindGuideTest.answered;
import static com.obbero.travelcompanionyouke.older.FindGuideTest.freeDay;
import static com.obbero.travelcompanionyouke.older.FindGuideTest.open;
import static com.obbero.travelcompanionyouke.older.FindGuideTest.pick;
import static com.obbero.travelcompanionyouke.older.FindGuideTest.pickDay;
import static com.obbero.travelcompanionyouke.older.FindGuideTest.seconds;
import static com.obbero.travelcompanionyouke.older.FindGuideTest.thisYear;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.findguide.FindTaOrder;
import com.obbero.travelcompanionyouke.findguide.GuideDetail2Activity2;
import com.obbero.travelcompanionyouke.findguide.ServicereserveActivity;
import com.obbero.travelcompanionyouke.mine.CommentActivity;
import com.obbero.travelcompanionyouke.mine.serviceorder.MyServiceActivity;
import com.obbero.travelcompanionyouke.mine.serviceorder.ServiceOrderDetailActivity;
import com.obbero.travelcompanionyouke.model.OrderBean;
import com.obbero.travelcompanionyouke.model.UserBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Map;

/** Reserving a guide's service, a custom order to a guide, my service orders. */
public class ServiceOrderTest extends AppTest {

    /** The list of a state tab of my service orders, once it is shown. */
    static RecyclerView tab(MyServiceActivity orders, int position) throws Exception {
        // Switching the page and idling lets the tab's fragment create its view and start loading
        // before its list is read.
        ViewPager pages = orders.findViewById(R.id.viewPager);
        pages.setCurrentItem(position);
        idle();
        // The adapter is asked for the fragment at the position, and its view holds the list for
        // that state.
        View page = ((Fragment) pages.getAdapter().instantiateItem(pages, position)).getView();
        return page.findViewById(R.id.recyclerView);
    }

    /** The order stored for the tourist, as the last one added. */
    private static Map<String, Object> stored(UserBean me) throws Exception {
        // Lookup by tourist id returns the order the screen just stored, or null when nothing was
        // booked.
        return serverRow("service_orders", "so_tourist_id", me.tm_id);
    }

    @Test
    public void reservingAServiceStoresTheOrderAndListsIt() throws Exception {
        UserBean me = login("13800000031", "预订者");
        GuideDetail2Activity2 guide = open(GuideDetail2Activity2.class, "2");
        // Reserving reads both the detail and the services, so the test waits for both replies
        // whatever their order.
        answered(); // the guide's detail and services come in any order; reserving reads both
        click(laidOutRow(guide.findViewById(R.id.recyclerView1), 0).findViewById(R.id.tv_yuding));
        ServicereserveActivity reserve = next(ServicereserveActivity.class);
        assertEquals("服务标题：回民街美食半日游", text(reserve, R.id.tv_titlee));
        assertEquals("服务城市：西安市", text(reserve, R.id.tv_city));

        click(reserve.findViewById(R.id.btn_two));
        // Submitting without dates is refused before any order is sent.
        assertEquals("请选择开始时间", lastToast());
        LocalDate day = freeDay();
        click(reserve.findViewById(R.id.tv_starttime));
        pickDay(day);
        click(reserve.findViewById(R.id.tv_endtime));
        pickDay(day);
        click(reserve.findViewById(R.id.tv_num));
        pick(2);
        // After pick(2) the field shows three tourists, the count the price below is based on.
        assertEquals("游客人数：3", text(reserve, R.id.tv_num));
        click(reserve.findViewById(R.id.btn_two));
        if (!day.isAfter(LocalDate.now())) { // the year's last day: the day is refused, nothing is booked
            assertEquals("请选择开始时间", lastToast());
            assertNull(stored(me));
            return;
        }

        // A successful reservation opens the service orders list.
        MyServiceActivity orders = next(MyServiceActivity.class);
        Map<String, Object> o = stored(me);
        assertEquals("180.00", o.get("so_price")); // 150 for two, 30 for the third
        // The stored start time is the picked day in seconds as seconds(day) computes it.
        assertEquals(seconds(day), o.get("so_order_start_datetime"));
        RecyclerView all = tab(orders, 0);
        waitUntil(() -> count(all) == 1);
        assertEquals("回民街美食半日游", text(row(all, 0), R.id.tv_type));
        // A new order shows as waiting for confirmation with its tourist count.
        assertEquals("待确认", text(row(all, 0), R.id.tv_state));
        assertEquals("(共3人)", text(row(all, 0), R.id.tv_num));
    }

    @Test
    public void customOrderToAGuideChecksTheFormAndIsStored() throws Exception {
        UserBean me = login("13800000032", "定制者");
        FindTaOrder form = open(FindTaOrder.class, "3"); // as 找TA下单 on 赵导's page opens it
        click(form.findViewById(R.id.btn_search));
        // Submitting an empty form reports the missing description first.
        assertEquals("请填写详细说明", lastToast());
        LocalDate start = thisYear(LocalDate.now().plusDays(2));
        click(form.findViewById(R.id.tv_datestart));
        pickDay(start);
        click(form.findViewById(R.id.tv_dateend));
        // An end day before the start is refused and the picker stays, so the next pickDay can
        // choose a valid day.
        pickDay(start.minusDays(1));
        // in a year's last two days the day before the start is no longer offered
        assertEquals(start.minusDays(1).isAfter(LocalDate.now()) ? "结束时间不能小于开始时间" : "不能选择过期时间", lastToast());
        pickDay(start);
        click(form.findViewById(R.id.tv_num));
        pick(3);
        ((EditText) form.findViewById(R.id.et_money)).setText("600");
        click(form.findViewById(R.id.btn_search));
        // With dates, people and money filled, the missing description still blocks sending.
        assertEquals("请填写详细说明", lastToast());
        ((EditText) form.findViewById(R.id.et_tro)).setText("想看故宫和景山");
        click(form.findViewById(R.id.btn_search));
        if (!start.isAfter(LocalDate.now())) { // the year's last day: both days are refused, nothing is sent
            assertEquals("请选择结束时间", lastToast());
            assertNull(stored(me));
            return;
        }

        next(MyServiceActivity.class);
        // A stored custom order gets the fixed title, the price formatted with two decimals, one
        // day for equal start and end, four people, and the guide's name from the id the form was
        // opened with.
        assertEquals("成功发布", lastToast());
        Map<String, Object> o = stored(me);
        assertEquals("定制服务", o.get("so_service_title"));
        assertEquals("600.00", o.get("so_price"));
        assertEquals("1", o.get("so_total_day"));
        assertEquals("4", o.get("so_perople_num"));
        assertEquals("赵导", o.get("so_guide_name"));
    }

    /** An order of the tourist with 王导, in the state, from the day given. */
    private static void order(UserBean me, String id, String state, LocalDate start) throws Exception {
        // Each order's add time equals its id, so higher ids count as newer and list first; start
        // and end are the same given day.
        server("put", "service_orders", "{\"so_id\": \"" + id + "\", \"so_order_no\": \"SO" + id + "\", \"so_tourist_id\": \"" + me.tm_id + "\","
                + " \"so_tourist_nickname\": \"" + me.tm_nickname + "\", \"so_guide_id\": \"1\", \"so_guide_name\": \"王导\","
                + " \"so_guide_phone\": \"13900000001\", \"so_guide_head_pic_url\": \"\", \"so_service_title\": \"古城一日游" + id + "\","
                + " \"so_service_head_pic\": \"\", \"so_add_datetime\": \"" + id + "\", \"so_order_start_datetime\": \"" + seconds(start) + "\","
                + " \"so_order_end_datetime\": \"" + seconds(start) + "\", \"so_total_day\": \"1\", \"so_perople_num\": \"2\","
                + " \"so_price\": \"400.00\", \"so_state\": \"" + state + "\", \"so_cancle_reason\": \"\", \"so_is_delete\": \"0\"}");
    }

    /**
     * Opens the row's detail and waits until its main button shows the expected label, which tells
     * the order has loaded.
     */
    private static ServiceOrderDetailActivity detail(RecyclerView list, int position, String button) throws Exception {
        click(row(list, position));
        ServiceOrderDetailActivity detail = next(ServiceOrderDetailActivity.class);
        waitUntil(() -> button.equals(text(detail, R.id.btn_one)));
        return detail;
    }

    private static String state(String id) throws Exception {
        return (String) serverRow("service_orders", "so_id", id).get("so_state");
    }

    @Test
    public void myServiceOrdersByStateAndTheirDetails() throws Exception {
        UserBean me = login("13800000033", "小王");
        // Orders 901 and 902 share state "2" and fall in the third tab; 904 in state "9" is the
        // only one in the fourth.
        order(me, "901", "2", LocalDate.now()); // its day has come: it can start
        order(me, "902", "2", LocalDate.now().plusDays(3)); // not yet: it can be cancelled
        order(me, "903", "8", LocalDate.now().minusDays(3));
        order(me, "904", "9", LocalDate.now().minusDays(1)); // the guide asks to confirm the end
        MyServiceActivity orders = start(MyServiceActivity.class);
        assertEquals("服务中", ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(3).getText());
        RecyclerView all = tab(orders, 0);
        waitUntil(() -> count(all) == 4);
        // Add times make 904 the newest, so it heads the first tab of all four orders.
        assertEquals("古城一日游904", text(row(all, 0), R.id.tv_type)); // the latest first
        RecyclerView serving = tab(orders, 3);
        waitUntil(() -> count(serving) == 1);
        RecyclerView toServe = tab(orders, 2);
        // In this tab 902 is newer than 901, so 902 is row 0 and 901 row 1.
        waitUntil(() -> count(toServe) == 2);

        ServiceOrderDetailActivity started = detail(toServe, 1, "开始服务"); // 901
        click(started.findViewById(R.id.iv_callphone));
        // The call icon dials the guide's phone stored on the order.
        assertEquals("tel:13900000001", nextIntent().getDataString());
        click(started.findViewById(R.id.btn_sendmsg));
        assertEquals("hxyoubgm1", nextIntent(ChatActivity.class).getStringExtra("userId"));
        click(started.findViewById(R.id.btn_one));
        waitUntil(() -> "位置共享".equals(text(started, R.id.btn_one)));
        // Starting service moves the order to state "4" and the button turns into location
        // sharing.
        assertEquals("4", state("901"));

        ServiceOrderDetailActivity cancelled = detail(toServe, 0, "退订"); // 902
        click(cancelled.findViewById(R.id.btn_one));
        // The reason field's root view is the dialog content, where the cancel button lives too.
        View reason = ShadowDialog.getLatestDialog().findViewById(R.id.et_reason).getRootView();
        click(reason.findViewById(R.id.tv_cancelservice));
        // Cancelling without a reason is refused with a toast.
        assertEquals("请输入取消原因", lastToast());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("行程有变");
        click(reason.findViewById(R.id.tv_cancelservice));
        waitUntil(() -> "已取消".equals(text(cancelled, R.id.tv_one)));
        // The typed reason is saved on the server row with the cancellation.
        assertEquals("行程有变", serverRow("service_orders", "so_id", "902").get("so_cancle_reason"));

        ServiceOrderDetailActivity finished = detail(serving, 0, "确认完成"); // 904
        click(finished.findViewById(R.id.btn_one));
        waitUntil(() -> "评价".equals(text(finished, R.id.btn_one)));
        // Confirming completion moves 904 to state "5" and the button turns into appraisal.
        assertEquals("5", state("904"));
        click(finished.findViewById(R.id.btn_one));
        android.content.Intent appraise = nextIntent(CommentActivity.class);
        assertEquals("904", ((OrderBean) appraise.getParcelableExtra("data")).so_id);
        // The appraisal screen gets the whole order as a parcelable and 1 as its second extra.
        assertEquals(1, appraise.getIntExtra("datatwo", 0));

        RecyclerView again = tab(orders, 0); // back on the first tab: loaded anew
        // Reloaded in time order the rows are 904, 903, 902, 901, and 903 in state "8" shows as
        // cancelled at row 1.
        waitUntil(() -> count(again) == 4 && "已取消".equals(text(row(again, 1), R.id.tv_state)));
        View deletable = row(again, 1); // 903
        assertEquals(View.VISIBLE, deletable.findViewById(R.id.tv_delete).getVisibility());
        click(deletable.findViewById(R.id.tv_delete));
        // Deletion goes through a SweetAlert confirm dialog, whose confirm button id comes from
        // that library's resources.
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        waitUntil(() -> count(again) == 3);
        // Deleting only flags the order on the server with so_is_delete "1"; the row stays stored
        // while the list drops it.
        assertEquals("1", serverRow("service_orders", "so_id", "903").get("so_is_delete"));
    }
}
