/* Part of the backend stand-in (see BackendServer): inn bookings: stays, confirmation, payment, orders. */
package stubserver;

import static stubserver.Store.number;
import static stubserver.Store.text;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Table homestay_orders: one row per inn order, with the keys HotelOrderBean reads (ho_id, tm_id,
 * ho_state, ho_price_type, ho_order_amount, ho_order_no, ho_homestay_*, ho_order_*_datetime as
 * epoch seconds, ...) plus hm_id, hr_id, ho_pay_no (the last prepay) and ho_is_evaluate.
 * ho_state: 1 unpaid (price type 1, online) or not yet reserved (2, at the inn), 2 to stay,
 * 3 cancelled, 4 staying, 5 paid or reserved, 6 refunding, 7 refunded, 8 cancelled (refund
 * failed), 9 to appraise, 10 timed out. Rooms and nightly prices are the inn helper's tables
 * (inn_rooms with hr_count rooms of a kind, inn_prices, HotelRoutes.dayPrice); appraisals go to
 * its inn_reviews. Every change of state adds a row to order_news (ton_order_type "2").
 */
final class HomestayOrderRoutes implements Routes {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(BackendServer s) {
        s.on("Tourist/HomestayOrder/getOrderServeInfoByCalendar", c -> {
            Map<String, Object> inn = c.store.must("inns", "hm_id", c.param("hm_id"));
            Map<String, Object> user = c.userOrNull();
            List<LocalDate> nights = nights(c.param("start_datetime"), c.param("end_datetime"));
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (Map<String, Object> room : c.store.rows("inn_rooms", "hm_id", inn.get("hm_id"))) {
                Map<String, Object> r = new LinkedHashMap<>(room);
                List<Map<String, Object>> days = new ArrayList<>();
                BigDecimal lowest = null;
                for (LocalDate night : nights) {
                    BigDecimal price = new BigDecimal(HotelRoutes.dayPrice(c.store, room, night));
                    lowest = lowest == null || price.compareTo(lowest) < 0 ? price : lowest;
                    days.add(Reply.of("hc_basics_price", price.toPlainString(), "hc_calendar_date_time", epoch(night.atStartOfDay())));
                }
                r.put("calendar_list", days);
                r.put("lowest_room_price", lowest == null ? text(room, "hc_basics_price") : lowest.toPlainString());
                r.put("surplus_room", String.valueOf(surplus(c.store, room, nights)));
                rooms.add(r);
            }
            return Reply.of("hm_info", Reply.of("hm_big_head_pic_url", inn.get("hm_big_head_pic_url"), "hm_name", inn.get("hm_name"),
                    "hm_headline", inn.get("hm_headline"), "tm_phone", user == null ? "" : user.get("tm_phone")), "hr_list", rooms);
        });
        s.on("Tourist/HomestayOrder/add_homestay_order", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> inn = c.store.must("inns", "hm_id", c.param("hm_id"));
            Map<String, Object> room = c.store.row("inn_rooms", "hr_id", c.param("hr_id"));
            if (room == null || !String.valueOf(room.get("hm_id")).equals(inn.get("hm_id"))) {
                throw Reply.fail("请选择房型");
            }
            LocalDateTime start = when(c.param("ho_order_start_datetime")), end = when(c.param("ho_order_end_datetime"));
            List<LocalDate> nights = nights(c.param("ho_order_start_datetime"), c.param("ho_order_end_datetime"));
            int count = c.intParam("ho_room_num", 0);
            if (nights.isEmpty()) {
                throw Reply.fail("离店日期须晚于入住日期");
            }
            if (count < 1 || count > surplus(c.store, room, nights)) {
                throw Reply.fail("此房间已满,请选择其他房型");
            }
            BigDecimal total = BigDecimal.ZERO;
            for (LocalDate night : nights) {
                total = total.add(new BigDecimal(HotelRoutes.dayPrice(c.store, room, night)));
            }
            String amount = OrderRoutes.money(total.multiply(BigDecimal.valueOf(count)));
            // Inn order ids start at 5001, apart from the other orders' ids: the payment return
            // (PaymentInform/wx_return) names an order by its id alone.
            String id = String.valueOf(Integer.parseInt(c.store.nextId("homestay_orders")) + 4000);
            Map<String, Object> order = c.store.insert("homestay_orders", Reply.of("ho_id", id, "tm_id", String.valueOf(user.get("tm_id")),
                    "ho_state", "1", "ho_price_type", "2".equals(c.param("ho_price_type")) ? "2" : "1",
                    "ho_order_no", "HO" + LocalDate.now().toString().replace("-", "") + id,
                    "hm_id", inn.get("hm_id"), "hr_id", room.get("hr_id"),
                    "ho_homestay_name", inn.get("hm_name"), "ho_homestay_telphone", inn.get("hm_telphone"),
                    "ho_homestay_headline", inn.get("hm_headline"), "ho_homestay_location_describe", inn.get("hm_location_describe"),
                    "ho_homestay_latitude", inn.get("hm_latitude"), "ho_homestay_longitude", inn.get("hm_longitude"),
                    "ho_homestay_cover_img_url", inn.get("hm_big_head_pic_url"), "ho_homestay_room_name", room.get("hr_name"),
                    "ho_room_num", String.valueOf(count), "ho_order_should_amount", amount, "ho_order_amount", amount,
                    "ho_order_start_datetime", epoch(start), "ho_order_end_datetime", epoch(end),
                    "ho_plan_arrive_datetime", c.param("ho_plan_arrive_datetime").isEmpty() ? "" : epoch(when(c.param("ho_plan_arrive_datetime"))),
                    "ho_enter_user_name", c.param("ho_tourist_nickname"), "ho_enter_user_phone", c.param("ho_tourist_phone"),
                    "ho_tourist_nickname", user.get("tm_nickname"), "ho_tourist_phone", user.get("tm_phone"),
                    "ho_add_datetime", Store.now(), "ho_order_is_complain", "0", "ho_cancel_reason", "",
                    "ho_refund_no", "", "ho_refund_amount", "", "ho_pay_no", "", "ho_is_evaluate", "0", "reminder", inn.get("hm_enter_notice")));
            news(c.store, order, "订单已提交", "2".equals(order.get("ho_price_type")) ? "请确认到店付款预定" : "请尽快完成支付");
            return Reply.of("ho_id", id);
        });
        s.on("Tourist/HomestayOrder/getNotarizeOrderInfoById", c -> new LinkedHashMap<>(order(c)));
        s.on("Tourist/HomestayOrder/homestay_order_info", c -> new LinkedHashMap<>(order(c)));
        s.on("Tourist/HomestayOrder/homestay_order_list", c -> {
            Map<String, Object> user = c.user();
            String state = c.param("ho_state");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> o : c.store.rows("homestay_orders", "tm_id", user.get("tm_id"))) {
                advance(c.store, o);
                if ("0".equals(state) || state.isEmpty() || state.equals(o.get("ho_state"))) {
                    found.add(o);
                }
            }
            found.sort((a, b) -> Long.compare(Long.parseLong(text(b, "ho_id")), Long.parseLong(text(a, "ho_id"))));
            return Reply.page("ho_list", "isLastPage", found, c.intParam("pageno", 1), PAGE_SIZE);
        });
        s.on("Tourist/HomestayOrder/reservation_arrive_pay_order", c -> {
            Map<String, Object> order = order(c);
            if (!"1".equals(order.get("ho_state")) || !"2".equals(order.get("ho_price_type"))) {
                throw Reply.fail("订单状态已变更");
            }
            change(c.store, order, "5", "预定成功", "房间已为您保留，请到店付款");
            return null;
        });
        s.on("Tourist/HomestayOrder/cancelHomestayOrder", c -> {
            Map<String, Object> order = order(c);
            String state = text(order, "ho_state");
            order.put("ho_cancel_reason", c.param("ho_cancel_reason"));
            if ("1".equals(state) || (("2".equals(state) || "5".equals(state)) && "2".equals(order.get("ho_price_type")))) {
                change(c.store, order, "3", "订单已取消", c.param("ho_cancel_reason"));
            } else if ("2".equals(state) || "5".equals(state)) {
                // Paid online: the money goes back, less the first night when the stay begins
                // within a day (what the refund check calls a deduction).
                BigDecimal refund = new BigDecimal(text(order, "ho_order_amount"));
                if (deducts(order)) {
                    Map<String, Object> room = c.store.row("inn_rooms", "hr_id", order.get("hr_id"));
                    LocalDate first = LocalDate.parse(day(order, "ho_order_start_datetime"));
                    refund = refund.subtract(new BigDecimal(HotelRoutes.dayPrice(c.store, room, first))
                            .multiply(new BigDecimal(text(order, "ho_room_num")))).max(BigDecimal.ZERO);
                }
                order.put("ho_refund_no", "RF" + order.get("ho_order_no"));
                order.put("ho_refund_amount", OrderRoutes.money(refund));
                change(c.store, order, "6", "退款申请已提交", "退款金额" + order.get("ho_refund_amount") + "元");
            } else {
                throw Reply.fail("当前订单不能取消");
            }
            return null;
        });
        s.on("Tourist/HomestayOrder/deleteHomestayOrder", c -> {
            Map<String, Object> order = order(c);
            if (!Arrays.asList("3", "7", "8", "10").contains(text(order, "ho_state"))) {
                throw Reply.fail("当前订单不能删除");
            }
            c.store.table("homestay_orders").remove(order);
            return null;
        });
        s.on("Tourist/Evaluate/homeEvaluate", HomestayOrderRoutes::appraise);
        s.on("Tourist/HomestayOrder/wx_prepay_order", c -> {
            Map<String, Object> order = payable(c);
            String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16), time = Store.now();
            order.put("ho_pay_no", "wx" + time + order.get("ho_id"));
            // The payment data here comes from fixed app and partner ids and a sign made by
            // OrderRoutes.md5 from the map's text form, unlike WeChat Pay, which issues the prepay
            // id itself and expects a sign over the parameters sorted by name and joined with the
            // merchant key.
            Map<String, Object> pay = Reply.of("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109", "prepayid", order.get("ho_pay_no"),
                    "ispackage", "Sign=WXPay", "noncestr", nonce, "timestamp", time);
            pay.put("sign", OrderRoutes.md5(pay.toString()));
            return Reply.of("appPayArr", pay);
        });
        s.on("Tourist/HomestayOrder/alipay_get_pay_data", c -> {
            Map<String, Object> order = payable(c);
            order.put("ho_pay_no", text(order, "ho_order_no"));
            return Reply.of("appPayRes", OrderRoutes.alipay(text(order, "ho_order_no"), text(order, "ho_order_amount"),
                    order.get("ho_homestay_name") + " " + order.get("ho_homestay_room_name")));
        });
    }

    /** An appraisal of a stay (AppOrderActivity, kind "2"): shown among the inn's reviews. */
    private static Map<String, Object> appraise(Call c) {
        Map<String, Object> order = order(c);
        if (!"9".equals(order.get("ho_state")) || "1".equals(order.get("ho_is_evaluate"))) {
            throw Reply.fail("该订单不能评价");
        }
        String content = c.param("content"), label = c.param("ge_label");
        if (content.isEmpty() && label.isEmpty() || !c.param("ge_grade").matches("[1-5](\\.0)?")) {
            throw Reply.fail("请打分并填写评价");
        }
        List<Map<String, Object>> pictures = OrderRoutes.pictures(c, "inn_review_pictures");
        Map<String, Object> user = c.user();
        c.store.insert("inn_reviews", Reply.of("he_id", c.store.nextId("inn_reviews"), "hm_id", order.get("hm_id"),
                "he_tm_id", user.get("tm_id"), "he_tm_nickname", user.get("tm_nickname"), "he_tm_head_img_url", user.get("tm_pic_head_url"),
                "he_add_datetime", Store.now(), "he_grade", c.param("ge_grade").substring(0, 1), "he_content", content,
                "he_is_replay", "0", "he_replay_content", "", "he_label", label.replaceAll(",$", ""), "pictures", pictures));
        order.put("ho_is_evaluate", "1");
        news(c.store, order, "评价成功", "感谢您的评价");
        return null;
    }

    /** The caller's order named by ho_id, brought up to date; state 2 when it is not theirs. */
    static Map<String, Object> order(Call c) {
        return innOrder(c, c.param("ho_id"));
    }

    /** The caller's inn order of that id (the refund check names it o_id), brought up to date. */
    static Map<String, Object> innOrder(Call c, String id) {
        Map<String, Object> user = c.user();
        Map<String, Object> order = c.store.row("homestay_orders", "ho_id", id, "tm_id", user.get("tm_id"));
        if (order == null) {
            throw Reply.fail("订单不存在");
        }
        advance(c.store, order);
        return order;
    }

    /** An order to pay online: unpaid, price type 1. */
    private static Map<String, Object> payable(Call c) {
        Map<String, Object> order = order(c);
        if (!"1".equals(order.get("ho_state")) || !"1".equals(order.get("ho_price_type"))) {
            throw Reply.fail("订单状态已变更");
        }
        return order;
    }

    /**
     * Moves an order along with the clock: unpaid past its start times out (10), paid or reserved
     * from its start is staying (4), staying past its end waits for an appraisal (9).
     */
    static void advance(Store store, Map<String, Object> order) {
        long now = System.currentTimeMillis() / 1000;
        long start = Long.parseLong(text(order, "ho_order_start_datetime"));
        long end = Long.parseLong(text(order, "ho_order_end_datetime"));
        String state = text(order, "ho_state");
        if ("1".equals(state) && now > start) {
            change(store, order, "10", "订单已超时", "订单未在入住前完成，已自动关闭");
        } else if (("2".equals(state) || "5".equals(state)) && now >= start) {
            change(store, order, "4", "已入住", "祝您入住愉快");
        }
        if ("4".equals(order.get("ho_state")) && now >= end) {
            change(store, order, "9", "已离店", "欢迎评价本次入住");
        }
    }

    /** Whether cancelling now costs the first night: paid and the stay begins within a day. */
    static boolean deducts(Map<String, Object> order) {
        long start = Long.parseLong(text(order, "ho_order_start_datetime"));
        return "1".equals(order.get("ho_price_type")) && Arrays.asList("2", "5").contains(text(order, "ho_state"))
                && start - System.currentTimeMillis() / 1000 < 24 * 3600;
    }

    static void change(Store store, Map<String, Object> order, String state, String headline, String content) {
        order.put("ho_state", state);
        news(store, order, headline, content);
    }

    /** A message to the tourist about the order (read by the order messages, type "2"). */
    static void news(Store store, Map<String, Object> order, String headline, String content) {
        MessageRoutes.addOrderNews(store, order.get("tm_id"), text(order, "ho_id"), "2", headline,
                order.get("ho_homestay_name") + " " + order.get("ho_homestay_room_name") + "：" + content);
    }

    /** Rooms of that kind free on every one of the nights. */
    static int surplus(Store store, Map<String, Object> room, List<LocalDate> nights) {
        int most = 0;
        for (LocalDate night : nights) {
            int taken = 0;
            for (Map<String, Object> o : store.rows("homestay_orders", "hr_id", room.get("hr_id"))) {
                if (OrderRoutes.HOLDING.contains(text(o, "ho_state")) && day(o, "ho_order_start_datetime").compareTo(night.toString()) <= 0
                        && day(o, "ho_order_end_datetime").compareTo(night.toString()) > 0) {
                    taken += number(o, "ho_room_num");
                }
            }
            most = Math.max(most, taken);
        }
        return (int) Math.max(0, number(room, "hr_count") - most);
    }

    /** The date (yyyy-MM-dd) of an order's epoch-seconds field. */
    static String day(Map<String, Object> order, String key) {
        return java.time.Instant.ofEpochSecond(Long.parseLong(text(order, key))).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** The nights from the start's date up to (not including) the end's date. */
    static List<LocalDate> nights(String start, String end) {
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate d = when(start).toLocalDate(); d.isBefore(when(end).toLocalDate()); d = d.plusDays(1)) {
            out.add(d);
        }
        return out;
    }

    /** A time as the app sends it: "2024-5-1 14:00", "2024-05-01 9:00" or a date alone. */
    static LocalDateTime when(String text) {
        Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:\\s+(\\d{1,2}):(\\d{1,2}))?").matcher(text);
        if (!m.find()) {
            throw Reply.fail("请选择入住时间");
        }
        return LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)));
    }

    static String epoch(LocalDateTime time) {
        return String.valueOf(time.atZone(ZoneId.systemDefault()).toEpochSecond());
    }
}
