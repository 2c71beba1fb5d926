/*
 * Tests GmDetailActivity, the detail screen for guides, commentators and scenic-spot guides,
 * against the server data. openDetail opens it through its static start from a GmActivity and
 * waits for the header name, since the record loads asynchronously. The type argument picks the
 * record kind: 1 for guides, 2 for commentators and 3 for scenic guides, as the tests use them.
 * The tests read the profile, calendar, album, tags and reviews. They check phone, booking,
 * collect and praise for guests and signed-in tourists, then sharing and the full-screen photo
 * viewer.
 */
package com.obbero.travelcompanionyouke.guide;

import static com.obbero.travelcompanionyouke.guide.GuideListTest.openGuideList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.guide.GmActivity;
import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.activity.login.LoginWxActivity;
import com.obbero.travelcompanionyouke.activity.viewpager.ViewPagerActivity;
import com.obbero.travelcompanionyouke.order.CmOrderActivity;
import com.obbero.travelcompanionyouke.view.CalendarPickerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class GuideDetailTest extends AppTest {

    /** The detail screen as its start() opens it from a screen (the lists, search, collections, scenic spots). */
    static GmDetailActivity openDetail(String id, String type) throws Exception {
        GmDetailActivity.start(start(GmActivity.class), id, type);
        GmDetailActivity detail = next(GmDetailActivity.class);
        waitUntil(() -> text(detail, R.id.head_name).length() > 0);
        return detail;
    }

    @Test
    public void guideDetailFromTheListShowsProfileCalendarAlbumAndReviews() throws Exception {
        GmActivity list = openGuideList();
        // laidOutRow gives a clickable row view of the list; row 0 is the first guide.
        click(laidOutRow(list.findViewById(R.id.recyclerView), 0));
        GmDetailActivity detail = next(GmDetailActivity.class);
        waitUntil(() -> text(detail, R.id.head_name).length() > 0);
        assertEquals("王导", text(detail, R.id.head_name));
        assertEquals("4.8", text(detail, R.id.head_score));
        assertEquals("西安市", text(detail, R.id.head_position));
        assertEquals("个性签名：带你读懂十三朝古都", text(detail, R.id.head_qm));
        assertEquals("从业6年 | 普通话,英语 | 中级导游", text(detail, R.id.head_profile));
        assertEquals("西安本地人，从业六年，擅长历史文化讲解。",
                ((ExpandableTextView) detail.findViewById(R.id.head_content)).getText().toString());
        assertEquals("观看861", text(detail, R.id.sc_detail_pages));
        assertEquals("¥300", text(detail, R.id.gm_jd));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount()); // video and picture

        // free days of next month are picked on the calendar
        Calendar next = Calendar.getInstance();
        // Only selected dates in next month's month are kept, as day-of-month strings; the guide's
        // free days there are expected to be 6, 7 and 20.
        next.add(Calendar.MONTH, 1);
        List<String> picked = new ArrayList<>();
        for (Date d : ((CalendarPickerView) detail.findViewById(R.id.calendar_view)).getSelectedDates()) {
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            if (c.get(Calendar.MONTH) == next.get(Calendar.MONTH)) {
                picked.add(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            }
        }
        assertEquals("[6, 7, 20]", picked.toString());

        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.recyclerView_album)).getAdapter().getItemCount());
        ViewGroup tags = detail.findViewById(R.id.gb_tcl);
        assertEquals(3, tags.getChildCount());
        assertEquals("讲解专业", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("(2)", text(detail, R.id.head_appraise));

        RecyclerView reviews = detail.findViewById(R.id.recyclerView);
        assertEquals(3, reviews.getAdapter().getItemCount()); // the header and two reviews
        // Row 0 is the header, so the reviews are rows 1 and 2. The first carries the guide's
        // reply and two photos, while the second has no reply and hides that line.
        View first = laidOutRow(reviews, 1);
        assertEquals("旅行的猫", text(first, R.id.item_name));
        assertEquals("王导 回复： 谢谢，欢迎再来西安！", text(first, R.id.item_pjhftv));
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.iv_ngrid_layout)).getChildCount());
        assertEquals(View.GONE, laidOutRow(reviews, 2).findViewById(R.id.item_pjhftv).getVisibility());
    }

    @Test
    public void commentatorAndScenicGuideDetailsReadTheirOwnRecords() throws Exception {
        GmDetailActivity cm = openDetail("1", "2");
        assertEquals("陈讲解", text(cm, R.id.head_name));
        assertEquals("大雁塔", text(cm, R.id.head_position));
        assertEquals("从业4年 | 普通话 | 讲解员", text(cm, R.id.head_profile));
        assertEquals("¥120", text(cm, R.id.gm_jd));
        // Commentators and scenic guides have no booking calendar, so its layout is gone.
        assertEquals(View.GONE, cm.findViewById(R.id.calendar_rl).getVisibility());
        assertEquals(2, ((RecyclerView) cm.findViewById(R.id.recyclerView_album)).getAdapter().getItemCount());

        GmDetailActivity scenicGuide = openDetail("2", "3");
        assertEquals("李导", text(scenicGuide, R.id.head_name));
        assertEquals("¥100", text(scenicGuide, R.id.gm_jd)); // the scenic-spot price
        assertEquals(View.GONE, scenicGuide.findViewById(R.id.calendar_rl).getVisibility());

        openMissing();
    }

    /** An unknown guide: the server refuses and the screen shows its message. */
    private static void openMissing() throws Exception {
        // Id 99 has no record, so the server refuses and its message appears as a toast.
        GmDetailActivity.start(start(GmActivity.class), "99", "1");
        next(GmDetailActivity.class);
        waitUntil(() -> "数据不存在".equals(lastToast()));
    }

    @Test
    public void phoneIsShownToASignedInTourist() throws Exception {
        login("13800000002", "小明");
        GmDetailActivity detail = openDetail("1", "1");
        // For a signed-in tourist, the tap dials the guide's number with ACTION_DIAL and a tel:
        // URI.
        click(detail.findViewById(R.id.gm_phone));
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void phoneAndBookingAskAGuestToSignIn() throws Exception {
        GmDetailActivity detail = openDetail("1", "1");
        // For a guest, phone, booking and collect each open the WeChat login screen instead.
        click(detail.findViewById(R.id.gm_phone));
        nextIntent(LoginWxActivity.class);
        click(detail.findViewById(R.id.gm_jd));
        nextIntent(LoginWxActivity.class);
        click(detail.findViewById(R.id.sc_dt_collect));
        nextIntent(LoginWxActivity.class);
    }

    @Test
    public void collectAndPraiseShowTheServersCounts() throws Exception {
        login("13800000003", "小红");
        // A thousand praises of type 4 are put for id 1. The guide's own count still starts from
        // 0, while the commentator with id 1 shows them.
        for (int i = 0; i < 1000; i++) {
            server("put", "praises", "{\"tm_id\": \"t" + i + "\", \"belong_id\": \"1\", \"type\": \"4\", \"time\": \"1\"}");
        }
        GmDetailActivity guide = openDetail("1", "1");
        click(guide.findViewById(R.id.sc_dt_collect));
        waitUntil(() -> "收藏成功".equals(lastToast()));
        assertTrue(guide.findViewById(R.id.sc_dt_collect).isSelected());
        assertEquals("1", text(guide, R.id.sc_dt_collectnum));
        click(guide.findViewById(R.id.sc_detail_zan));
        waitUntil(() -> "点赞成功".equals(lastToast()));
        assertEquals("1", text(guide, R.id.sc_detail_zannum));
        // Uncollecting unselects the button and brings the count back to 0.
        click(guide.findViewById(R.id.sc_dt_collect));
        waitUntil(() -> "已取消收藏".equals(lastToast()));
        assertFalse(guide.findViewById(R.id.sc_dt_collect).isSelected());
        assertEquals("0", text(guide, R.id.sc_dt_collectnum));

        GmDetailActivity again = openDetail("1", "1"); // the praise is kept for this tourist
        assertTrue(again.findViewById(R.id.sc_detail_zan).isSelected());
        assertEquals("1", text(again, R.id.sc_detail_zannum));

        GmDetailActivity cm = openDetail("1", "2"); // commentators are praised under their own type
        // Counts above 999 show as 999+, so one more praise leaves the text unchanged.
        assertEquals("999+", text(cm, R.id.sc_detail_zannum));
        click(cm.findViewById(R.id.sc_detail_zan));
        waitUntil(() -> "点赞成功".equals(lastToast()));
        assertEquals("999+", text(cm, R.id.sc_detail_zannum));
    }

    @Test
    public void shareUsesTheGuidesTextsAndNeedsAllOfThem() throws Exception {
        GmDetailActivity detail = openDetail("1", "1");
        click(detail.findViewById(R.id.sc_detail_share));
        waitUntil(() -> "分享成功".equals(lastToast()));

        // This guide record has an empty signature. Sharing needs all of the guide's texts, so it
        // is refused with a toast instead of a share.
        server("put", "guides", "{\"gm_id\": \"2\", \"gm_name\": \"李导\", \"gm_signature\": \"\", \"gm_guide_service_year\": \"3\", \"gm_browse\": \"0\"}");
        GmDetailActivity noText = openDetail("2", "1");
        click(noText.findViewById(R.id.sc_detail_share));
        assertEquals("分享功能暂时无法使用", lastToast());
    }

    @Test
    public void albumAndReviewPhotosOpenFullScreen() throws Exception {
        GmDetailActivity detail = openDetail("1", "1");
        RecyclerView album = detail.findViewById(R.id.recyclerView_album);
        // The third album photo opens the viewer at index 2 over all three photos, and tapping a
        // page closes the viewer.
        click(laidOutRow(album, 2).findViewById(R.id.simpleDraweeView));
        ViewPagerActivity viewer = next(ViewPagerActivity.class);
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        click(pager.getChildAt(0));
        assertTrue(viewer.isFinishing());

        // The second photo of the first review opens a viewer over that review's two photos, at
        // index 1.
        ViewGroup grid = laidOutRow(detail.findViewById(R.id.recyclerView), 1).findViewById(R.id.iv_ngrid_layout);
        click(grid.getChildAt(1));
        ViewPager reviewPager = next(ViewPagerActivity.class).findViewById(R.id.view_pager);
        assertEquals(2, reviewPager.getAdapter().getCount());
        assertEquals(1, reviewPager.getCurrentItem());
    }

    @Test
    public void bookingOpensTheOrderScreenForASignedInTourist() throws Exception {
        login("13800000004", "小李");
        GmDetailActivity detail = openDetail("2", "1");
        click(detail.findViewById(R.id.gm_jd));
        // Booking passes the guide id as the name extra and the record type as the type extra.
        Intent order = nextIntent(CmOrderActivity.class);
        assertEquals("2", order.getStringExtra("name"));
        assertEquals("1", order.getStringExtra("type"));
    }
}
