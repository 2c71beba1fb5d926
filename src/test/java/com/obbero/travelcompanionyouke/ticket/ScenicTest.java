/*
 * Covers the scenic spots section reached from the home screen: the list and its keyword search,
 * and the spot detail with its banner, albums, ticket card, guides and counters. It also covers
 * the guide filter, the intro link and the sub-scenes module. The helpers chain the navigation so
 * other tests can reuse it. openScenicList taps the home link. openFirstDetail waits for the four
 * seeded spots before opening the first and returns only after the detail has filled its city
 * field. photoCount reads the album pager's fragments to learn how many pictures each album page
 * has loaded.
 */
package com.obbero.travelcompanionyouke.ticket;

import static com.obbero.travelcompanionyouke.ticket.TicketTest.clickForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.activity.photo.MyPhotoActivity;
import com.obbero.travelcompanionyouke.activity.screen.ScreenGuideActivity;
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideActivity;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.order.CmOrderActivity;
import com.obbero.travelcompanionyouke.scenic.ScenicActivity;
import com.obbero.travelcompanionyouke.scenic.ScenicDetailActivity;

import org.junit.Test;

public class ScenicTest extends AppTest {

    /** The home screen's "all" link of its scenic row (the first row) opens the scenic list. */
    static ScenicActivity openScenicList() throws Exception {
        click(homeScreen().findViewById(R.id.one_all));
        return next(ScenicActivity.class);
    }

    /** The detail of the list's first spot (大雁塔), opened from the list. */
    static ScenicDetailActivity openFirstDetail() throws Exception {
        ScenicActivity list = openScenicList();
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        // The grid fills after loading, so the tap waits for all four spots; only then is row 0
        // the spot callers expect.
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        click(row(grid, 0));
        ScenicDetailActivity detail = next(ScenicDetailActivity.class);
        // An empty city field means the detail has not loaded; callers read its other fields at
        // once, so the helper returns only after this.
        waitUntil(() -> text(detail, R.id.sc_dt_city).length() > 0);
        return detail;
    }

    @Test
    public void scenicListFromHomeSearchesByKeywordAndOpensTheDetail() throws Exception {
        ScenicActivity list = openScenicList();
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        waitUntil(() -> grid.getAdapter().getItemCount() == 4); // all four spots, no loading row
        assertEquals("大雁塔", text(row(grid, 0), R.id.scenic_item_name));
        assertEquals("西安市", text(row(grid, 0), R.id.sc_city));
        assertEquals(View.VISIBLE, list.findViewById(R.id.scenic_bottom_tv).getVisibility());

        EditText search = list.findViewById(R.id.scenic_search_et);
        search.setText("西湖");
        // Enter in the field starts a search just as the search button does below; each path is
        // checked with its own keyword.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("西湖", text(row(grid, 0), R.id.scenic_item_name));
        search.setText("北京");
        click(list.findViewById(R.id.scenic_search));
        // The wait compares the first name rather than the count, because a count could already
        // match on the previous search's single row.
        waitUntil(() -> "故宫".equals(text(row(grid, 0), R.id.scenic_item_name)));

        click(row(grid, 0));
        ScenicDetailActivity detail = next(ScenicDetailActivity.class);
        waitUntil(() -> "北京市".equals(text(detail, R.id.sc_dt_city)));
        // The heading joins the spot's name and its grade.
        assertEquals("故宫5A", text(detail, R.id.sc_detail_scname));
    }

    @Test
    public void scenicDetailShowsBannerAlbumsTicketsAndCountsCollectPraiseAndShare() throws Exception {
        // Logged in first, since the collect, praise and share taps below expect success toasts.
        login("13800000001", "游客甲");
        ScenicDetailActivity detail = openFirstDetail();
        assertEquals("大雁塔5A", text(detail, R.id.sc_detail_scname));
        assertEquals("观看1201", text(detail, R.id.sc_detail_pageviews));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount()); // picture and video
        assertEquals(2, count(detail, R.id.recyclerview_head)); // albums
        assertEquals(1, count(detail, R.id.sc_tkrv)); // the spot's ticket
        assertEquals(4, count(detail, R.id.recyclerView)); // the head and three guides, no loading row

        clickForToast(detail.findViewById(R.id.sc_dt_collect), "收藏成功");
        assertEquals("1", text(detail, R.id.sc_dt_collectnum));
        clickForToast(detail.findViewById(R.id.sc_detail_zan), "点赞成功");
        assertEquals("1", text(detail, R.id.sc_detail_zannum));
        assertTrue(detail.findViewById(R.id.sc_detail_zan).isSelected());

