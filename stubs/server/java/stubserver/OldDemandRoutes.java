/*
 * Part of the backend stand-in (see BackendServer): the older generation's travel demands, the
 * guides' bids on them, the demand orders a chosen bid makes, and the old appraisal screen's post.
 */
package stubserver;

import static stubserver.Store.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/*
 * Tables (rows under the names DemandBean, GuideBean's trv_* and OrderBean's tro_* read):
 * - demands: tr_id, tr_tourist_id, tr_place_cityid/cityname, tr_start_time, tr_end_time (epoch
 *   seconds of the days), tr_forecast, tr_encourage_price, tr_language_id/name, tr_content,
 *   tr_perople_num, tr_add_datetime; tr_state 1 published, 2 a bid was accepted.
 * - demand_bids: trv_id, tr_id, trv_guide_id/name/pic_head_url, trv_common. The guides of the
 *   demand's city bid on it when it is published (their app is not here), each with the offer
 *   the seed gives them (guide_offers {gm_id, trv_common}).
 * - demand_orders: tro_id, tro_order_no, tr_id, tro_tourist_id, tro_tourist_nickname, tro_guide_*,
 *   tro_req_title, tro_add/sure_datetime, tro_order_start_time/end_time, tro_total_day,
 *   tro_perople_num, tro_price, tro_cancle_reason, tro_is_delete. tro_state: 1 the guide is to
 *   confirm, 2 to serve, 4 in service, 9 the guide has ended it (the tourist confirms), 5 to
 *   appraise, 6 appraised, 8 cancelled; the guide's side (not here) moves 1 to 2 and 4 to 9.
 *   time_sate, computed: 0 before the service's first day, 1 during its days, 6 after them.
 */
final class OldDemandRoutes implements Routes {
    private static final String REQ = OldCommonRoutes.OLD + "Tourist/Touristrequirement/";
    private static final String ORDER = OldCommonRoutes.OLD + "Tourist/Order/";
    private static final long DAY = 24 * 3600;

    @Override
    public void register(BackendServer s) {
        s.on(REQ + "rqmt_add", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> d = Reply.of("tr_id", c.store.nextId("demands"), "tr_tourist_id", text(user, "tm_id"),
                    "tr_state", "1", "tr_add_datetime", Store.now(), "tr_encourage_price", "0");
            fill(c, d);
            c.store.insert("demands", d);
            for (Map<String, Object> g : c.store.rows("guides", "gm_city_id", d.get("tr_place_cityid"))) {
                Map<String, Object> offer = c.store.row("guide_offers", "gm_id", g.get("gm_id"));
                if (offer != null) {
                    c.store.insert("demand_bids", Reply.of("trv_id", c.store.nextId("demand_bids"), "tr_id", d.get("tr_id"),
                            "trv_guide_id", g.get("gm_id"), "trv_guide_name", g.get("gm_name"),
                            "trv_guide_pic_head_url", g.get("gm_head_pic_url"), "trv_common", offer.get("trv_common")));
                }
            }
            return Reply.of("tr_id", d.get("tr_id"));
        });
        s.on(REQ + "rqmt_upt", c -> {
            fill(c, published(c));
            return null;
        });
        s.on(REQ + "rqmt_del", c -> {
            Map<String, Object> d = demand(c);
            c.store.table("demands").remove(d);
            c.store.table("demand_bids").removeAll(c.store.rows("demand_bids", "tr_id", d.get("tr_id")));
            return null;
        });
        s.on(REQ + "rqmt_tourist_list", c -> Reply.page("rqmts", "is_last_page",
                Reply.newestFirst(c.store.rows("demands", "tr_tourist_id", c.user().get("tm_id")), "tr_add_datetime"),
                c.intParam("page_no", 1), OrderRoutes.PAGE_SIZE));
        s.on(REQ + "rqmt_detail", c -> demand(c));
        s.on(REQ + "encourage_add", c -> {
            Map<String, Object> d = published(c);
            d.put("tr_encourage_price", amount(c.param("tr_encourage_price"), "请输入悬赏金额"));
            return null;
        });
        // The demand (its fields at the top, as DemandBean reads them) and its bids.
        s.on(REQ + "vie_list", c -> {
            Map<String, Object> reply = Reply.of();
            reply.putAll(demand(c));
            reply.put("trvs", c.store.rows("demand_bids", "tr_id", reply.get("tr_id")));
            return reply;
        });
        s.on(REQ + "vie_del", c -> {
            Map<String, Object> bid = c.store.must("demand_bids", "trv_id", c.param("trv_id"));
            published(c, bid.get("tr_id"));
            c.store.table("demand_bids").remove(bid);
            return null;
        });

