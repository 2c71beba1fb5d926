/* Part of the backend stand-in (see BackendServer): messages: order, comment and praise news. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * Tables:
 * - order_news {ton_id, tm_id, ton_headline_name, ton_content, ton_add_datetime, ton_is_read ("0"
 *   unread, "1" read), ton_order_id, ton_order_type (1 guide, 2 inn, 3 commentator, 4 ticket)}: the
 *   messages the server makes when an order of the tourist tm_id changes state (the order routes
 *   add them, e.g. with addOrderNews).
 * - the comment tables of the scenic and feature routes (COMMENTS below): evaluate_news lists the
 *   replies others made to the tourist's comments, praise_news the praises (comment_praises) of them.
 * - guide_reviews of the tourist's orders (the order routes) and inn_reviews (the homestay routes):
 *   the guide's (type 3) or landlady's (type 4) reply to the tourist's review; these cannot be answered.
 */
final class MessageRoutes implements Routes {
    static final int PAGE_SIZE = 10;

    /** Comment tables: table, field prefix, field of the commented item, evaluate type (1 scenic, 2 feature). */
    static final String[][] COMMENTS = {
            {"scenic_reviews", "se_", "sm_id", "1"},
            {"feature_comments", "cfe_", "cfe_cf_id", "2"},
    };

    @Override
    public void register(BackendServer s) {
        s.on("Tourist/Tourist/order_news", c -> {
            Object me = c.user().get("tm_id");
            boolean inns = "2".equals(c.param("order_type"));
            List<Map<String, Object>> news = new ArrayList<>();
            for (Map<String, Object> n : Reply.newestFirst(c.store.rows("order_news", "tm_id", me), "ton_add_datetime")) {
                if (inns == "2".equals(String.valueOf(n.get("ton_order_type")))) {
                    news.add(n);
                }
            }
            return Reply.page("ton_list", "isLastPage", news, c.intParam("page_no", 1), PAGE_SIZE);
        });
        s.on("Tourist/Tourist/label_read_news", c -> {
            Map<String, Object> n = c.store.row("order_news", "ton_id", c.param("major_id"));
            if (n == null || !String.valueOf(n.get("tm_id")).equals(String.valueOf(c.user().get("tm_id")))) {
                throw Reply.fail("消息不存在");
            }
            n.put("ton_is_read", "1");
            return null;
        });
        s.on("Tourist/Tourist/evaluate_news", c -> {
            Object me = c.user().get("tm_id");
            List<Map<String, Object>> news = new ArrayList<>();
            for (String[] t : COMMENTS) {
                for (Map<String, Object> mine : c.store.rows(t[0], t[1] + "tm_id", me)) {
                    for (Map<String, Object> reply : c.store.rows(t[0], t[1] + "parent_id", mine.get(t[1] + "id"))) {
                        if (!String.valueOf(me).equals(String.valueOf(reply.get(t[1] + "tm_id")))) {
                            news.add(Reply.of("ten_reply_id", reply.get(t[1] + "id"),
                                    "ten_add_datetime", reply.get(t[1] + "add_datetime"),
                                    "ten_content", mine.get(t[1] + "content"), "ten_parent_content", reply.get(t[1] + "content"),
                                    "ten_parent_nickname", reply.get(t[1] + "tm_nickname"),
                                    "ten_parent_head_img", reply.get(t[1] + "tm_head_img"),
                                    "ten_evaluate_typr", t[3], "ten_evaluate_typr_id", mine.get(t[2])));
                        }
                    }
                }
            }
            for (Map<String, Object> o : c.store.rows("orders", "o_tourist_id", me)) {
                for (Map<String, Object> mine : c.store.rows("guide_reviews", "o_id", o.get("o_id"), "ge_reply_state", "1")) {
                    news.add(Reply.of("ten_reply_id", mine.get("ge_id"), "ten_add_datetime", mine.get("ge_add_datetime"),
                            "ten_content", mine.get("ge_content"), "ten_parent_content", mine.get("ge_reply_content"),
                            "ten_parent_nickname", o.get("o_guide_name"), "ten_parent_head_img", o.get("o_guide_head_pic_url"),
                            "ten_evaluate_typr", "3", "ten_evaluate_typr_id", o.get("o_guide_id")));
                }
            }
            for (Map<String, Object> mine : c.store.rows("inn_reviews", "he_tm_id", me, "he_is_replay", "1")) {
                Map<String, Object> inn = c.store.row("inns", "hm_id", mine.get("hm_id"));
                news.add(Reply.of("ten_reply_id", mine.get("he_id"), "ten_add_datetime", mine.get("he_add_datetime"),
                        "ten_content", mine.get("he_content"), "ten_parent_content", mine.get("he_replay_content"),
                        "ten_parent_nickname", inn == null ? "" : inn.get("hm_landlady_nickname"),
                        "ten_parent_head_img", inn == null ? "" : inn.get("hm_landlady_head"),
                        "ten_evaluate_typr", "4", "ten_evaluate_typr_id", mine.get("hm_id")));
            }
            return Reply.page("ten_list", "isLastPage", Reply.newestFirst(news, "ten_add_datetime"), c.intParam("page_no", 1), PAGE_SIZE);
        });
        s.on("Tourist/Tourist/praise_news", c -> {
            Object me = c.user().get("tm_id");
            List<Map<String, Object>> news = new ArrayList<>();
            for (String[] t : COMMENTS) {
                for (Map<String, Object> mine : c.store.rows(t[0], t[1] + "tm_id", me)) {
                    Object id = mine.get(t[1] + "id");
                    for (Map<String, Object> p : c.store.rows("comment_praises", "belong_id", id, "type", t[3])) {
                        Map<String, Object> who = c.store.row("users", "tm_id", p.get("tm_id"));
                        if (who != null && !String.valueOf(me).equals(String.valueOf(p.get("tm_id")))) {
                            news.add(Reply.of("tpn_id", t[3] + "-" + id + "-" + p.get("tm_id"), "tpn_type", t[3],
                                    "tpn_content", "赞了我的评论：" + mine.get(t[1] + "content"), "tpn_time", p.get("time"),
                                    "tpn_tourist_id", who.get("tm_id"), "tpn_tourist_name", who.get("tm_nickname"),
                                    "tpn_tourist_hard", who.get("tm_pic_head_url"), "tpn_my_id", me));
                        }
                    }
                }
            }
            return Reply.page("info", "isLastPage", Reply.newestFirst(news, "tpn_time"), c.intParam("page_no", 1), PAGE_SIZE);
        });
    }

    /**
     * For the order routes: tells the tourist tm_id that an order changed state (an unread message).
     * orderType: 1 guide, 2 inn, 3 commentator, 4 ticket (the detail screen the message opens).
     */
    static Map<String, Object> addOrderNews(Store store, Object tmId, String orderId, String orderType, String headline, String content) {
        return store.insert("order_news", Reply.of("ton_id", store.nextId("order_news"), "tm_id", String.valueOf(tmId),
                "ton_headline_name", headline, "ton_content", content, "ton_add_datetime", Store.now(), "ton_is_read", "0",
                "ton_order_id", orderId, "ton_order_type", orderType));
    }
}
