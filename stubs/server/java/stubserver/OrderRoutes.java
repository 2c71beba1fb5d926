/* Part of the backend stand-in (see BackendServer): guide bookings: orders, insurance, payment, cancel, complaints, appraisals, tips. */
package stubserver;

import static stubserver.Store.text;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Tables:
 * - orders: one row per guide, commentator or ticket order, under the names OrderBean reads, plus
 *   o_guard_id (the insured travellers), o_pay_no (the last prepay), o_is_evaluate. o_order_type:
 *   1 city guide (add_serve_order), 3 scenic guide or commentator (add_scenic_order), 5 ticket
 *   (QualityOrderRoutes). o_state: 1 unpaid, 3 cancelled, 4 in service, 5 paid, 6 refunding,
 *   7 refunded, 8 cancelled, 9 to appraise, 10 timed out; the guide's side moves paid orders on to
 *   4 and 9. o_order_source "2" = booked in the app.
 * - trip_users {tp_id, tm_id, tp_protect_name, tp_papers_number}: the tourist's travellers.
 * - marks {mark_id, mark_type, mark_name}: the tags of appraisals and complaints by type.
 * - reward_amounts {reward_amount}: the tips offered; rewards: the tips paid or being paid.
 * - complaints: what the tourist sent. Appraisals go to the guide's reviews (guide_reviews, keyed
 *   gm_id or cm_id) or the tour's (ticket_reviews, keyed qgp_id), their pictures kept as files
 *   (inn appraisals, homeEvaluate, are HomestayOrderRoutes').
 * Every change of an order's state adds a row to order_news (ton_order_type 1 guide, 3
 * commentator, 4 ticket).
 */
final class OrderRoutes implements Routes {
    static final int PAGE_SIZE = 10;
    /** States of an order (o_state, and an inn order's ho_state) that hold its seats or rooms. */
    static final List<String> HOLDING = Arrays.asList("1", "2", "4", "5");
    static final String REMINDER = "服务开始前24小时内取消订单，将扣除订单金额的20%。";

