/*
 * Drives the reviews tab of a scenic spot's detail screen from start to finish. A guest sees the
 * two seeded entries but cannot open the input. A logged-in user then posts a review, replies to a
 * row and praises another. The all-comments screen is then checked for the same entries, a praise
 * toggled off and on, a reply and a new top-level review. The post helper fills the input and taps
 * send on whichever screen it is given, so both screens rely on the same input and send ids.
 */
package com.obbero.travelcompanionyouke.ticket;

import static com.obbero.travelcompanionyouke.ticket.ScenicTest.openFirstDetail;
import static com.obbero.travelcompanionyouke.ticket.TicketTest.clickForToast;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.scenic.ScenicCommentsActivity;
import com.obbero.travelcompanionyouke.scenic.ScenicDetailActivity;

import org.junit.Test;

public class ScenicReviewTest extends AppTest {

    /** Types the text into the screen's input and sends it. */
    static void post(android.app.Activity a, String content) {
        ((EditText) a.findViewById(R.id.appraise_et)).setText(content);
        click(a.findViewById(R.id.appraise_tj));
    }

    @Test
    public void reviewsTabPostsRepliesAndPraisesThenTheCommentsScreenListsThemAll() throws Exception {
        ScenicDetailActivity detail = openFirstDetail();
        click(detail.findViewById(R.id.sc_pj));
        // The two seeded entries are listed before anything is posted, and the later counts in
        // this tab build on that number.
        waitUntil(() -> count(detail, R.id.sc_detail_head_recycler) == 2);
        assertEquals("(2)", text(detail, R.id.sc_detail_head_pjnum));
        click(detail.findViewById(R.id.pj_ll)); // a guest cannot write
        assertEquals(View.GONE, detail.findViewById(R.id.pj_llyes).getVisibility());

        login("13800000001", "游客甲");
        click(detail.findViewById(R.id.pj_ll));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pj_llyes).getVisibility());
        post(detail, "秋天来最合适");
        waitUntil(() -> count(detail, R.id.sc_detail_head_recycler) == 3);
        RecyclerView reviews = detail.findViewById(R.id.sc_detail_head_recycler);
        assertEquals("评论成功", lastToast());
        // New entries are listed first, which is why row 0 is read right after posting.
        assertEquals("游客甲", text(row(reviews, 0), R.id.item_pjname));
        assertEquals("秋天来最合适", text(row(reviews, 0), R.id.item_pjcontent));

        click(row(reviews, 1).findViewById(R.id.scenic_appraise)); // reply to 老西安's reply
        assertEquals("回复旅行的猫", ((EditText) detail.findViewById(R.id.appraise_et)).getHint().toString());
        post(detail, "同意");
        // A reply leaves this tab's count at three, so the wait also checks row 0's text; waiting
        // on the count alone would pass before the reply shows.
        waitUntil(() -> count(detail, R.id.sc_detail_head_recycler) == 3 && text(row(reviews, 0), R.id.item_pjcontent).contains("同意"));
        assertEquals("回复 老西安 同意", text(row(reviews, 0), R.id.item_pjcontent));

        View praise = row(reviews, 2).findViewById(R.id.item_zan);
        // The toast wait keeps the praise count from being read before the answer arrives.
        clickForToast(praise, "点赞成功");
        assertEquals("1", text(row(reviews, 2), R.id.item_num));

        click(detail.findViewById(R.id.sc_detail_all));
        ScenicCommentsActivity all = next(ScenicCommentsActivity.class);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 4); // every review and reply, no loading row
        assertEquals("(4)", text(all, R.id.sc_pjnum));
        int praised = 0; // the review praised above counts down and up from its one praise
        while (!"1".equals(text(row(list, praised), R.id.item_num))) praised++;
        // Two taps check both directions: the first removes the praise and the second restores it,
        // each waited on by its toast.
        clickForToast(row(list, praised).findViewById(R.id.item_zan), "已取消点赞");
        assertEquals("0", text(row(list, praised), R.id.item_num));
        clickForToast(row(list, praised).findViewById(R.id.item_zan), "点赞成功");
        assertEquals("1", text(row(list, praised), R.id.item_num));
        // a reply goes to the tapped row, not to the row bound last
        click(row(list, 2).findViewById(R.id.scenic_appraise)); // 老西安's reply (旅行的猫's review is bound last)
        post(all, "好主意");
        // Five entries now: the four listed before plus the reply, which again goes first.
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("回复 老西安 好主意", text(row(list, 0), R.id.item_pjcontent));
        // pj_llno switches the input back to a plain review, which is why the next post shows no
        // reply prefix.
        click(all.findViewById(R.id.pj_llno));
        post(all, "值得再来");
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("值得再来", text(row(list, 0), R.id.item_pjcontent));
        clickForToast(row(list, 0).findViewById(R.id.item_zan), "点赞成功");
        assertEquals("1", text(row(list, 0), R.id.item_num));
    }
}
