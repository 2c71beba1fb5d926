/*
 * Checks the inn tab of the orders screen, the order detail screen and an older host activity
 * against orders put with innOrder. Each tab is a fragment whose int argument data holds the
 * ho_state it lists. list and find locate a tab's RecyclerView by that argument once the ViewPager
 * has created the tab. The tests cover paging, the row actions (pay, reserve, appraise), the
 * detail buttons each state offers, and the same lists in the older host.
 */
package com.obbero.travelcompanionyouke.innorder;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.appraise.AppOrderActivity;
import com.obbero.travelcompanionyouke.activity.appraise.TsOrderActivity;
import com.obbero.travelcompanionyouke.activity.map.MapActivity;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.order.HotelFragment;
import com.obbero.travelcompanionyouke.order.HotelOrderDetailActivity;
import com.obbero.travelcompanionyouke.order.MyHotelOrderActivity;
import com.obbero.travelcompanionyouke.order.OrderActivity;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;

import org.junit.Test;

public class InnOrdersTest extends InnTest {

    @Test
    public void innTabListsTheOrdersByStatePageByPage() throws Exception {
        UserBean user = guest();
        // Eleven state 5 orders plus the three below make fourteen. The all tab first counts 11
        // rows and reaches fourteen after a scroll.
        for (int i = 0; i < 11; i++) {
            innOrder(user, String.valueOf(5001 + i), "5", "2", 3, 1);
        }
        // 5020 is pay-at-inn and awaiting reservation. 5021 is pay-online over two nights at
        // 536.00. 5022 began three days ago with state 9 and belongs to the appraise tab.
        innOrder(user, "5020", "1", "2", 3, 1);
        innOrder(user, "5021", "1", "1", 3, 2);
        innOrder(user, "5022", "9", "1", -3, 1);
        OrderActivity orders = start(OrderActivity.class);
        // The inn button puts a HotelFragment into the content container, and its tabs are that
        // fragment's child fragments.
        click(orders.findViewById(R.id.hotel_order));
        HotelFragment inns = (HotelFragment) orders.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView all = list(inns, 0);
        waitUntil(() -> all.getAdapter().getItemCount() == 11);
        View first = all.getChildAt(0);
        assertEquals("城墙小院", text(first, R.id.order_item_name));
        assertEquals("待评价", text(first, R.id.order_item_state));
        // After scrolling to position 10, the count rises to 14, matching the number of stored
        // orders.
        all.scrollToPosition(10);
        waitUntil(() -> all.getAdapter().getItemCount() == 14);

        RecyclerView unpaid = list(inns, 1);
        waitUntil(() -> unpaid.getAdapter().getItemCount() == 2);
        // In the unpaid tab, the online order 5021 comes first and the pay-at-inn order 5020
        // second, as the asserts below expect.
        View online = unpaid.getChildAt(0), atInn = unpaid.getChildAt(1);
        assertEquals("待付款", text(online, R.id.order_item_state));
        assertEquals("¥536.00", text(online, R.id.order_item_price));
        // The pay button hands type 2, the order id and the amount to the payment screen as string
        // extras.
        click(online.findViewById(R.id.order_item_send));
        Intent pay = nextIntent(WXPayEntryActivity.class);
        assertEquals("2", pay.getStringExtra("type"));
        assertEquals("5021", pay.getStringExtra("o_id"));
        assertEquals("536.00", pay.getStringExtra("o_mony"));
        assertEquals("待预定", text(atInn, R.id.order_item_state));
        assertEquals("到店预定", text(atInn, R.id.order_item_pj));
        // Reserving the pay-at-inn order from its row removes it from the unpaid tab, leaving one
        // row.
        click(atInn.findViewById(R.id.order_item_pj));
        waitUntil(() -> unpaid.getAdapter().getItemCount() == 1);
        assertEquals("预定成功", lastToast());

        ((ViewPager) inns.getView().findViewById(R.id.viewPager)).setCurrentItem(4);
        idle();
        RecyclerView toAppraise = list(inns, 9);
        waitUntil(() -> toAppraise.getAdapter().getItemCount() == 1);
        // The appraise button passes the order id as data and 2 as text.
        click(toAppraise.getChildAt(0).findViewById(R.id.order_item_pj));
        AppOrderActivity appraise = next(AppOrderActivity.class);
        assertEquals("5022", appraise.getIntent().getStringExtra("data"));
        assertEquals("2", appraise.getIntent().getStringExtra("text"));
        ((EditText) appraise.findViewById(R.id.appraise_et)).setText("院子安静，早餐很好吃。");
        click(appraise.findViewById(R.id.appraise_send));
        waitUntil(appraise::isFinishing);
        assertEquals("评论成功", lastToast());
        // Tapping the row itself opens the detail screen, where the main button is the appraise
        // action.
        click(toAppraise.getChildAt(0));
        HotelOrderDetailActivity detail = next(HotelOrderDetailActivity.class);
        waitUntil(() -> "待评价".equals(text(detail, R.id.order_state)));
        assertEquals("评价", text(detail, R.id.confirm_order_send));
    }

