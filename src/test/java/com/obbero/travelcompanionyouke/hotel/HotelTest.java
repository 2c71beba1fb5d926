/*
 * Robolectric tests for inns: the list with search, paging, refresh and praise, the detail
 * screen's tabs, map, praise, collect, share and call, and the order form's stay calendar. The
 * helpers chain from the home screen: openInnList, then openInnDetail, then openOrderForm (which
 * signs in), then openStayCalendar. month and day then find cells in the calendar. Calendar
 * positions and prices are computed from LocalDate.now, so the assertions follow the day the tests
 * run. FeatureTest reuses rowText and openInnDetail.
 */
package com.obbero.travelcompanionyouke.hotel;

import static com.obbero.travelcompanionyouke.guide.GuideListTest.refreshListener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.guide.GmActivity;
import com.obbero.travelcompanionyouke.activity.hotel.HotelActivity;
import com.obbero.travelcompanionyouke.activity.hotel.HotelCalendarActivity;
import com.obbero.travelcompanionyouke.activity.hotel.HotelDetailActivity;
import com.obbero.travelcompanionyouke.activity.login.LoginWxActivity;
import com.obbero.travelcompanionyouke.activity.map.MapActivity;

import com.obbero.travelcompanionyouke.activity.video.VideoDetailActivity;
import com.obbero.travelcompanionyouke.order.HotelCmOrderActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

public class HotelTest extends AppTest {

    /** The home screen's "all" link of its inn row (the third row) opens the inn list. */
    static HotelActivity openInnList() throws Exception {
        click(homeScreen().findViewById(R.id.three_all));
        return next(HotelActivity.class);
    }

    /** The text of a view in the row at that position, "" when the row is not a list row. */
    static String rowText(RecyclerView rows, int position, int id) {
        // Scrolling and idling first makes the holder exist. A holder that is still missing, or a
        // view that is not a TextView, gives "" instead of failing.
        rows.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        View v = holder == null ? null : holder.itemView.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    @Test
    public void innListPagesKeepTheSearchKeywordAndPraiseNeedsLogin() throws Exception {
        // Eleven inns join the server's three, 14 in all.
        for (int i = 0; i < 11; i++) {
            server("put", "inns", "{\"hm_id\":\"" + (100 + i) + "\",\"hm_name\":\"窑洞" + i + "\",\"hm_headline\":\"窑洞院子"
                    + i + "\",\"hm_city_id\":\"272\",\"hm_city_name\":\"西安市\",\"hm_least_price\":\"100\",\"is_vdieo\":\"0\"}");
        }
        HotelActivity list = openInnList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // A first page of 10 plus the loading row.
        waitUntil(() -> rows.getAdapter().getItemCount() == 11); // a page of 10 and the loading row
        // Bringing the loading row into view asks for the second page of 4.
        rows.scrollToPosition(10);
        // 14 with no loading row shows the second page was the last one.
        waitUntil(() -> rows.getAdapter().getItemCount() == 14); // all 14 inns, no loading row

        ((EditText) list.findViewById(R.id.scenic_search_et)).setText("窑洞");
        click(list.findViewById(R.id.scenic_search));
        // The title switches to the search keyword.
        assertEquals("窑洞客栈", text(list.findViewById(R.id.title), R.id.tv_title));
        // the list stays at its end, so the search's second page follows its first one
        waitUntil(() -> rowText(rows, 10, R.id.item_name).equals("窑洞院子10"));
        // The search matches the 11 added inns: the first page of 10 plus the one more on the
        // second page, with no loading row.
        assertEquals(11, rows.getAdapter().getItemCount());

        View zan = rows.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.zan);
        // Without a user, praise opens the sign-in screen and leaves the heart unselected.
        click(zan); // a guest is sent to the sign-in
        nextIntent(LoginWxActivity.class);
        assertFalse(zan.isSelected());
        login("13800000001", "游客");
        click(zan);
        waitUntil(() -> "点赞成功".equals(lastToast()));
        assertTrue(zan.isSelected());

        ((EditText) list.findViewById(R.id.scenic_search_et)).setText("");
        click(list.findViewById(R.id.scenic_search));
        // An empty keyword is refused with a toast, and the earlier search stays in force.
        assertEquals("请输入搜索内容", lastToast());
        // Refreshing reloads the results for the last accepted keyword, starting from its first
        // row.
        refreshListener(list.findViewById(R.id.srfresh)).onRefresh(); // reloads the 窑洞 inns
        answersLand();
        assertEquals("窑洞院子0", rowText(rows, 0, R.id.item_name));
    }

