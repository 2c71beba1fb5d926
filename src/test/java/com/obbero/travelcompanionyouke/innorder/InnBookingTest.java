/*
 * Drives the inn booking form end to end: from an inn's detail screen into the order form, through
 * the stay calendar, the room, count, arrival-time and payment pickers, and on to the confirmation
 * screen. A second test checks that the calendar and the form refuse a stay without two distinct
 * days. Nightly prices are put before the screens open, so the form's totals can be traced from
 * them. Calendar results are handed back by hand in chooseStay, which uses chooseDay to find a day
 * cell by month offset and day number.
 */
package com.obbero.travelcompanionyouke.innorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.hotel.HotelCalendarActivity;
import com.obbero.travelcompanionyouke.activity.hotel.HotelDetailActivity;
import com.obbero.travelcompanionyouke.order.HotelCmOrderActivity;
import com.obbero.travelcompanionyouke.order.HotelConfirmOrderActivity;
import com.obbero.travelcompanionyouke.model.UserBean;

import org.junit.Test;

import java.time.LocalDate;

public class InnBookingTest extends InnTest {

    @Test
    public void bookStayFromInnDetail() throws Exception {
        UserBean user = guest();
        LocalDate in = LocalDate.now().plusDays(2), out = in.plusDays(2);
        // Two nightly prices for room type 1, on the check-in day and the day after, at 300 and
        // 320. One room for both nights therefore comes to 620.00, and two rooms to 1240.00.
        server("put", "inn_prices", "{\"hp_id\": \"91\", \"hr_id\": \"1\", \"hm_id\": \"1\", \"hc_weekday\": \"\", \"hc_date\": \"" + in + "\", \"hc_basics_price\": \"300\"}");
        server("put", "inn_prices", "{\"hp_id\": \"92\", \"hr_id\": \"1\", \"hm_id\": \"1\", \"hc_weekday\": \"\", \"hc_date\": \"" + in.plusDays(1) + "\", \"hc_basics_price\": \"320\"}");
        HotelDetailActivity.start(caller(), "1", "3", "0");
        click(next(HotelDetailActivity.class).findViewById(R.id.gm_jd));
        HotelCmOrderActivity booking = next(HotelCmOrderActivity.class);
        RecyclerView rooms = booking.findViewById(R.id.recyclerView_hotelType);
        // The room types load asynchronously, so the test waits for both rows before reading any
        // field. The phone field is expected to be prefilled with the logged-in guest's phone.
        waitUntil(() -> rooms.getAdapter().getItemCount() == 2);
        assertEquals(user.tm_phone, text(booking, R.id.hotel_ydphone));

        chooseStay(booking, in, out);
        // After the dates come back the list reloads. Waiting for both the adapter count and the
        // laid-out children keeps getChildAt(0) below from returning null.
        waitUntil(() -> rooms.getAdapter().getItemCount() == 2 && rooms.getChildCount() == 2);
        click(rooms.getChildAt(0).findViewById(R.id.hotel_order));
        // Choosing the first room type prices one room over both nights: 300 + 320 = 620.00.
        assertEquals("620.00", text(booking, R.id.cm_order_priceTwo));
        click(booking.findViewById(R.id.hotel_hthintNum));
        // Row 1 of the count wheel is the second entry, shown as 2间, which doubles the total to
        // 1240.00.
        pick(1);
        assertEquals("2间", text(booking, R.id.hotel_hthintNum));
        assertEquals("1240.00", text(booking, R.id.cm_order_priceTwo));
        // The price breakdown has one row per night, two here, and it repeats the doubled total.
        click(booking.findViewById(R.id.hotel_mx));
        RecyclerView nights = booking.findViewById(R.id.hotel_mxRecyclerView);
        assertEquals(2, nights.getAdapter().getItemCount());
        assertEquals("1240.00", text(booking, R.id.hotel_mx_priceCount));
        click(booking.findViewById(R.id.hotel_ydTime));
        // The first wheel stays on row 0. Row 4 of the second wheel is expected to read 18:00, and
        // the confirmation later shows that time after the check-in date.
        pick(0, 4);
        assertTrue(text(booking, R.id.hotel_ydTime).endsWith(" 18:00"));
        click(booking.findViewById(R.id.hotel_payType));
        // Row 0 of the payment picker is pay-at-inn, which sets the confirmation's main button
        // text checked at the end.
        pick(0);
        assertEquals("到店付", text(booking, R.id.hotel_payType));
        ((EditText) booking.findViewById(R.id.hotel_ydname)).setText("张三");
        // The terms link starts an intent whose data extra is the page title and whose url extra
        // ends with the html query for type 10.
        click(booking.findViewById(R.id.hotel_rulesfour));
        Intent terms = nextIntent();
        assertEquals("平台服务条款", terms.getStringExtra("data"));
        assertTrue(terms.getStringExtra("url").endsWith("get_html?type=10"));

        // Submitting opens the confirmation and finishes the form.
        click(booking.findViewById(R.id.cm_order_ok));
        HotelConfirmOrderActivity confirm = next(HotelConfirmOrderActivity.class);
        assertTrue(booking.isFinishing());
        // The confirmation fills in asynchronously, so the test waits for the price before it
        // reads the other fields.
        waitUntil(() -> "1240.00".equals(text(confirm, R.id.order_price)));
        assertEquals("2间", text(confirm, R.id.hotel_order_num));
        assertEquals("张三", text(confirm, R.id.hotel_order_name));
        assertEquals("大床房", text(confirm, R.id.hotel_order_type));
        assertEquals("待预定", text(confirm, R.id.order_state));
        assertEquals(in + " 18:00", text(confirm, R.id.hotel_order_rztime));
        assertEquals("到店付款", text(confirm, R.id.confirm_order_send));
    }

