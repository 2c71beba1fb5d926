/* Part of the backend stand-in (see BackendServer): ticket bookings: sessions, team codes, orders. */
package stubserver;

import static stubserver.Store.number;
import static stubserver.Store.text;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Ticket orders are rows of the orders table (OrderRoutes) with o_order_type 5, o_qgp_*, o_qt_*
 * and o_qs_id (a session of TicketRoutes: "<qs_qgc_id>-<yyyyMMdd>"). The tours, their ticket
 * types and time slots are the ticket tables (TicketRoutes). Table team_codes {tc_code, qgp_id,
 * tc_discount}: the codes a tour's team hands out, each taking tc_discount off per traveller.
 */
final class QualityOrderRoutes implements Routes {

    @Override
    public void register(BackendServer s) {
        // The ticket types with the seats left, the team's guide and languages, and the first
        // session from today (none once a slot, qs_qgc_id, has been chosen on the calendar).
        s.on("Tourist/Order/get_quality_order_info", c -> {
            c.user();
            Map<String, Object> ticket = c.store.must("tickets", "qgp_id", c.param("qgp_id"));
            String qgpId = text(ticket, "qgp_id");
            Map<String, Object> first = null;
            for (LocalDate d = LocalDate.now(); first == null && d.isBefore(LocalDate.now().plusDays(62)); d = d.plusDays(1)) {
                List<Map<String, Object>> sessions = TicketRoutes.sessionsOn(c.store, qgpId, d);
                first = sessions.isEmpty() ? null : sessions.get(0);
            }
            Map<String, Object> slot = c.param("qs_qgc_id").isEmpty() ? first : c.store.row("ticket_sessions", "qs_qgc_id", c.param("qs_qgc_id"));
            String left = slot == null ? "0" : String.valueOf(slot == first ? seatsLeft(c.store, first) : number(slot, "qs_count"));
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> t : c.store.rows("ticket_types", "qgp_id", qgpId)) {
                Map<String, Object> r = new LinkedHashMap<>(t);
                r.put("qs_residue_count", left);
                types.add(r);
            }
            Map<String, Object> guide = c.store.row("ticket_members", "qgp_id", qgpId);
            Map<String, Object> out = Reply.of("qt_list", types, "qgp_info", Reply.of("qgp_language_names", ticket.get("qgp_language_names")),
                    "qgm_info", guide == null ? null : Reply.of("qgm_name", guide.get("qgm_name"), "qgm_head_pic_url", guide.get("qgm_head_pic_url")));
            if (c.param("qs_qgc_id").isEmpty() && first != null) {
                out.put("qs_info", Reply.of("qs_id", first.get("qs_id"), "qs_qgc_id", first.get("qs_qgc_id"),
                        "qs_qgc_name", first.get("qs_date") + " " + first.get("qs_qgc_name")));
            }
            return out;
        });
        // A team code of the tour: the sum for the travellers (guardLeng) less its discount.
        s.on("Tourist/Order/verify_quality_guide_code", c -> {
            c.user();
            Map<String, Object> session = session(c);
            BigDecimal[] price = price(c, session, c.intParam("guardLeng", 0), c.param("quality_guide_code"));
            return Reply.of("order_sum_price", OrderRoutes.money(price[0].subtract(price[1])), "order_discounts_price", OrderRoutes.money(price[1]));
        });
        s.on("Tourist/Order/add_quality_order", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> session = session(c);
            List<String> ids = new ArrayList<>(), names = new ArrayList<>();
            for (String id : c.param("o_guard_id").split(",")) {
                Map<String, Object> t = id.trim().isEmpty() ? null : c.store.row("trip_users", "tp_id", id.trim(), "tm_id", user.get("tm_id"));
                if (t != null) {
                    ids.add(id.trim());
                    names.add(text(t, "tp_protect_name"));
                }
            }
            int people = c.intParam("o_people_num", 0);
            if (people < 1 || ids.size() != people) {
                throw Reply.fail("请选择出行人");
            }
            if (people > seatsLeft(c.store, session)) {
                throw Reply.fail("该场次余票不足");
            }
            if (!c.param("o_tourist_phone").matches("1\\d{10}")) {
                throw Reply.fail("您输入的手机号格式不正确");
            }
            BigDecimal[] price = price(c, session, people, c.param("quality_guide_code"));
            Map<String, Object> ticket = c.store.must("tickets", "qgp_id", session.get("qgp_id"));
            Map<String, Object> type = c.store.row("ticket_types", "qt_id", c.param("qt_id"));
            Map<String, Object> guide = c.store.row("ticket_members", "qgp_id", session.get("qgp_id"));
            Matcher times = Pattern.compile("(\\d{1,2}:\\d{2})\\D+(\\d{1,2}:\\d{2})").matcher(text(session, "qs_qgc_name"));
            LocalDate day = LocalDate.parse(text(session, "qs_date"));
            boolean timed = times.find();
            String amount = OrderRoutes.money(price[0].subtract(price[1]));
            Map<String, Object> o = OrderRoutes.newOrder(c.store, user, "5");
            o.putAll(Reply.of("o_qgp_id", ticket.get("qgp_id"), "o_qgp_name", ticket.get("qgp_name"),
                    "o_qgp_big_head_pic_url", ticket.get("qgp_big_head_pic_url"), "o_qgp_gather_site", ticket.get("qgp_gather_site"),
                    "o_qgp_language_names", ticket.get("qgp_language_names"), "o_language_names", ticket.get("qgp_language_names"),
                    "o_scenic_name", ticket.get("qgp_scenic_name"), "o_city_name", ticket.get("qgp_city_name"),
                    "o_qt_id", type.get("qt_id"), "o_qt_name", type.get("qt_name"), "o_qs_id", session.get("qs_id"),
                    "o_guide_name", guide == null ? "" : guide.get("qgm_name"), "o_qgm_name", guide == null ? "" : guide.get("qgm_name"),
                    "o_qgm_phone", guide == null ? "" : text(guide, "qgm_phone"),
                    "o_order_start_datetime", epoch(day, timed ? times.group(1) : "00:00"),
                    "o_order_end_datetime", epoch(day, timed ? times.group(2) : "23:59"),
                    "o_people_num", String.valueOf(people), "o_guard_id", c.param("o_guard_id"), "o_guard_names", String.join(",", names),
                    "o_tourist_phone", c.param("o_tourist_phone"), "quality_guide_code", c.param("quality_guide_code"),
                    "o_order_should_amount", OrderRoutes.money(price[0]), "o_order_amount", amount));
            OrderRoutes.news(c.store, o, "订单已提交", "请尽快完成支付");
            return Reply.of("o_id", o.get("o_id"));
        });
        s.on("Tourist/Order/cancel_quality_guide_order", c -> OrderRoutes.cancel(c, OrderRoutes.order(c, "5")));
    }

    /** The session named by qs_id, still to come; state 2 otherwise. */
    private static Map<String, Object> session(Call c) {
        Map<String, Object> session = TicketRoutes.session(c.store, c.param("qs_id"));
        if (session == null || LocalDate.parse(text(session, "qs_date")).isBefore(LocalDate.now())) {
            throw Reply.fail("请选择场次");
        }
        return session;
    }

    /** The price of the ticket type (of the session's tour) for the travellers, and the code's discount. */
    private static BigDecimal[] price(Call c, Map<String, Object> session, int people, String code) {
        Map<String, Object> type = c.store.row("ticket_types", "qt_id", c.param("qt_id"), "qgp_id", session.get("qgp_id"));
        if (type == null) {
            throw Reply.fail("请选择门票类型");
        }
        BigDecimal sum = new BigDecimal(text(type, "qt_selling_price")).multiply(BigDecimal.valueOf(people));
        BigDecimal discount = BigDecimal.ZERO;
        if (!code.isEmpty() && !"null".equals(code)) {
            Map<String, Object> found = c.store.row("team_codes", "tc_code", code.trim(), "qgp_id", session.get("qgp_id"));
            if (found == null) {
                throw Reply.fail("邀请码无效");
            }
            discount = new BigDecimal(text(found, "tc_discount")).multiply(BigDecimal.valueOf(people)).min(sum);
        }
        return new BigDecimal[]{sum, discount};
    }

    /** The session's seats less the travellers of the orders holding them. */
    private static int seatsLeft(Store store, Map<String, Object> session) {
        int taken = 0;
        for (Map<String, Object> o : store.rows("orders", "o_qs_id", session.get("qs_id"))) {
            if (OrderRoutes.HOLDING.contains(text(o, "o_state"))) {
                taken += Integer.parseInt(text(o, "o_people_num"));
            }
        }
        return Math.max(0, Integer.parseInt(text(session, "qs_residue_count")) - taken);
    }

    private static String epoch(LocalDate day, String time) {
        return String.valueOf(day.atTime(LocalTime.parse(time.length() == 4 ? "0" + time : time)).atZone(ZoneId.systemDefault()).toEpochSecond());
    }
}