    /** The inn list's first row (城墙小院, inn 1) opens its detail screen. */
    static HotelDetailActivity openInnDetail() throws Exception {
        HotelActivity list = openInnList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // A name in row 0 means the first page has been bound.
        waitUntil(() -> rowText(rows, 0, R.id.item_name).length() > 0);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        return next(HotelDetailActivity.class);
    }

    @Test
    public void innDetailShowsItsThreeTabs() throws Exception {
        HotelDetailActivity detail = openInnDetail();
        waitUntil(() -> text(detail, R.id.sc_detail_scname).equals("城墙根下的四合院"));
        assertEquals("观看981", text(detail, R.id.sc_detail_pageviews));
        assertEquals("张姐", text(detail, R.id.hotel_bossmsName));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount()); // video and picture
        assertEquals(3, count(detail.findViewById(R.id.recyclerview_advantage)));
        // The inn has three advantage entries and two photo albums.
        assertEquals(2, count(detail.findViewById(R.id.recyclerview_photo)));

        click(detail.findViewById(R.id.sc_fj));
        waitUntil(() -> count(detail.findViewById(R.id.rv_fj_head)) > 0);
        // the city's feature, scenic spots, guides, other inn and ticket; the inn module left out
        assertEquals(7, count(detail.findViewById(R.id.rv_fj_head)));
        // Below the head cards sit three rows, and the first of them opens the city's guide list.
        assertEquals(3, count(detail.findViewById(R.id.fj_rv)));
        click(((RecyclerView) detail.findViewById(R.id.rv_fj_head)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rmitem_ll));
        nextIntent(VideoDetailActivity.class); // the city's feature
        click(((RecyclerView) detail.findViewById(R.id.fj_rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fj_item));
        nextIntent(GmActivity.class); // the city's guides

        click(detail.findViewById(R.id.sc_pj));
        waitUntil(() -> text(detail, R.id.item_pjnum).equals("(2)"));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        assertEquals("院子很安静，张姐做的早餐好吃。", rowText(list, 1, R.id.item_content));
        // The comment's photo grid holds two images.
        assertEquals(2, ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_ngrid_layout)).getChildCount());
    }

    @Test
    public void innDetailShowsTheInnOnAMap() throws Exception {
        HotelDetailActivity detail = openInnDetail();
        waitUntil(() -> text(detail, R.id.sc_detail_scname).equals("城墙根下的四合院"));
        click(detail.findViewById(R.id.hotel_locatLl));
        MapActivity map = next(MapActivity.class);
        assertEquals("地图", text(map.findViewById(R.id.title), R.id.tv_title));
        List<Marker> markers = ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        // Coordinates are compared to within 1e-6 degrees.
        assertEquals(34.2610, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(108.9420, markers.get(0).getPosition().longitude, 1e-6);
    }

    @Test
    public void innDetailPraiseCollectShareAndCall() throws Exception {
        login("13800000003", "游客");
        HotelDetailActivity detail = openInnDetail();
        waitUntil(() -> text(detail, R.id.sc_detail_scname).equals("城墙根下的四合院"));
        click(detail.findViewById(R.id.sc_detail_zan));
        waitUntil(() -> text(detail, R.id.sc_detail_zannum).equals("1"));
        assertTrue(detail.findViewById(R.id.sc_detail_zan).isSelected());
        click(detail.findViewById(R.id.sc_dt_collect));
        waitUntil(() -> text(detail, R.id.sc_dt_collectnum).equals("1"));
        assertTrue(detail.findViewById(R.id.sc_dt_collect).isSelected());
        click(detail.findViewById(R.id.sc_detail_share));
        waitUntil(() -> "分享成功".equals(lastToast()));
        click(detail.findViewById(R.id.gm_phone));
        // The phone button dials the inn with ACTION_CALL directly, rather than opening the
        // dialler first.
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02988880001", call.getDataString());
    }

    /** Signed in, the inn's booking button opens the order form. */
    static HotelCmOrderActivity openOrderForm() throws Exception {
        // Booking needs a signed-in user, so this logs in before opening the detail.
        login("13800000002", "住客");
        HotelDetailActivity detail = openInnDetail();
        waitUntil(() -> text(detail, R.id.sc_detail_scname).equals("城墙根下的四合院"));
        click(detail.findViewById(R.id.gm_jd));
        return next(HotelCmOrderActivity.class);
    }

    /** The order form's dates open the stay calendar. */
    static HotelCalendarActivity openStayCalendar(HotelCmOrderActivity order) throws Exception {
        click(order.findViewById(R.id.hotel_or_sttime));
        HotelCalendarActivity calendar = next(HotelCalendarActivity.class);
        // The calendar shows four months, this month and the next three.
        waitUntil(() -> count(calendar.findViewById(R.id.plan_time_calender)) == 4);
        return calendar;
    }

    /** The month row at that position (0 = this month). */
    static View month(HotelCalendarActivity calendar, int position) {
        return row(calendar.findViewById(R.id.plan_time_calender), position);
    }

    /** The cell of that day of the month row (weeks start on Sunday). */
    static View day(HotelCalendarActivity calendar, int monthPosition, int day) {
        RecyclerView days = month(calendar, monthPosition).findViewById(R.id.plan_time_recycler_content);
        // getValue runs from 1 for Monday to 7 for Sunday, and % 7 turns Sunday into 0. That gives
        // the number of blank cells before day 1 in a Sunday-first week. For example, a month
        // starting on Wednesday (3) has three blanks, so day 5 sits at position 3 + 5 - 1 = 7.
        int blanks = LocalDate.now().withDayOfMonth(1).plusMonths(monthPosition).getDayOfWeek().getValue() % 7;
        return days.findViewHolderForAdapterPosition(blanks + day - 1).itemView;
    }

    static String price(View day) {
        return text(day, R.id.select_txt_price);
    }

    @Test
    public void stayCalendarShowsDailyPricesAndReturnsTheStay() throws Exception {
        HotelCmOrderActivity order = openOrderForm();
        HotelCalendarActivity calendar = openStayCalendar(order);
        for (int m = 0; m < 4; m++) {
            LocalDate first = LocalDate.now().withDayOfMonth(1).plusMonths(m);
            assertEquals(first.getYear() + "年" + first.getMonthValue() + "月",
                    text(month(calendar, m), R.id.plan_time_txt_month));
        }
        int today = LocalDate.now().getDayOfWeek().getValue(); // this month's prices start today
        // Friday (5) and Saturday (6) cost ¥328, and other days cost ¥268.
        assertEquals(today == 5 || today == 6 ? "¥328" : "¥268", price(day(calendar, 0, LocalDate.now().getDayOfMonth())));
        LocalDate next = LocalDate.now().withDayOfMonth(1).plusMonths(1);
        // The first seven days of next month cover each weekday once, so both prices are checked.
        for (int d = 1; d <= 7; d++) { // the inn's cheapest room costs 328 on Fridays and Saturdays
            int weekday = next.withDayOfMonth(d).getDayOfWeek().getValue();
            assertEquals(weekday == 5 || weekday == 6 ? "¥328" : "¥268", price(day(calendar, 1, d)));
        }

        click(day(calendar, 1, 2));
        click(day(calendar, 1, 5));
        // Check-in on the 2nd and check-out on the 5th make three nights.
        assertEquals("3晚", text(calendar, R.id.ht_ca_gjnum));
        click(calendar.findViewById(R.id.rlok));
        assertTrue(calendar.isFinishing());
        // The request intent is built here for the calendar class instead of being peeked, since
        // only the result's code and data are read back.
        shadowOf(order).receiveResult(new Intent(order, HotelCalendarActivity.class),
                shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        // Dates come back as year-month-day with the month and day not zero-padded.
        String prefix = next.getYear() + "-" + next.getMonthValue() + "-";
        assertEquals(prefix + "2", text(order, R.id.hotel_or_sttime));
        assertEquals(prefix + "5", text(order, R.id.hotel_or_endtime));
    }

    @Test
    public void stayCalendarTakesAnEarlierCheckOutAsANewCheckIn() throws Exception {
        HotelCalendarActivity calendar = openStayCalendar(openOrderForm());
        click(day(calendar, 1, 5));
        click(day(calendar, 1, 2));
        // A day earlier than the check-in becomes the new check-in, so no check-out is shown.
        assertEquals(View.GONE, calendar.findViewById(R.id.ht_ca_tfdata).getVisibility());
        click(calendar.findViewById(R.id.rlok));
        // Confirming without a check-out is refused with a toast.
        assertEquals("请选择退房时间", lastToast());
        click(day(calendar, 1, 4));
        // Nights are counted from the new check-in on the 2nd to the 4th, which gives two.
        assertEquals("2晚", text(calendar, R.id.ht_ca_gjnum));
        // The check-in label is the month and day followed by a line break.
        assertEquals(LocalDate.now().plusMonths(1).getMonthValue() + "月2日\n", text(calendar, R.id.ht_ca_rzdata));
    }
}
