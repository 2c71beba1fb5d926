/*
 * Checks the three message lists of MessageActivity, each read from a fragment on the activity's
 * pager. Every test first seeds backend rows with server("put", ...) and logs a tourist in, then
 * starts the screen and finds each list through the inherited fragment() helper. The lists fill
 * asynchronously, so a waitUntil on the row count comes before any row is read. Order messages are
 * checked for whose they are, unread badges, which detail screen each order type opens and being
 * marked read. Comment messages are checked for replying and for the reply reaching the other
 * tourist, and praise messages for who praised.
 */
package com.obbero.travelcompanionyouke.lists;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.activity.msg.MessageActivity;
import com.obbero.travelcompanionyouke.fragment.msg.MsgGuideOrderFragment;
import com.obbero.travelcompanionyouke.fragment.msg.MsgHotelOrderFragment;
import com.obbero.travelcompanionyouke.fragment.msg.MsgPlFragment;
import com.obbero.travelcompanionyouke.fragment.msg.MsgZanFragment;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.order.HotelOrderDetailActivity;
import com.obbero.travelcompanionyouke.order.MyOrderDetailActivity;
import com.obbero.travelcompanionyouke.order.ticket.TicketOrDetailActivity;

import org.junit.Test;

public class MessageTest extends ListsHelpers {

    /**
     * Searches the activity's whole fragment tree for the first fragment of that class and looks
     * the id up in its view; fragment() answers null when none is attached yet, so this throws if
     * it is called too early.
     */
    private static View view(MessageActivity screen, Class<? extends Fragment> type, int id) {
        return fragment(screen.getSupportFragmentManager(), type).getView().findViewById(id);
    }

    /**
     * Builds one order_news row by string concatenation for who's tm_id. The id is both the
     * message id and the tail of its add time, so a larger id means a later message. The headline
     * is "订单" plus the order id, and that text is read back from the row. read is "1" for an
     * already read message and "0" for an unread one.
     */
    private static void orderNews(UserBean who, String id, String orderId, String type, String read) throws Exception {
        server("put", "order_news", "{\"ton_id\":\"" + id + "\",\"tm_id\":\"" + who.tm_id + "\",\"ton_headline_name\":\"订单" + orderId
                + "\",\"ton_content\":\"订单状态已更新\",\"ton_add_datetime\":\"17600000" + id + "\",\"ton_is_read\":\"" + read
                + "\",\"ton_order_id\":\"" + orderId + "\",\"ton_order_type\":\"" + type + "\"}");
    }

