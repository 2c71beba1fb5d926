/*
 * Tests the guided-tour ticket section reached from the home screen. It covers the list and its
 * praise, and the tour detail with its counters, nearby modules, reviews and booking. A further
 * tour, seeded through the fake server, cannot be booked and has two pages of reviews.
 * openTicketList and clickForToast are shared with the scenic and calendar tests.
 */
package com.obbero.travelcompanionyouke.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideActivity;
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideDetailActivity;
import com.obbero.travelcompanionyouke.order.ticket.TicketCmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TicketTest extends AppTest {

    /** The home screen's "all" link of its ticket row (the fifth row) opens the ticket list. */
    static TicketGuideActivity openTicketList() throws Exception {
        click(homeScreen().findViewById(R.id.five_all));
        return next(TicketGuideActivity.class);
    }

    /** Clicks the view and waits for the toast with that text that the click leads to. */
    static void clickForToast(View v, String toast) throws Exception {
        // The toast count is taken before the click, so a toast already shown with the same text
        // cannot satisfy the wait.
        int shown = ShadowToast.shownToastCount();
        click(v);
        // Both conditions are needed: the text alone could match the previous toast, and the count
        // alone could match any other toast.
        waitUntil(() -> ShadowToast.shownToastCount() > shown && toast.equals(lastToast()));
    }

    @Test
    public void ticketListFromHomeShowsTheToursAndPraisesWhenLoggedIn() throws Exception {
        TicketGuideActivity list = openTicketList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2); // both tours, the last page: no loading row
        View first = row(rows, 0);
        assertEquals("大雁塔深度讲解", text(first, R.id.item_name));
        assertEquals("西安市 · 大雁塔", text(first, R.id.item_city));
        assertEquals("¥99", text(first, R.id.item_price));
        assertEquals("4.8", text(first, R.id.hotel_score));
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_video).getVisibility());

        click(first.findViewById(R.id.zan)); // a guest's tap praises nothing
        assertFalse(first.findViewById(R.id.zan).isSelected());

        login("13800000001", "游客甲");
        clickForToast(first.findViewById(R.id.zan), "点赞成功");
        assertTrue(first.findViewById(R.id.zan).isSelected());
        list.finish();
        // The rows are rebuilt from freshly loaded data, so the selected state must come from the
        // stored praise, not from the old view.
        TicketGuideActivity again = openTicketList(); // the praise is stored: the row comes back praised
        RecyclerView rows2 = again.findViewById(R.id.recyclerView);
        waitUntil(() -> rows2.getAdapter().getItemCount() == 2);
        assertTrue(row(rows2, 0).findViewById(R.id.zan).isSelected());
    }

    @Test
    public void ticketDetailShowsTeamPicturesNearbyAndReviewsAndBooks() throws Exception {
        login("13800000001", "游客甲");
        TicketGuideActivity list = openTicketList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        click(row(rows, 0));
        TicketGuideDetailActivity detail = next(TicketGuideDetailActivity.class);
        // An empty name means the detail is still loading.
        waitUntil(() -> text(detail, R.id.tk_dt_scname).length() > 0);
        assertEquals("大雁塔深度讲解", text(detail, R.id.tk_dt_scname));
        assertEquals("西安市", text(detail, R.id.tk_dt_city));
        assertEquals("观看651", text(detail, R.id.tk_dt_pageviews));
        assertEquals("¥99", text(detail, R.id.tk_price));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount()); // picture and video
        assertEquals(2, count(detail, R.id.tkrv_head)); // the team
        assertEquals("刘老师", text(row(detail.findViewById(R.id.tkrv_head), 0), R.id.tk_guide));
        assertEquals("带团86次", text(row(detail.findViewById(R.id.tkrv_head), 0), R.id.tk_ordernum));
        assertEquals(2, count(detail, R.id.tk_dt_rv)); // the detail pictures

        clickForToast(detail.findViewById(R.id.tk_dt_collect), "收藏成功");
        assertEquals("1", text(detail, R.id.tk_dt_collectnum));
        assertTrue(detail.findViewById(R.id.tk_dt_collect).isSelected());
        clickForToast(detail.findViewById(R.id.tk_dt_zan), "点赞成功");
        assertEquals("1", text(detail, R.id.tk_dt_zannum));
        click(detail.findViewById(R.id.tk_dt_share));
        // Only checks that the share tap does not show the "share unavailable" message; no success
        // toast is required.
        assertFalse("分享功能暂时无法使用".equals(lastToast()));

        click(detail.findViewById(R.id.tk_fj)); // nearby: the city's modules but tickets, and its other items
        waitUntil(() -> count(detail, R.id.fj_rv) > 0);
        assertEquals(3, count(detail, R.id.fj_rv));
        assertTrue(count(detail, R.id.rv_fj_head) > 0);

        click(detail.findViewById(R.id.tk_pj));
        RecyclerView reviews = detail.findViewById(R.id.recyclerView);
        waitUntil(() -> reviews.getAdapter().getItemCount() == 3); // the header and two reviews
        assertEquals("(2)", text(detail, R.id.item_pjnum));
        ViewGroup tags = detail.findViewById(R.id.gb_tcl);
        // The header holds three label tags for the two seeded reviews.
        assertEquals(3, tags.getChildCount());
        View review = row(reviews, 1);
        assertEquals("旅行的猫", text(review, R.id.item_name));
        // The first review carries one picture in its grid.
        assertEquals(1, ((ViewGroup) review.findViewById(R.id.iv_ngrid_layout)).getChildCount());

        click(detail.findViewById(R.id.yd_ok));
        Intent book = nextIntent(TicketCmActivity.class);
        // The booking form gets the tour's id under data.
        assertEquals("1", book.getStringExtra("data"));
    }

    @Test
    public void ticketThatCannotBeBookedAndTheSecondPageOfReviews() throws Exception {
        // Seeds a third tour, id 9, before the list opens so that it is listed. The checks below
        // rely on it having no detail pictures and not being bookable.
        server("put", "tickets", "{\"qgp_id\":\"9\",\"qgp_name\":\"城墙夜游\",\"qgp_city_id\":\"272\",\"qgp_city_name\":\"西安市\","
                + "\"qgp_scenic_name\":\"城墙\",\"qgp_least_price\":\"60\",\"gqp_browse\":\"0\",\"quality_isShow\":\"1\",\"is_vdieo\":\"0\"}");
        // Eleven reviews are one more than the ten a page holds, so a second page is needed. The
        // add time rises with i, so the review with i = 0 is the oldest and the last one loaded.
        for (int i = 0; i < 11; i++) {
            server("put", "ticket_reviews", "{\"qe_id\":\"" + (100 + i) + "\",\"qgp_id\":\"9\",\"qe_tm_nickname\":\"游客" + i
                    + "\",\"qe_add_datetime\":\"" + (1700000000 + i) + "\",\"qe_grade\":\"5\",\"qe_content\":\"好\",\"qe_label\":\"热闹\"}");
        }
        login("13800000001", "游客甲");
        RecyclerView rows = openTicketList().findViewById(R.id.recyclerView);
        // Three rows: the two seeded tours plus this one, listed last.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        click(row(rows, 2));
        TicketGuideDetailActivity detail = next(TicketGuideDetailActivity.class);
        waitUntil(() -> "城墙夜游".equals(text(detail, R.id.tk_dt_scname)));
        assertEquals(0, count(detail, R.id.tk_dt_rv)); // no detail pictures: nothing to show
        assertEquals("暂不可预订", text(detail, R.id.yd_ok));
        click(detail.findViewById(R.id.yd_ok));
        // No screen is started, because the booking tap does nothing for a tour that cannot be
        // booked.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());

        click(detail.findViewById(R.id.tk_pj));
        RecyclerView reviews = detail.findViewById(R.id.recyclerView);
        waitUntil(() -> reviews.getAdapter().getItemCount() == 12); // the header, 10 reviews and the loading row
        // Scrolling to the loading row fetches the next page.
        reviews.scrollToPosition(11);
        // The count is still twelve after the second page: the loading row gives way to the oldest
        // review, since no further page remains.
        waitUntil(() -> reviews.getAdapter().getItemCount() == 12 && "游客0".equals(text(row(reviews, 11), R.id.item_name)));
        assertEquals(1, ((ViewGroup) row(reviews, 0).findViewById(R.id.gb_tcl)).getChildCount()); // the label once, after two pages
    }
}
