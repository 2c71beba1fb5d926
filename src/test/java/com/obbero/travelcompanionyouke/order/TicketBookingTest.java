/*
 * Books ticket orders on TicketCmActivity, reached through openForm from a tour's detail screen.
 * The main path picks a session in the calendar screen, whose choice returnResult hands back. It
 * then picks a ticket type, adds one traveller by hand and one from the saved list, removes one,
 * validates a team code for a discount and submits, landing on TicketOrDetailActivity. The refusal
 * test shows an invalid code leaving the price as it was, and a tour without sessions refusing
 * both session choice and submission. The form's price is the traveller count times the ticket
 * price, less any discount.
 */
package com.obbero.travelcompanionyouke.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.ticket.TicketCalendarViewActivity;
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideDetailActivity;
import com.obbero.travelcompanionyouke.activity.trip.TripUserActivity;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.order.ticket.TicketCmActivity;
import com.obbero.travelcompanionyouke.order.ticket.TicketOrDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class TicketBookingTest extends OrderTestBase {

    /** The tour's detail screen "book" opens the order form; it waits for the ticket types. */
    static TicketCmActivity openForm(String qgpId) throws Exception {
        // The tour screen counts as loaded once its price text is filled.
        TicketGuideDetailActivity tour = open(TicketGuideDetailActivity.class, "data", qgpId, "type", "1", "list", "1").get();
        waitUntil(() -> !text(tour, R.id.tk_price).isEmpty());
        click(tour.findViewById(R.id.yd_ok));
        TicketCmActivity form = next(TicketCmActivity.class);
        RecyclerView types = form.findViewById(R.id.recyclerView);
        waitUntil(() -> types.getAdapter().getItemCount() > 0);
        // The form is returned only after the first ticket-type row is laid out.
        laidOutRow(types, 0);
        return form;
    }

    static void addTraveller(TicketCmActivity form, String name, String idCard) {
        ((EditText) form.findViewById(R.id.tk_addname)).setText(name);
        ((EditText) form.findViewById(R.id.tk_addcard)).setText(idCard);
        click(form.findViewById(R.id.tk_add));
    }

    @Test
    public void bookingATicketForASessionWithTravellersAndATeamCode() throws Exception {
        UserBean user = login("13800000001", "小游");
        // A saved traveller of this user. The picker later lists two people: this one and the
        // traveller typed in by hand.
        server("put", "trip_users", "{\"tp_id\":\"51\",\"tm_id\":\"" + user.tm_id + "\",\"tp_protect_name\":\"李四\",\"tp_papers_number\":\"610101199003074571\"}");
        TicketCmActivity form = openForm("1");
        assertEquals("刘老师", text(form, R.id.tk_orname));
        // tk_orcctv opens the calendar and afterwards shows the chosen session.
        click(form.findViewById(R.id.tk_orcctv));
        ActivityController<TicketCalendarViewActivity> calendar = nextController(TicketCalendarViewActivity.class);
        RecyclerView sessions = calendar.get().findViewById(R.id.tk_calendar_rv);
        waitUntil(() -> sessions.getAdapter().getItemCount() > 0);
        laidOutRow(sessions, 0);
        click(calendar.get().findViewById(R.id.tk_calendar_ok));
        // The calendar was started for a result; returnResult delivers the chosen session to the
        // form.
        returnResult(calendar.get(), form);
        assertTrue(text(form, R.id.tk_orcctv).startsWith("上午场"));
        waitUntil(() -> form.progressDialog == null); // the form reloads for the session's slot
        RecyclerView types = form.findViewById(R.id.recyclerView);
        // Row 1 is the second ticket type. Its explanation fills tk_orge_content, and it costs
        // 59.00 a head.
        click(laidOutRow(types, 1).findViewById(R.id.evaluate_tv_item));
        assertEquals("凭学生证入场", text(form, R.id.tk_orge_content));

        addTraveller(form, "张三", "11010519491231002X");
        waitUntil(() -> text(form, R.id.cm_order_num).equals("1"));
        click(form.findViewById(R.id.tk_orIdcard));
        TripUserActivity picker = next(TripUserActivity.class);
        RecyclerView people = picker.findViewById(R.id.recyclerView);
        waitUntil(() -> people.getAdapter().getItemCount() == 2);
        click(laidOutRow(people, 0).findViewById(R.id.trip_select)); // 李四, added before
        click(picker.findViewById(R.id.trip_sendBtn));
        returnResult(picker, form);
        assertEquals("2", text(form, R.id.cm_order_num));
        // 2 travellers × 59.00 = 118.00.
        assertEquals("118.00", text(form, R.id.tk_price));
        RecyclerView travellers = form.findViewById(R.id.tk_or_rv);
        // Deleting row 1 leaves one traveller.
        click(laidOutRow(travellers, 1).findViewById(R.id.tv_delete));
        assertEquals("1", text(form, R.id.cm_order_num));

        ((EditText) form.findViewById(R.id.tk_oryzet)).setText("DYT2024");
        // A valid code takes 10.00 off: 59.00 for one traveller becomes 49.00.
        click(form.findViewById(R.id.tk_oryz));
        waitUntil(() -> text(form, R.id.tk_price).equals("49.00"));
        assertEquals("优惠：¥10.00", text(form, R.id.tk_priceyh));
        click(form.findViewById(R.id.user_xz));
        next(WebActivity.class);
        // The web page opened by user_xz sits on top, but the form is still driven directly for
        // the submit.
        click(form.findViewById(R.id.yd_ok));
        TicketOrDetailActivity order = next(TicketOrDetailActivity.class);
        waitUntil(() -> text(order, R.id.or_dt_state).equals("订单状态：待付款"));
        assertEquals("学生票", text(order, R.id.or_dt_ge));
        assertEquals("1人", text(order, R.id.or_dt_num));
        assertEquals("¥59.00", text(order, R.id.or_dt_price));
        assertEquals("¥49.00", text(order, R.id.or_dt_priceOk));
        // Submitting opens the new order and closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aWrongTeamCodeAndABookingWithoutASessionAreRefused() throws Exception {
        login("13800000001", "小游");
        TicketCmActivity form = openForm("1");
        addTraveller(form, "张三", "11010519491231002X");
        waitUntil(() -> text(form, R.id.cm_order_num).equals("1"));
        ((EditText) form.findViewById(R.id.tk_oryzet)).setText("NOPE");
        click(form.findViewById(R.id.tk_oryz));
        waitUntil(() -> "邀请码无效".equals(lastToast()));
        // An invalid code leaves the button reading 验证 and the price at 99.00, one traveller at
        // the first type's price.
        assertEquals("验证", text(form, R.id.tk_oryz));
        assertEquals("99.00", text(form, R.id.tk_price));

        // Tour 9 is put with a single ticket type and nothing else.
        server("put", "tickets", "{\"qgp_id\":\"9\",\"qgp_name\":\"城墙夜游\",\"qgp_city_id\":\"272\",\"qgp_least_price\":\"30\",\"quality_isShow\":\"0\",\"is_vdieo\":\"0\",\"gqp_browse\":\"0\"}");
        server("put", "ticket_types", "{\"qt_id\":\"9\",\"qgp_id\":\"9\",\"qt_name\":\"成人票\",\"qt_selling_price\":\"30.00\",\"qt_explain\":\"\",\"qt_is_identity\":\"1\"}");
        TicketCmActivity noSession = openForm("9");
        addTraveller(noSession, "王五", "610101198506123211");
        waitUntil(() -> text(noSession, R.id.cm_order_num).equals("1"));
        click(noSession.findViewById(R.id.tk_orcctv));
        assertEquals("选择场次功能暂时关闭", lastToast());
        // Submitting without a session is refused with a toast, and the form stays open.
        click(noSession.findViewById(R.id.yd_ok));
        assertEquals("请选择场次", lastToast());
        assertTrue(!noSession.isFinishing());
    }
}