    @Test
    public void orderDetailOffersWhatItsStateAllows() throws Exception {
        UserBean user = guest();
        // 5031 began yesterday for three nights with state 4. 5033 has state 3, and 5034 has state
        // 1 with online pay.
        innOrder(user, "5031", "4", "1", -1, 3);
        innOrder(user, "5033", "3", "1", 3, 1);
        innOrder(user, "5034", "1", "1", 3, 1);
        HotelOrderDetailActivity staying = detail("5031", "服务中");
        assertEquals("投诉", text(staying, R.id.confirm_order_cancel));
        click(staying.findViewById(R.id.confirm_order_cancel));
        TsOrderActivity complain = next(TsOrderActivity.class);
        assertEquals("5031", complain.getIntent().getStringExtra("data"));
        assertEquals("城墙小院", complain.getIntent().getStringExtra("name"));
        // The inn is called with ACTION_CALL on a tel: uri built from the stored telephone.
        click(staying.findViewById(R.id.ht_phone_dt));
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02988880001", call.getDataString());
        click(staying.findViewById(R.id.hr_order_locat));
        Intent map = nextIntent(MapActivity.class);
        assertEquals("34.2610", map.getStringExtra("lat"));

        HotelOrderDetailActivity unpaid = detail("5034", "待付款");
        click(unpaid.findViewById(R.id.confirm_order_send));
        WXPayEntryActivity pay = next(WXPayEntryActivity.class);
        assertEquals("订单总额：¥268.00元", text(pay, R.id.tv_pay_mony));

        HotelOrderDetailActivity cancelled = detail("5033", "已取消");
        assertEquals("删除订单", text(cancelled, R.id.confirm_order_cancel));
        // Deleting finishes the detail screen. Opening the same id again finds no order and shows
        // that toast.
        click(cancelled.findViewById(R.id.confirm_order_cancel));
        waitUntil(cancelled::isFinishing);
        assertEquals("订单删除成功", lastToast());
        HotelOrderDetailActivity.start(caller(), "5033");
        next(HotelOrderDetailActivity.class);
        waitUntil(() -> "订单不存在".equals(lastToast()));
    }

    @Test
    public void olderHostShowsTheSameLists() throws Exception {
        UserBean user = guest();
        innOrder(user, "5041", "5", "2", 3, 1);
        // The older host keeps the tab fragments in its own fragment manager, so list is called on
        // that manager directly. State 5 shows as 已预定 there, and the guide view is hidden.
        MyHotelOrderActivity host = start(MyHotelOrderActivity.class);
        RecyclerView all = list(host.getSupportFragmentManager(), 0);
        waitUntil(() -> all.getAdapter().getItemCount() == 1);
        assertEquals("已预定", text(all.getChildAt(0), R.id.order_item_state));
        assertEquals(View.GONE, host.findViewById(R.id.hotel_guide).getVisibility());
    }

    /**
     * Opens the detail screen for one order id and returns it only after its state text equals the
     * expected one, so callers get a loaded screen.
     */
    private static HotelOrderDetailActivity detail(String id, String state) throws Exception {
        HotelOrderDetailActivity.start(caller(), id);
        HotelOrderDetailActivity detail = next(HotelOrderDetailActivity.class);
        waitUntil(() -> state.equals(text(detail, R.id.order_state)));
        return detail;
    }

    /** The order list of the tab of that ho_state in the inn order tabs. */
    private static RecyclerView list(HotelFragment tabs, int state) throws Exception {
        return list(tabs.getChildFragmentManager(), state);
    }

    /**
     * ViewPager creates tab fragments and their views on demand, so this waits until the fragment
     * for the state exists and has a view. find runs afresh on each check because the fragment
     * list changes.
     */
    private static RecyclerView list(FragmentManager fragments, int state) throws Exception {
        waitUntil(() -> find(fragments, state) != null && find(fragments, state).getView() != null);
        return find(fragments, state).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Returns the first fragment whose data argument equals state, or null. Fragments without
     * arguments are skipped. A missing key reads as -1, so such a fragment never matches a
     * non-negative state.
     */
    private static Fragment find(FragmentManager fragments, int state) {
        for (Fragment f : fragments.getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("data", -1) == state) {
                return f;
            }
        }
        return null;
    }
}