        // praising the ticket card leaves the spot's praise as it is
        View ticket = row(detail.findViewById(R.id.sc_tkrv), 0);
        clickForToast(ticket.findViewById(R.id.zan), "点赞成功");
        assertTrue(ticket.findViewById(R.id.zan).isSelected());
        // Both the count and the selected state of the spot's praise are checked after the ticket
        // praise, so a handler shared by the two would show up here.
        assertEquals("1", text(detail, R.id.sc_detail_zannum));
        assertTrue(detail.findViewById(R.id.sc_detail_zan).isSelected());

        clickForToast(detail.findViewById(R.id.sc_detail_share), "分享成功");

        click(row(detail.findViewById(R.id.recyclerview_head), 1)); // the second album
        MyPhotoActivity photos = next(MyPhotoActivity.class);
        // The pager opens on the tapped album's page: index 1 for the second album.
        assertEquals(1, ((ViewPager) photos.findViewById(R.id.viewPager)).getCurrentItem());
        // Each album page loads on its own, so the wait covers both pages, keyed by album id: id 2
        // with one picture and id 1 with two.
        waitUntil(() -> photoCount(photos, 2) == 1 && photoCount(photos, 1) == 2);
    }

    /** The pictures shown on the album's page, -1 while the page is not made. */
    static int photoCount(MyPhotoActivity photos, int saId) {
        for (Fragment f : photos.getSupportFragmentManager().getFragments()) {
            // A fragment matches by the int under its "data" argument. Fragments with no
            // arguments, or whose view is not yet created, are skipped, so -1 also covers a page
            // the pager has not built.
            if (f.getArguments() != null && f.getArguments().getInt("data") == saId && f.getView() != null) {
                return ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void scenicGuidesFilterSubScenesAndLinks() throws Exception {
        login("13800000001", "游客甲");
        ScenicDetailActivity detail = openFirstDetail();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Row 0 is the head, so the first guide is at row 1.
        View guide = row(list, 1);
        assertEquals("王导", text(guide, R.id.item_name));
        click(guide.findViewById(R.id.simpleDraweeView));
        Intent open = nextIntent(GmDetailActivity.class);
        assertEquals("3", open.getStringExtra("type"));
        click(guide.findViewById(R.id.scenic_btn));
        Intent book = nextIntent(CmOrderActivity.class);
        assertEquals("1", book.getStringExtra("name"));
        // Both the profile and the booking screens get type 3 for a guide, and booking also gets
        // the guide's id, 1, under name.
        assertEquals("3", book.getStringExtra("type")); // a guide's service at the spot

        click(detail.findViewById(R.id.dt_head_sx));
        Intent filter = nextIntent(ScreenGuideActivity.class);
        // The filter screen is never run; its result is fed straight back, with "2" under data and
        // the other extras empty.
        shadowOf(detail).receiveResult(filter, Activity.RESULT_OK,
                new Intent().putExtra("data", "2").putExtra("type", "").putExtra("name", "").putExtra("text", ""));
        waitUntil(() -> list.getAdapter().getItemCount() == 3); // the head, 李导 and 陈讲解
        assertEquals("李导", text(row(list, 1), R.id.item_name));
        assertEquals("陈讲解", text(row(list, 2), R.id.item_name));

        click(row(list, 0).findViewById(R.id.scenic_js));
        Intent web = nextIntent(WebActivity.class);
        // toUri(0) writes out the extras too, so the check passes whichever extra carries the page
        // address.
        assertTrue(web.toUri(0).contains("scenic1.html"));

        click(detail.findViewById(R.id.sc_fj)); // sub-scenes: the city's modules but scenic spots
        // The count of three is the number of city modules this tab lists.
        waitUntil(() -> count(detail, R.id.fj_rv) == 3);
        assertTrue(count(detail, R.id.rv_fj_head) > 0); // the city's other spots, guides, inns, features, tickets
        click(row(detail.findViewById(R.id.fj_rv), 2)); // the tickets of the city
        TicketGuideActivity tickets = next(TicketGuideActivity.class);
        RecyclerView rows = tickets.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("大雁塔深度讲解", text(row(rows, 0), R.id.item_name));
        // The ticket list must still be open after loading, so a finish on load for this city
        // would fail here.
        assertFalse(tickets.isFinishing());
    }
}