    @Test
    public void homeMessagesIconOpensOrderMessagesThatOpenTheirOrder() throws Exception {
        UserBean me = login("13800000005", "游客戊");
        // Types "1" and "4" end up in the guide-order tab and type "2" in the hotel tab, as the
        // two counts below show.
        orderNews(me, "91", "501", "1", "1");
        orderNews(me, "92", "502", "4", "0");
        orderNews(me, "93", "503", "2", "0");
        // This message belongs to a different tourist, so neither list may show it: the counts are
        // 2 and 1, not 3 and 1.
        orderNews(otherTourist("13800000006", "游客己"), "94", "504", "1", "0");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.home_msg));
        MessageActivity screen = next(MessageActivity.class);
        View guides = view(screen, MsgGuideOrderFragment.class, R.id.recyclerView);
        waitUntil(() -> count(guides) == 2);
        // Row 0 is order 502 (id 92, the later one, unread) with its msg_bs badge visible; row 1
        // is order 501, already read, so it has no badge.
        assertEquals("订单502", text(row(guides, 0), R.id.msg_name));
        assertEquals(View.VISIBLE, row(guides, 0).findViewById(R.id.msg_bs).getVisibility());
        assertEquals(View.GONE, row(guides, 1).findViewById(R.id.msg_bs).getVisibility());
        // The order type picks the detail screen: type 4 opens TicketOrDetailActivity, type 1
        // opens MyOrderDetailActivity and type 2 opens HotelOrderDetailActivity, each given the
        // order id as "data".
        click(row(guides, 0));
        assertEquals("502", nextIntent(TicketOrDetailActivity.class).getStringExtra("data"));
        click(row(guides, 1));
        assertEquals("501", nextIntent(MyOrderDetailActivity.class).getStringExtra("data"));
        View inns = view(screen, MsgHotelOrderFragment.class, R.id.recyclerView);
        waitUntil(() -> count(inns) == 1);
        click(row(inns, 0));
        assertEquals("503", nextIntent(HotelOrderDetailActivity.class).getStringExtra("data"));
        // read now: no badge when the messages are shown again
        View again = view(start(MessageActivity.class), MsgGuideOrderFragment.class, R.id.recyclerView);
        // A fresh MessageActivity reloads from the backend; opening 502 marked it read, so its
        // badge is now GONE.
        waitUntil(() -> count(again) == 2);
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.msg_bs).getVisibility());
    }

    @Test
    public void commentMessagesOfTypesOneAndTwoAreAnswered() throws Exception {
        UserBean me = login("13800000007", "游客庚");
        UserBean other = otherTourist("13800000008", "游客辛");
        // A top-level scenic review by me (level 0, parent 0); the row below is the other
        // tourist's level-1 answer to it (parent 90).
        server("put", "scenic_reviews", "{\"se_id\":\"90\",\"sm_id\":\"1\",\"se_level\":\"0\",\"se_parent_id\":\"0\",\"se_tm_id\":\"" + me.tm_id
                + "\",\"se_tm_nickname\":\"游客庚\",\"se_content\":\"塔很高\",\"se_add_datetime\":\"1760000000\"}");
        server("put", "scenic_reviews", "{\"se_id\":\"91\",\"sm_id\":\"1\",\"se_level\":\"1\",\"se_parent_id\":\"90\",\"se_tm_id\":\"" + other.tm_id
                + "\",\"se_tm_nickname\":\"游客辛\",\"se_tm_head_img\":\"\",\"se_content\":\"晚上更美\",\"se_add_datetime\":\"1760000200\"}");
        // The same pair again on feature comments: my comment 90 and the other tourist's answer
        // 91.
        server("put", "feature_comments", "{\"cfe_id\":\"90\",\"cfe_cf_id\":\"1\",\"cfe_level\":\"0\",\"cfe_parent_id\":\"0\",\"cfe_tm_id\":\"" + me.tm_id
                + "\",\"cfe_tm_nickname\":\"游客庚\",\"cfe_content\":\"城墙很长\",\"cfe_add_datetime\":\"1760000000\"}");
        server("put", "feature_comments", "{\"cfe_id\":\"91\",\"cfe_cf_id\":\"1\",\"cfe_level\":\"1\",\"cfe_parent_id\":\"90\",\"cfe_tm_id\":\"" + other.tm_id
                + "\",\"cfe_tm_nickname\":\"游客辛\",\"cfe_tm_head_img\":\"\",\"cfe_content\":\"可以骑车\",\"cfe_add_datetime\":\"1760000100\"}");
        // An inn review of mine that the inn has answered; it becomes the third comment message.
        server("put", "inn_reviews", "{\"he_id\":\"90\",\"hm_id\":\"1\",\"he_tm_id\":\"" + me.tm_id + "\",\"he_content\":\"很安静\","
                + "\"he_is_replay\":\"1\",\"he_replay_content\":\"欢迎再来\",\"he_add_datetime\":\"1750000000\"}");
        MessageActivity screen = start(MessageActivity.class);
        View list = view(screen, MsgPlFragment.class, R.id.recyclerView);
        waitUntil(() -> count(list) == 3);
        // The scenic answer is listed first, as "回复我:" plus its text; the feature row shows my own
        // comment after "我的评论：".
        assertEquals("游客辛", text(row(list, 0), R.id.msg_plname));
        assertEquals("回复我:晚上更美", text(row(list, 0), R.id.msg_plcontent));
        assertEquals("我的评论：城墙很长", text(row(list, 1), R.id.msg_plman));
        // pj_ll is the reply panel that a row click opens and a successful send hides.
        View box = view(screen, MsgPlFragment.class, R.id.pj_ll);
        EditText input = (EditText) view(screen, MsgPlFragment.class, R.id.appraise_et);
        // Only rows 0 and 1, the answers to my scenic review and my feature comment, take a reply;
        // each round opens the panel, sends "谢谢" plus i and waits for both the success toast and
        // the panel closing.
        for (int i = 0; i < 2; i++) {
            click(row(list, i));
            assertEquals(View.VISIBLE, box.getVisibility());
            input.setText("谢谢" + i);
            // tap() clears earlier toasts, so the toast waited for next can only come from this
            // send.
            tap(view(screen, MsgPlFragment.class, R.id.appraise_tj));
            waitUntil(() -> "回复消息成功".equals(lastToast()) && box.getVisibility() == View.GONE);
        }
        // Row 2, the inn's answer to my review, refuses a reply with a toast and opens no panel.
        click(row(list, 2));
        assertEquals("此消息不能回复", lastToast());
        // the replies reached the other tourist as messages (scenic "谢谢0", feature "谢谢1")
        UserInfoBean.getInstance().setAccess(other);
        View theirs = view(start(MessageActivity.class), MsgPlFragment.class, R.id.recyclerView);
        // Two messages, one for each reply; the later reply "谢谢1" is on top, and row 1 quotes the
        // other tourist's own scenic answer.
        waitUntil(() -> count(theirs) == 2);
        assertEquals("游客庚", text(row(theirs, 0), R.id.msg_plname));
        assertEquals("回复我:谢谢1", text(row(theirs, 0), R.id.msg_plcontent));
        assertEquals("我的评论：晚上更美", text(row(theirs, 1), R.id.msg_plman));
    }

    @Test
    public void praiseMessagesListWhoPraisedMyComments() throws Exception {
        UserBean me = login("13800000009", "游客壬");
        UserBean other = otherTourist("13800000010", "游客癸");
        // My feature comment 90, which the praise below points at through belong_id.
        server("put", "feature_comments", "{\"cfe_id\":\"90\",\"cfe_cf_id\":\"1\",\"cfe_level\":\"0\",\"cfe_parent_id\":\"0\",\"cfe_tm_id\":\"" + me.tm_id
                + "\",\"cfe_tm_nickname\":\"游客壬\",\"cfe_content\":\"城墙很长\",\"cfe_add_datetime\":\"1760000000\"}");
        // A praise by the other tourist of type "2" on comment 90.
        server("put", "comment_praises", "{\"belong_id\":\"90\",\"tm_id\":\"" + other.tm_id + "\",\"type\":\"2\",\"time\":\"1760000300\"}");
        MessageActivity screen = start(MessageActivity.class);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Lets the pager show its third page, so MsgZanFragment is attached and starts loading
        // before view() looks it up.
        idle();
        View list = view(screen, MsgZanFragment.class, R.id.recyclerView);
        waitUntil(() -> count(list) == 1);
        assertEquals("游客癸", text(row(list, 0), R.id.msg_zanname));
        // The praise row shows who praised and my comment's text after "赞了我的评论：".
        assertEquals("赞了我的评论：城墙很长", text(row(list, 0), R.id.msg_zancontent));
    }
}