    @Test
    public void stayWithoutTwoDatesIsRefused() throws Exception {
        guest();
        LocalDate in = LocalDate.now().plusDays(2);
        // The form is opened directly here, not from a detail screen, and no prices are put for
        // this stay.
        HotelCmOrderActivity.start(caller(), "1", "268");
        HotelCmOrderActivity booking = next(HotelCmOrderActivity.class);
        RecyclerView rooms = booking.findViewById(R.id.recyclerView_hotelType);
        waitUntil(() -> rooms.getAdapter().getItemCount() == 2);
        click(booking.findViewById(R.id.hotel_or_sttime));
        HotelCalendarActivity calendar = next(HotelCalendarActivity.class);
        waitUntil(() -> ((RecyclerView) calendar.findViewById(R.id.plan_time_calender)).getChildCount() > 0);
        // Confirming with no day chosen keeps the calendar open and shows the check-in toast. With
        // one day chosen it shows the check-out toast instead.
        click(calendar.findViewById(R.id.rlok));
        assertEquals("请选择入住时间", lastToast());
        chooseDay(calendar, in);
        click(calendar.findViewById(R.id.rlok));
        assertEquals("请选择退房时间", lastToast());
        assertFalse(calendar.isFinishing());
        // Tapping the same day again lets the calendar accept it as both ends and finish. The form
        // then rejects the equal start and end with a toast.
        chooseDay(calendar, in);
        click(calendar.findViewById(R.id.rlok));
        // Robolectric does not route a finished activity's result back by itself, so the
        // calendar's result intent is delivered to the form manually.
        shadowOf(booking).receiveResult(calendar.getIntent(), Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        idle();
        assertEquals("您选择开始时间和结束时间不一致", lastToast());
        // Without a valid stay, submitting does not open the confirmation and shows the room-full
        // toast.
        click(booking.findViewById(R.id.cm_order_ok));
        assertEquals("此房间已满,请选择其他房型", lastToast());
    }

    /** Picks the stay in the inn's calendar, opened from the booking form, and hands it back. */
    private static void chooseStay(HotelCmOrderActivity booking, LocalDate in, LocalDate out) throws Exception {
        click(booking.findViewById(R.id.hotel_or_sttime));
        HotelCalendarActivity calendar = next(HotelCalendarActivity.class);
        // The month rows fill in after the calendar starts, and chooseDay reads them, so the test
        // waits for at least one.
        waitUntil(() -> ((RecyclerView) calendar.findViewById(R.id.plan_time_calender)).getChildCount() > 0);
        chooseDay(calendar, in);
        chooseDay(calendar, out);
        click(calendar.findViewById(R.id.rlok));
        // The calendar must have finished, so the result forwarded next comes from a completed
        // pick of two days.
        assertTrue(calendar.isFinishing());
        shadowOf(booking).receiveResult(calendar.getIntent(), Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        // Runs the form's pending work after the result, before the caller's own waits.
        idle();
    }

    /**
     * Taps one day's cell. The month rows are indexed by their distance in months from today: a
     * day in month 1 of next year, seen from month 12, gives 12 + 1 - 12 = 1. Inside that month's
     * grid, the cell whose day label equals the day number is tapped. Only laid-out cells are
     * searched, and an AssertionError is thrown if none matches.
     */
    private static void chooseDay(HotelCalendarActivity calendar, LocalDate day) {
        RecyclerView months = calendar.findViewById(R.id.plan_time_calender);
        LocalDate today = LocalDate.now();
        int month = (day.getYear() - today.getYear()) * 12 + day.getMonthValue() - today.getMonthValue();
        RecyclerView days = row(months, month).findViewById(R.id.plan_time_recycler_content);
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            if (String.valueOf(day.getDayOfMonth()).equals(text(cell, R.id.select_txt_day))) {
                click(cell.findViewById(R.id.select_ly_day));
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }
}