        // The tourist accepts a guide's bid: the demand is settled and a demand order is made.
        s.on(ORDER + "add_requirement_order", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> d = published(c, c.param("tr_id"));
            Map<String, Object> bid = c.store.row("demand_bids", "tr_id", d.get("tr_id"), "trv_guide_id", c.param("gm_id"));
            if (bid == null) {
                throw Reply.fail("该导游未抢单");
            }
            Map<String, Object> g = c.store.must("guides", "gm_id", bid.get("trv_guide_id"));
            long start = Store.number(d, "tr_start_time"), end = Store.number(d, "tr_end_time");
            String id = c.store.nextId("demand_orders");
            c.store.insert("demand_orders", Reply.of("tro_id", id, "tro_order_no", "RO" + Store.now() + id, "tr_id", d.get("tr_id"),
                    "tro_tourist_id", text(user, "tm_id"), "tro_tourist_nickname", user.get("tm_nickname"),
                    "tro_guide_id", g.get("gm_id"), "tro_guide_name", g.get("gm_name"), "tro_guide_phone", g.get("gm_phone"),
                    "tro_guide_head_pic_url", g.get("gm_head_pic_url"), "tro_req_title", d.get("tr_content"),
                    "tro_add_datetime", Store.now(), "tro_sure_datetime", Store.now(), "tro_order_start_time", String.valueOf(start),
                    "tro_order_end_time", String.valueOf(end), "tro_total_day", String.valueOf((end - start) / DAY + 1),
                    "tro_perople_num", d.get("tr_perople_num"), "tro_price", d.get("tr_forecast"), "tro_state", "1",
                    "tro_cancle_reason", "", "tro_is_delete", "0"));
            d.put("tr_state", "2");
            return Reply.of("tro_id", id);
        });
        // tro_state 0 (or none) lists every order, 26 the ones in service (4 and 9).
        s.on(ORDER + "req_order_lst", c -> {
            String state = c.param("tro_state");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> o : c.store.rows("demand_orders", "tro_tourist_id", c.user().get("tm_id"), "tro_is_delete", "0")) {
                String st = text(o, "tro_state");
                if (state.isEmpty() || "0".equals(state) || state.equals(st) || "26".equals(state) && ("4".equals(st) || "9".equals(st))) {
                    found.add(withTime(o));
                }
            }
            return Reply.page("reqs", "is_last_page", Reply.newestFirst(found, "tro_add_datetime"), c.intParam("page_no", 1), OrderRoutes.PAGE_SIZE);
        });
        s.on(ORDER + "req_order_detail", c -> withTime(order(c)));
        s.on(ORDER + "cancle_req_order", c -> {
            Map<String, Object> o = order(c, "1", "2");
            if (Store.blank(c.param("tro_cancle_reason"))) {
                throw Reply.fail("请输入取消原因");
            }
            o.put("tro_cancle_reason", c.param("tro_cancle_reason"));
            o.put("tro_state", "8");
            return null;
        });
        s.on(ORDER + "start_req_order", c -> {
            Map<String, Object> o = order(c, "2");
            if (timeState(o) == 0) {
                throw Reply.fail("服务时间未到");
            }
            o.put("tro_state", "4");
            return null;
        });
        s.on(ORDER + "finish_req_order", c -> {
            order(c, "9").put("tro_state", "5");
            return null;
        });
        s.on(ORDER + "delete_req_order", c -> {
            order(c, "6", "7", "8", "9").put("tro_is_delete", "1");
            return null;
        });

        // The old appraisal (CommentActivity, multipart on api.example): a service order
        // (ge_server_order_type 1, so_* rows of service_orders) or a demand order (2, tro_*), waiting
        // for one (state 5); grade and text, up to nine pictures kept. It shows among the guide's
        // reviews and the order is appraised (6).
        s.on("index.php/Tourist/Order/evaluate_service_order", c -> {
            Map<String, Object> user = c.user();
            boolean service = "1".equals(c.param("ge_server_order_type"));
            String p = service ? "so_" : "tro_";
            Map<String, Object> o = c.store.row(service ? "service_orders" : "demand_orders", p + "id", c.param("order_id"),
                    p + "tourist_id", user.get("tm_id"), p + "is_delete", "0");
            if (o == null || !"5".equals(o.get(p + "state"))) {
                throw Reply.fail("该订单不能评价");
            }
            double grade = Double.parseDouble(amount(c.param("ge_grade"), "请为服务打分"));
            if (grade < 1 || grade > 5) {
                throw Reply.fail("请为服务打分");
            }
            if (c.param("ge_content").trim().isEmpty()) {
                throw Reply.fail("请输入评论内容");
            }
            if (c.files.size() > 9) {
                throw Reply.fail("最多九张图片");
            }
            c.store.insert("guide_reviews", Reply.of("ge_id", c.store.nextId("guide_reviews"), "gm_id", o.get(p + "guide_id"),
                    p + "id", o.get(p + "id"), "ge_tourist_nickname", user.get("tm_nickname"),
                    "ge_tourist_pic_head_url", user.get("tm_pic_head_url"), "ge_add_datetime", Store.now(),
                    "ge_grade", String.valueOf((int) Math.round(grade)), "ge_content", c.param("ge_content"), "ge_label", "",
                    "ge_reply_state", "0", "ge_reply_content", "", "pictures", OrderRoutes.pictures(c, "evaluation_pictures")));
            o.put(p + "state", "6");
            return null;
        });
    }

    /** Sets the demand's fields from the form, checked. */
    private static void fill(Call c, Map<String, Object> d) {
        Map<String, Object> city = c.store.row("cities", "city_id", c.param("tr_place_cityid"));
        Map<String, Object> lang = c.store.row("languages", "gl_id", c.param("tr_language_id"), "gl_is_used", "1");
        long start = c.intParam("tr_start_time", 0), end = c.intParam("tr_end_time", 0);
        if (city == null) {
            throw Reply.fail("请选择旅游城市");
        }
        if (start == 0 || end < start) {
            throw Reply.fail("请选择正确的服务时间");
        }
        if (lang == null) {
            throw Reply.fail("请选择语种");
        }
        if (c.param("tr_content").trim().isEmpty()) {
            throw Reply.fail("请输入个性化信息");
        }
        d.putAll(Reply.of("tr_place_cityid", city.get("city_id"), "tr_place_cityname", city.get("city_name"),
                "tr_start_time", String.valueOf(start), "tr_end_time", String.valueOf(end),
                "tr_forecast", amount(c.param("tr_forecast"), "请输入预算金额"), "tr_language_id", lang.get("gl_id"),
                "tr_language_name", lang.get("gl_name"), "tr_content", c.param("tr_content").trim()));
        if (c.params.containsKey("tr_perople_num")) {
            if (c.intParam("tr_perople_num", 0) < 1) {
                throw Reply.fail("请选择服务人数");
            }
            d.put("tr_perople_num", String.valueOf(c.intParam("tr_perople_num", 0)));
        }
    }

    /** A positive amount as sent, or a refusal with the message. */
    private static String amount(String value, String message) {
        try {
            if (Double.parseDouble(value.trim()) > 0) {
                return value.trim();
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw Reply.fail(message);
    }

    /** The tourist's demand named by tr_id. */
    private static Map<String, Object> demand(Call c) {
        return demand(c, c.param("tr_id"));
    }

    private static Map<String, Object> demand(Call c, Object id) {
        Map<String, Object> d = c.store.row("demands", "tr_id", id, "tr_tourist_id", c.user().get("tm_id"));
        if (d == null) {
            throw Reply.fail("需求不存在");
        }
        return d;
    }

    /** The tourist's demand, still open to bids. */
    private static Map<String, Object> published(Call c) {
        return published(c, c.param("tr_id"));
    }

    private static Map<String, Object> published(Call c, Object id) {
        Map<String, Object> d = demand(c, id);
        if (!"1".equals(text(d, "tr_state"))) {
            throw Reply.fail("需求已成单");
        }
        return d;
    }

    /** The tourist's demand order named by tro_id, in one of the states given (any when none). */
    private static Map<String, Object> order(Call c, String... states) {
        Map<String, Object> o = c.store.row("demand_orders", "tro_id", c.param("tro_id"), "tro_tourist_id", c.user().get("tm_id"),
                "tro_is_delete", "0");
        if (o == null) {
            throw Reply.fail("订单不存在");
        }
        if (states.length > 0 && !Arrays.asList(states).contains(text(o, "tro_state"))) {
            throw Reply.fail("订单状态已变更");
        }
        return o;
    }

    private static Map<String, Object> withTime(Map<String, Object> o) {
        Map<String, Object> copy = Reply.of();
        copy.putAll(o);
        copy.put("time_sate", timeState(o));
        return copy;
    }

    private static int timeState(Map<String, Object> o) {
        long now = Long.parseLong(Store.now());
        return now < Store.number(o, "tro_order_start_time") ? 0 : now < Store.number(o, "tro_order_end_time") + DAY ? 1 : 6;
    }
}