    @Override
    public void register(BackendServer s) {
        // The guide (type 1 scenic guide, 3 city guide) or commentator (type 2) to book, and the tourist's phone.
        s.on("Tourist/Order/scenic_order_serve_info", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> g = guide(c, c.param("guide_type"));
            return Reply.of("guide_type", c.param("guide_type"), "sm_name", g.get("sm_name"), "gm_name", g.get("gm_name"),
                    "tm_phone", user.get("tm_phone"), "gm_city_name", g.get("gm_city_name"),
                    "gm_service_default_price", g.get("gm_service_default_price"));
        });
        s.on("Tourist/Order/add_scenic_order", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> g = guide(c, c.param("guide_type"));
            if (!c.param("tm_phone").matches("1\\d{10}")) {
                throw Reply.fail("您输入的电话号码不正确");
            }
            Map<String, Object> o = newOrder(c, user, g, "3", Store.now(), "");
            o.put("o_tourist_phone", c.param("tm_phone"));
            return Reply.of("o_id", o.get("o_id"));
        });
        s.on("Tourist/Order/add_serve_order", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> g = guide(c, "3");
            long start = epoch(c.param("o_order_start_datetime")), end = epoch(c.param("o_order_end_datetime"));
            if (end <= start) {
                throw Reply.fail("您的开始时间不能大于结束时间");
            }
            Map<String, Object> o = newOrder(c, user, g, "1", String.valueOf(start), String.valueOf(end));
            long days = Math.max(1, (end - start + 24 * 3600 - 1) / (24 * 3600));
            String amount = money(new BigDecimal(text(g, "gm_service_default_price")).multiply(BigDecimal.valueOf(days)));
            o.put("o_order_should_amount", amount);
            o.put("o_order_amount", amount);
            o.put("o_total_day", String.valueOf(days));
            return Reply.of("o_id", o.get("o_id"));
        });
        s.on("Tourist/Order/explainOrderInfo", c -> Reply.of("orInfo", order(c, "3"), "reminder", REMINDER));
        s.on("Tourist/Order/serveOrderInfo", c -> Reply.of("orInfo", order(c, "1"), "reminder", REMINDER));
        s.on("Tourist/Order/order_details", c -> Reply.of("order_info", order(c, null), "reminder", REMINDER));
        s.on("Tourist/Order/order_list", c -> {
            Map<String, Object> user = c.user();
            String state = c.param("o_state");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> o : c.store.rows("orders", "o_tourist_id", user.get("tm_id"))) {
                if ("0".equals(state) || state.isEmpty() || state.equals(o.get("o_state"))) {
                    found.add(o);
                }
            }
            Collections.reverse(found);
            return Reply.page("order_lsit", "isLastPage", found, c.intParam("pageno", 1), PAGE_SIZE);
        });
        // The insured travellers ("12,15,"), each one of the tourist's, as many as travel.
        s.on("Tourist/Order/save_insurance_info", c -> {
            Map<String, Object> o = order(c, null);
            if (!"1".equals(o.get("o_state"))) {
                throw Reply.fail("订单状态已变更");
            }
            List<String> names = new ArrayList<>();
            for (String id : c.param("o_guard_id").split(",")) {
                if (!id.trim().isEmpty()) {
                    names.add(text(traveller(c, id.trim()), "tp_protect_name"));
                }
            }
            if (names.size() != Integer.parseInt(text(o, "o_people_num"))) {
                throw Reply.fail("请选择" + o.get("o_people_num") + "人");
            }
            o.put("o_guard_id", c.param("o_guard_id"));
            o.put("o_guard_names", String.join(",", names));
            return null;
        });

        s.on("Tourist/Tourist/trip_user_list", c -> Reply.of("tmProInfo", c.store.rows("trip_users", "tm_id", c.user().get("tm_id"))));
        // type 1 add, 2 delete, 3 change a traveller.
        s.on("Tourist/Tourist/trip_user_admin", c -> {
            Map<String, Object> user = c.user();
            String type = c.param("type");
            if ("2".equals(type)) {
                c.store.table("trip_users").remove(traveller(c, c.param("tp_id")));
                return null;
            }
            String name = c.param("tp_protect_name").trim(), number = c.param("tp_papers_number").trim().toUpperCase();
            if (name.isEmpty() || !number.matches("\\d{15}|\\d{17}[\\dX]")) {
                throw Reply.fail("请输入正确的姓名和身份证号码");
            }
            Map<String, Object> t = "3".equals(type) ? traveller(c, c.param("tp_id")) : null;
            for (Map<String, Object> other : c.store.rows("trip_users", "tm_id", user.get("tm_id"), "tp_papers_number", number)) {
                if (other != t) {
                    throw Reply.fail("该出行人已存在");
                }
            }
            if (t == null) {
                t = c.store.insert("trip_users", Reply.of("tp_id", c.store.nextId("trip_users"), "tm_id", text(user, "tm_id")));
            }
            t.put("tp_protect_name", name);
            t.put("tp_papers_number", number);
            return Reply.of("tp_id", t.get("tp_id"), "tp_protect_name", name, "tp_papers_number", number);
        });

        // Payment: a prepay is noted on the order (o_pay_no); only a reported success marks it paid.
        s.on("Tourist/Order/wx_prepay_order", c -> {
            Map<String, Object> o = payable(c);
            o.put("o_pay_no", "wx" + Store.now() + o.get("o_id"));
            return Reply.of("appPayArr", wxPay(text(o, "o_pay_no")));
        });
        s.on("Tourist/Order/alipay_get_pay_data", c -> {
            Map<String, Object> o = payable(c);
            o.put("o_pay_no", text(o, "o_order_no"));
            return Reply.of("appPayRes", alipay(text(o, "o_order_no"), text(o, "o_order_amount"), text(o, "o_guide_name")));
        });
        // WeChat names the order by its id; a tip (no id) is the tourist's last tip being paid.
        s.on("Tourist/PaymentInform/wx_return", c -> {
            Map<String, Object> user = c.user();
            String id = c.param("o_id");
            if (id.isEmpty() || "null".equals(id)) {
                List<Map<String, Object>> tips = c.store.rows("rewards", "tm_id", user.get("tm_id"), "rw_state", "1");
                if (tips.isEmpty() || !text(tips.get(tips.size() - 1), "rw_pay_no").startsWith("wx")) {
                    throw Reply.fail("打赏不存在");
                }
                tipPaid(c, tips.get(tips.size() - 1));
                return null;
            }
            Map<String, Object> o = c.store.row("orders", "o_id", id, "o_tourist_id", user.get("tm_id"));
            if (o != null && "1".equals(o.get("o_state")) && text(o, "o_pay_no").startsWith("wx")) {
                paid(c, o);
                return null;
            }
            Map<String, Object> inn = c.store.row("homestay_orders", "ho_id", id, "tm_id", user.get("tm_id"));
            if (inn != null && "1".equals(inn.get("ho_state")) && text(inn, "ho_pay_no").startsWith("wx")) {
                HomestayOrderRoutes.change(c.store, inn, "5", "支付成功", "订单已支付" + inn.get("ho_order_amount") + "元");
                return null;
            }
            throw Reply.fail("订单状态已变更");
        });
        // Alipay's result names the trade (out_trade_no): an order's number, an inn order's, or a tip's.
        s.on("Tourist/PaymentInform/alipay_return", c -> {
            Map<String, Object> user = c.user();
            Matcher m = Pattern.compile("\"out_trade_no\"\\s*:\\s*\"([^\"]+)\"").matcher(c.param("result"));
            if (!m.find()) {
                throw Reply.fail("支付结果无效");
            }
            String no = m.group(1);
            Map<String, Object> o = c.store.row("orders", "o_order_no", no, "o_tourist_id", user.get("tm_id"), "o_pay_no", no);
            if (o != null && "1".equals(o.get("o_state"))) {
                paid(c, o);
                return null;
            }
            Map<String, Object> tip = c.store.row("rewards", "rw_pay_no", no, "tm_id", user.get("tm_id"), "rw_state", "1");
            if (tip != null) {
                tipPaid(c, tip);
                return null;
            }
            Map<String, Object> inn = c.store.row("homestay_orders", "ho_order_no", no, "tm_id", user.get("tm_id"), "ho_pay_no", no);
            if (inn != null && "1".equals(inn.get("ho_state"))) {
                HomestayOrderRoutes.change(c.store, inn, "5", "支付成功", "订单已支付" + inn.get("ho_order_amount") + "元");
                return null;
            }
            throw Reply.fail("订单状态已变更");
        });

        // Cancelling: free while unpaid; paid orders are refunded, less 20% within a day of the start.
        // order_type "2" names an inn order (HomestayOrderRoutes keeps those and their rule).
        s.on("Tourist/Order/get_order_refund_info", c -> {
            if (!"2".equals(c.param("order_type"))) {
                return Reply.of("is_deduct_price", deducts(order(c, null)) ? "1" : "2");
            }
            return Reply.of("is_deduct_price", HomestayOrderRoutes.deducts(HomestayOrderRoutes.innOrder(c, c.param("o_id"))) ? "1" : "2");
        });
        s.on("Tourist/Order/cancelExplainOrder", c -> cancel(c, order(c, "3")));
        s.on("Tourist/Order/cancel_serve_order", c -> cancel(c, order(c, "1")));

        s.on("Tourist/Tourist/mark", c -> {
            c.user();
            return Reply.of("mark", c.store.rows("marks", "mark_type", c.param("type")));
        });
        // type 1 guide order, 2 inn order, 3 ticket order.
        s.on("Tourist/Tourist/complaint", c -> {
            Map<String, Object> user = c.user();
            if (c.param("lable").isEmpty() && c.param("content").isEmpty()) {
                throw Reply.fail("请选择标签或输入文字");
            }
            if ("2".equals(c.param("type"))) {
                Map<String, Object> inn = c.store.row("homestay_orders", "ho_id", c.param("order_id"), "tm_id", user.get("tm_id"));
                if (inn == null) {
                    throw Reply.fail("订单不存在");
                }
                inn.put("ho_order_is_complain", "1");
            } else {
                Map<String, Object> o = c.store.row("orders", "o_id", c.param("order_id"), "o_tourist_id", user.get("tm_id"));
                if (o == null) {
                    throw Reply.fail("订单不存在");
                }
                o.put("o_order_is_complain", "1");
            }
            c.store.insert("complaints", Reply.of("tc_id", c.store.nextId("complaints"), "tm_id", text(user, "tm_id"),
                    "tc_type", c.param("type"), "tc_name", c.param("name"), "tc_order_id", c.param("order_id"),
                    "tc_label", c.param("lable"), "tc_content", c.param("content"), "tc_add_datetime", Store.now()));
            return null;
        });
        s.on("Tourist/Evaluate/guideaddEvaluate", c -> evaluate(c, "1"));
        s.on("Tourist/Evaluate/qualityEvaluate", c -> evaluate(c, "5"));

        // Tips for the guide of an order (named by its number), paid like an order.
        s.on("Tourist/tourist/reward", c -> Reply.of("reward_amount", c.store.table("reward_amounts")));
        s.on("Tourist/order/wx_reward", c -> Reply.of("appPayArr", wxPay(text(tip(c, "wx"), "rw_pay_no"))));
        s.on("Tourist/order/alipay_reward", c -> {
            Map<String, Object> tip = tip(c, "RW");
            return Reply.of("appPayRes", alipay(text(tip, "rw_pay_no"), text(tip, "rw_amount"), "打赏"));
        });
    }

    /** The guide (types 1, 3) or commentator (type 2) named by gm_id, under the names of a guide. */
    private static Map<String, Object> guide(Call c, String type) {
        Map<String, Object> g = new LinkedHashMap<>();
        if ("2".equals(type)) {
            Map<String, Object> cm = c.store.must("commentators", "cm_id", c.param("gm_id"));
            g.put("gm_id", cm.get("cm_id"));
            g.put("gm_name", cm.get("cm_truename"));
            g.put("sm_name", cm.get("cm_serve_scenic_name"));
            for (String k : new String[]{"city_name", "head_pic_url", "language_names", "service_default_price", "phone", "guide_appraise"}) {
                g.put("gm_" + k, cm.get("cm_" + k));
            }
            g.put("gm_guide_service_year", cm.get("cm_service_year"));
            g.put("gm_office_grade", "");
        } else if ("1".equals(type) || "3".equals(type)) {
            g.putAll(c.store.must("guides", "gm_id", c.param("gm_id")));
            g.put("sm_name", "");
            if ("1".equals(type)) {
                // a scenic guide: the scenic spot of the guide's city, at the scenic price when there is one
                Map<String, Object> scenic = c.store.row("scenics", "sm_city_id", g.get("gm_city_id"));
                g.put("sm_name", g.containsKey("gm_serve_scenic_name") ? g.get("gm_serve_scenic_name") : scenic == null ? "" : scenic.get("sm_name"));
                if (g.get("gm_commentator_price") != null) {
                    g.put("gm_service_default_price", g.get("gm_commentator_price"));
                }
            }
        } else {
            throw Reply.fail("数据不存在");
        }
        g.put("guide_type", type);
        return g;
    }

    /** A new unpaid order of the tourist with the guide, priced at the guide's price. */
    private static Map<String, Object> newOrder(Call c, Map<String, Object> user, Map<String, Object> g, String orderType, String start, String end) {
        int people = c.intParam("people_num", 0);
        if (people < 1) {
            throw Reply.fail("请选择出行人数");
        }
        Map<String, Object> city = c.store.row("cities", "city_name", g.get("gm_city_name"));
        String amount = money(new BigDecimal(text(g, "gm_service_default_price")));
        Map<String, Object> o = newOrder(c.store, user, orderType);
        o.putAll(Reply.of("o_guide_id", text(g, "gm_id"), "o_guide_type", g.get("guide_type"), "o_guide_name", g.get("gm_name"),
                "o_guide_head_pic_url", g.get("gm_head_pic_url"), "o_guide_office_grade", g.get("gm_office_grade"),
                "o_guide_service_year", g.get("gm_guide_service_year"), "guide_appraise", g.get("gm_guide_appraise"),
                "o_guide_phone", g.get("gm_phone"), "o_city_name", g.get("gm_city_name"),
                "o_requirement_cityid", city == null ? "" : city.get("city_id"), "o_requirement_cityname", g.get("gm_city_name"),
                "o_scenic_name", g.get("sm_name"), "o_language_names", g.get("gm_language_names"),
                "o_people_num", String.valueOf(people), "o_service_remark", c.param("service_remark"),
                "o_order_start_datetime", start, "o_order_end_datetime", end,
                "o_order_should_amount", amount, "o_order_amount", amount));
        news(c.store, o, "订单已提交", "请尽快完成支付");
        return o;
    }

    /** An empty unpaid order row of the tourist, numbered, with every field OrderBean reads. */
    static Map<String, Object> newOrder(Store store, Map<String, Object> user, String orderType) {
        String id = store.nextId("orders");
        Map<String, Object> o = Reply.of("o_id", id, "o_order_no", ("5".equals(orderType) ? "QO" : "GO")
                        + LocalDateTime.now().toLocalDate().toString().replace("-", "") + id,
                "o_order_type", orderType, "o_state", "1", "o_order_source", "2", "o_add_datetime", Store.now(),
                "o_tourist_id", text(user, "tm_id"), "o_tourist_nickname", user.get("tm_nickname"), "o_tourist_phone", user.get("tm_phone"));
        for (String k : new String[]{"o_guide_id", "o_guide_type", "o_guide_name", "o_guide_head_pic_url", "o_guide_office_grade",
                "o_guide_service_year", "guide_appraise", "o_guide_phone", "o_city_name", "o_requirement_cityid",
                "o_requirement_cityname", "o_scenic_name", "o_language_names", "o_service_remark", "o_total_day",
                "o_order_start_datetime", "o_order_end_datetime", "o_qgp_id", "o_qgp_name", "o_qgp_big_head_pic_url",
                "o_qgp_gather_site", "o_qgp_language_names", "o_qt_id", "o_qt_name", "o_qs_id", "o_qgm_name", "o_qgm_phone",
                "o_guard_id", "o_guard_names", "o_pay_no", "o_pay_datetime", "o_refund_no", "o_cancel_reason"}) {
            o.put(k, "");
        }
        o.putAll(Reply.of("o_people_num", "1", "o_order_should_amount", "0.00", "o_order_amount", "0.00", "o_refund_amount", "0.00",
                "o_order_is_complain", "0", "o_has_reward", "0", "o_reward_amount", "0", "o_is_evaluate", "0", "is_phone", "1"));
        return store.insert("orders", o);
    }

    /** The tourist's order named by o_id (of the order type given, if any); state 2 when it is not theirs. */
    static Map<String, Object> order(Call c, String orderType) {
        Map<String, Object> user = c.user();
        Map<String, Object> o = c.store.row("orders", "o_id", c.param("o_id"), "o_tourist_id", user.get("tm_id"));
        if (o == null || orderType != null && !orderType.equals(o.get("o_order_type"))
                && !("1".equals(orderType) && "2".equals(o.get("o_order_type")))) {
            throw Reply.fail("订单不存在");
        }
        return o;
    }

    private static Map<String, Object> payable(Call c) {
        Map<String, Object> o = order(c, null);
        if (!"1".equals(o.get("o_state"))) {
            throw Reply.fail("订单状态已变更");
        }
        return o;
    }

    private static void paid(Call c, Map<String, Object> o) {
        o.put("o_pay_datetime", Store.now());
        change(c.store, o, "5", "支付成功", "订单已支付" + o.get("o_order_amount") + "元");
    }

    /** Whether cancelling now costs 20%: paid and the service begins within a day. */
    static boolean deducts(Map<String, Object> o) {
        String start = text(o, "o_order_start_datetime");
        return Arrays.asList("2", "5").contains(text(o, "o_state"))
                && (start.isEmpty() || Long.parseLong(start) - System.currentTimeMillis() / 1000 < 24 * 3600);
    }

    /** Cancels with the reason sent (cancelType): unpaid orders at once, paid ones into a refund. */
    static Map<String, Object> cancel(Call c, Map<String, Object> o) {
        String state = text(o, "o_state");
        o.put("o_cancel_reason", c.param("cancelType"));
        if ("1".equals(state)) {
            change(c.store, o, "3", "订单已取消", c.param("cancelType"));
        } else if ("2".equals(state) || "5".equals(state)) {
            BigDecimal refund = new BigDecimal(text(o, "o_order_amount"));
            if (deducts(o)) {
                refund = refund.multiply(new BigDecimal("0.8"));
            }
            o.put("o_refund_no", "RF" + o.get("o_order_no"));
            o.put("o_refund_amount", money(refund));
            change(c.store, o, "6", "退款申请已提交", "退款金额" + o.get("o_refund_amount") + "元");
        } else {
            throw Reply.fail("当前订单不能取消");
        }
        return null;
    }

    static void change(Store store, Map<String, Object> o, String state, String headline, String content) {
        o.put("o_state", state);
        news(store, o, headline, content);
    }

    /** A message to the tourist about the order (ton_order_type 1 guide, 3 commentator, 4 ticket). */
    static void news(Store store, Map<String, Object> o, String headline, String content) {
        String type = "5".equals(o.get("o_order_type")) ? "4" : "2".equals(o.get("o_guide_type")) ? "3" : "1";
        String name = "5".equals(o.get("o_order_type")) ? text(o, "o_qgp_name") : text(o, "o_guide_name");
        MessageRoutes.addOrderNews(store, o.get("o_tourist_id"), text(o, "o_id"), type, headline, name + "：" + content);
    }

    /**
     * For get_hide_phone (GuideRoutes): the order screens ask with type 3 and the order's id as
     * fk_id; the phone of that order's guide, or null when fk_id is not one of the caller's orders.
     */
    static String orderGuidePhone(Call c) {
        Map<String, Object> user = c.userOrNull();
        Map<String, Object> o = user == null ? null : c.store.row("orders", "o_id", c.param("fk_id"), "o_tourist_id", user.get("tm_id"));
        return o == null ? null : text(o, "o_guide_phone");
    }

    /** One of the tourist's travellers; state 2 when it is not theirs. */
    private static Map<String, Object> traveller(Call c, String id) {
        Map<String, Object> t = c.store.row("trip_users", "tp_id", id, "tm_id", c.user().get("tm_id"));
        if (t == null) {
            throw Reply.fail("出行人不存在");
        }
        return t;
    }

    /**
     * An appraisal of an order waiting for one (kind 1 guide order, 5 ticket order): three grades
     * of 1 to 5, tags and/or a text of 8 or more characters, and up to nine pictures.
     */
    private static Map<String, Object> evaluate(Call c, String kind) {
        Map<String, Object> o = order(c, null);
        if ("5".equals(o.get("o_order_type")) != "5".equals(kind)) {
            throw Reply.fail("订单不存在");
        }
        if (!"9".equals(o.get("o_state")) || "1".equals(o.get("o_is_evaluate"))) {
            throw Reply.fail("该订单不能评价");
        }
        String content = c.param("content"), label = c.param("ge_label").replaceAll(",$", "");
        if (content.isEmpty() && label.isEmpty() || !content.isEmpty() && content.length() < 8) {
            throw Reply.fail("请输入至少8字评论");
        }
        for (String g : new String[]{"ge_grade", "ge_grade1", "ge_grade2"}) {
            if (!c.param(g).matches("[1-5](\\.0)?")) {
                throw Reply.fail("请为每一项打分");
            }
        }
        if (c.files.size() > 9) {
            throw Reply.fail("最多九张图片");
        }
        List<Map<String, Object>> pictures = pictures(c, "evaluation_pictures");
        // the appraisal shows among the reviews of the guide (guide_reviews) or of the tour (ticket_reviews)
        Map<String, Object> user = c.user();
        String grade = c.param("ge_grade").substring(0, 1), now = Store.now();
        if ("5".equals(kind)) {
            c.store.insert("ticket_reviews", Reply.of("qe_id", c.store.nextId("ticket_reviews"), "qgp_id", o.get("o_qgp_id"),
                    "o_id", o.get("o_id"), "qe_tm_nickname", user.get("tm_nickname"), "qe_tm_head_img_url", user.get("tm_pic_head_url"),
                    "qe_add_datetime", now, "qe_grade", grade, "qe_content", content, "qe_label", label, "pictures", pictures));
        } else {
            c.store.insert("guide_reviews", Reply.of("ge_id", c.store.nextId("guide_reviews"),
                    "2".equals(o.get("o_guide_type")) ? "cm_id" : "gm_id", o.get("o_guide_id"), "o_id", o.get("o_id"),
                    "ge_tourist_nickname", user.get("tm_nickname"), "ge_tourist_pic_head_url", user.get("tm_pic_head_url"),
                    "ge_add_datetime", now, "ge_grade", grade, "ge_content", content, "ge_label", label,
                    "ge_reply_state", "0", "ge_reply_content", "", "pictures", pictures));
        }
        o.put("o_is_evaluate", "1");
        news(c.store, o, "评价成功", "感谢您的评价");
        return null;
    }

    /** The call's uploaded pictures, kept as files, as {af_id (of the sequence), af_file_url} rows. */
    static List<Map<String, Object>> pictures(Call c, String sequence) {
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : c.files.entrySet()) {
            pictures.add(Reply.of("af_id", c.store.nextId(sequence),
                    "af_file_url", c.server.keepFile(f.getKey().replaceAll("\\W", "") + ".png", f.getValue())));
        }
        return pictures;
    }

    /** A tip of reward_value for the guide of the tourist's order named by order_sn, to be paid. */
    private static Map<String, Object> tip(Call c, String payPrefix) {
        Map<String, Object> user = c.user();
        Map<String, Object> o = c.store.row("orders", "o_order_no", c.param("order_sn"), "o_tourist_id", user.get("tm_id"));
        if (o == null) {
            throw Reply.fail("订单不存在");
        }
        if ("1".equals(o.get("o_has_reward"))) {
            throw Reply.fail("您已打赏过该订单");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.param("reward_value").trim());
        } catch (NumberFormatException e) {
            throw Reply.fail("请选择或输入打赏金额");
        }
        if (amount.signum() <= 0) {
            throw Reply.fail("请选择或输入打赏金额");
        }
        String id = c.store.nextId("rewards");
        return c.store.insert("rewards", Reply.of("rw_id", id, "tm_id", text(user, "tm_id"), "o_id", o.get("o_id"),
                "rw_amount", money(amount), "rw_state", "1", "rw_pay_no", payPrefix + Store.now() + id, "rw_add_datetime", Store.now()));
    }

    private static void tipPaid(Call c, Map<String, Object> tip) {
        tip.put("rw_state", "2");
        Map<String, Object> o = c.store.row("orders", "o_id", tip.get("o_id"));
        o.put("o_has_reward", "1");
        o.put("o_reward_amount", tip.get("rw_amount"));
        news(c.store, o, "打赏成功", "您打赏了" + tip.get("rw_amount") + "元");
    }

    /** WeChat's pay request for a prepay, as the app turns it into a PayReq. */
    private static Map<String, Object> wxPay(String prepayId) {
        Map<String, Object> pay = Reply.of("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", prepayId,
                "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16), "timestamp", Store.now());
        pay.put("sign", md5(pay.toString()));
        return pay;
    }

    /** Alipay's signed order string for a trade. */
    static String alipay(String tradeNo, String amount, String subject) {
        String biz = "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + subject + "\"}";
        String data;
        try {
            data = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + Store.now() + "&version=1.0";
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return data + "&sign=" + md5(data);
    }

    static String md5(String text) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A time as the app sends it ("2024-05-01 08:00", "2024-5-1 8:00"), in epoch seconds. */
    static long epoch(String text) {
        Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})\\s+(\\d{1,2}):(\\d{1,2})").matcher(text);
        if (!m.find()) {
            throw Reply.fail("请选择时间");
        }
        return LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5))).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
