/*
 * Drives the My orders screen end to end. Each test logs a user in, stores orders for them,
 * reaches OrderActivity by tapping the main screen's side menu entry, and reads the rows of one
 * state tab's RecyclerView. openMyOrders and tab are shared helpers, and tab must run on the
 * activity that openMyOrders returned, since it pages that activity's ViewPager. The guide-order
 * test checks paging, the buttons each state shows and where each button leads. The ticket test
 * checks the ticket fields of a row and the ticket detail screen.
 */
package com.obbero.travelcompanionyouke.order;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.activity.appraise.AppOrderActivity;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.order.ticket.TicketOrDetailActivity;
import com.obbero.travelcompanionyouke.wxapi.WXPayEntryActivity;

import org.junit.Test;

public class MyOrdersTest extends OrderTestBase {

    /** The side menu's order entry (a touch, as the menu handles it) opens My orders. */
    static OrderActivity openMyOrders() throws Exception {
        // Must run before start(), so the flag is already false when MainActivity is created.
        UserInfoBean.getInstance().setFirst(false);
        MainActivity main = start(MainActivity.class);
        View entry = main.findViewById(R.id.order);
        // A DOWN at (1,1) and an UP 10 ms later at the same point make one tap that goes through
        // the view's touch handling, which performClick would skip.
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        return next(OrderActivity.class);
    }

    /** The list of a state tab of the guide orders. */
    static RecyclerView tab(OrderActivity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        // idle() runs the pending main-looper work, so the selected page is laid out before its
        // list is read.
        idle();
        // The list is taken from the view of the fragment that getItem(index) returns, so this
        // only works if that is the fragment the pager shows.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void myOrdersListByStateAndPageWithTheirActions() throws Exception {
        UserBean user = login("13800000001", "小游");
        // There are twelve orders in all: 3001 in state 9, 3002 in state 1, and ten in state 5
        // from the loop (i from 3 to 12 gives 3003..3012). That is two more than a first page of
        // 10.
        putOrder(user, "3001", "3", "9");
        putOrder(user, "3002", "1", "1");
        for (int i = 3; i <= 12; i++) {
            putOrder(user, String.valueOf(3000 + i), "3", "5");
        }
        OrderActivity orders = openMyOrders();
        RecyclerView all = tab(orders, 0);
        waitUntil(() -> all.getAdapter().getItemCount() == 11); // a page of 10 and the loading row
        // Laying out the loading row at position 10 asks for the next page. The count then becomes
        // 12: ten rows plus the two left over, with the loading row gone.
        laidOutRow(all, 10);
        waitUntil(() -> all.getAdapter().getItemCount() == 12);
        // Rows 10 and 11 hold 3002 and 3001, as the pay and detail screens confirm below, so the
        // list runs in reverse order of insertion.
        View unpaid = laidOutRow(all, 10), toReview = laidOutRow(all, 11);
        assertEquals("待付款", text(unpaid, R.id.order_item_state));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.order_item_send).getVisibility());
        assertEquals(View.VISIBLE, toReview.findViewById(R.id.order_item_pj).getVisibility());
        // Row 0 is 3012, a state-5 order, and its whole button bar is hidden.
        assertEquals(View.GONE, laidOutRow(all, 0).findViewById(R.id.order_item_btn).getVisibility());

        click(laidOutRow(all, 10).findViewById(R.id.order_item_send));
        WXPayEntryActivity pay = next(WXPayEntryActivity.class);
        // The order number is GO followed by the id, as putOrder builds it.
        assertEquals("订单编号：GO3002", text(pay, R.id.pay_orderbh));
        click(laidOutRow(all, 11).findViewById(R.id.order_item_pj));
        next(AppOrderActivity.class);
        // Tapping the row itself opens the guide-order detail, which loads asynchronously; hence
        // the wait on its order number.
        click(laidOutRow(all, 11));
        MyOrderDetailActivity detail = next(MyOrderDetailActivity.class);
        waitUntil(() -> text(detail, R.id.or_dt_ornum).equals("订单编号：GO3001"));

        // Tab 1 holds only the one order in state 1, so its list has a single row and no loading
        // row.
        RecyclerView toPay = tab(orders, 1);
        waitUntil(() -> toPay.getAdapter().getItemCount() == 1 && text(laidOutRow(toPay, 0), R.id.order_item_state).equals("待付款"));
    }

    @Test
    public void ticketOrdersListInMyOrdersAndOpenTheirDetail() throws Exception {
        UserBean user = login("13800000001", "小游");
        // Order type 5 in state 1 is listed as a ticket row: the tour name, the ticket type and
        // o_qgp_gather_site take the places of the guide fields.
        putTicketOrder(user, "4001", "1");
        OrderActivity orders = openMyOrders();
        RecyclerView all = tab(orders, 0);
        waitUntil(() -> all.getAdapter().getItemCount() == 1 && text(laidOutRow(all, 0), R.id.order_item_name).equals("大雁塔深度讲解"));
        View ticket = laidOutRow(all, 0);
        assertEquals("学生票", text(ticket, R.id.order_item_ge));
        assertEquals("大雁塔北广场", text(ticket, R.id.order_item_date));
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.order_item_tkll).getVisibility());
        click(ticket);
        // Ticket rows open TicketOrDetailActivity rather than MyOrderDetailActivity.
        TicketOrDetailActivity detail = next(TicketOrDetailActivity.class);
        waitUntil(() -> text(detail, R.id.or_dt_state).equals("订单状态：待付款"));
    }
}
