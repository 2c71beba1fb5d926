/* Part of the backend stand-in (see BackendServer): tickets: lists, details, session calendar. */
package stubserver;

import static stubserver.Store.blank;
import static stubserver.Store.number;
import static stubserver.Store.text;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Tables: tickets (one row per guided tour "qgp"), ticket_members (its team: qgm_* rows),
 * ticket_attachments (the detail pictures qa_img_url), ticket_media (banner pictures and videos),
 * ticket_reviews (qe_* rows, qe_label "a,b", pictures [{af_id, af_file_url}]), ticket_types (the
 * kinds of ticket one can buy: qt_id, qt_name, qt_selling_price, qt_explain, qt_is_identity) and
 * ticket_sessions (the time slots of a tour: qs_qgc_id, qs_qgc_name, the weekdays it runs on
 * qs_weekdays "1,3,5" with 1 = Monday, and its seats qs_count). A slot on one date is a session,
 * id "<qs_qgc_id>-<yyyyMMdd>" (see sessionsOn / session, used by the ticket booking too).
 * Praise and collect type of a ticket: "6".
 */
final class TicketRoutes implements Routes {
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    @Override
    public void register(BackendServer s) {
        // The tours of a city (all when city_id is empty), with the tourist's praise state.
        s.on("Tourist/Quality/qualityList", c -> {
            Map<String, Object> user = c.userOrNull();
            String city = c.param("city_id");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> t : c.store.table("tickets")) {
                if (blank(city) || city.equals(text(t, "qgp_city_id"))) {
                    found.add(listRow(c, user, t));
                }
            }
            return Reply.page("list", "isLastPage", found, c.intParam("page_no", 1), PAGE_SIZE);
        });
        // The detail by tab: "" the head (counted as a view), "1" the detail pictures, "2" what is
        // near, "3" the reviews (paged).
        s.on("Tourist/Quality/qualityMember", c -> {
            Map<String, Object> ticket = c.store.must("tickets", "qgp_id", c.param("qgp_id"));
            String id = text(ticket, "qgp_id"), city = text(ticket, "qgp_city_id");
            List<Map<String, Object>> attach = c.store.rows("ticket_attachments", "qgp_id", id);
            switch (c.param("type")) {
                case "1":
                    return Reply.of("qualityAttach", attach.isEmpty() ? null : attach);
                case "2":
                    return Reply.of("tgd_list", HotelRoutes.recommended(c.store, city, "6", id), "am_list", HotelRoutes.nearby(c.store, city));
                case "3":
                    List<Map<String, Object>> reviews = Reply.newestFirst(c.store.rows("ticket_reviews", "qgp_id", id), "qe_add_datetime");
                    Map<String, Object> out = Reply.of("geLabelInfo", Reply.of("label", Reply.labels(reviews, "qe_label"),
                            "overall", String.valueOf(reviews.size())));
                    out.putAll(Reply.page("geList", "isLastPage", reviews, c.intParam("page_no", 1), PAGE_SIZE));
                    return out;
                default:
                    ticket.put("gqp_browse", String.valueOf(number(ticket, "gqp_browse") + 1));
                    Map<String, Object> member = new LinkedHashMap<>(ticket);
                    HotelRoutes.marks(c, member, id, "6");
                    member.put("Share", Reply.share(text(ticket, "qgp_name"), text(ticket, "qgp_scenic_name") + " · " + text(ticket, "qgp_gather_site"),
                            text(ticket, "qgp_big_head_pic_url"), "ticket" + id));
                    // an empty attachment list is left out: the screen shows the first picture of one it gets
                    return Reply.of("member", member, "qualityGuide", c.store.rows("ticket_members", "qgp_id", id),
                            "scenicPicture", c.store.rows("ticket_media", "qgp_id", id),
                            "qualityAttach", attach.isEmpty() ? null : attach);
            }
        });
        // Every day from today to the month's end (now_list) and of the next month (next_list),
        // each with its sessions; the first day with sessions is the one picked at the start.
        s.on("Tourist/Order/get_quality_guide_calendar_list", c -> {
            Map<String, Object> ticket = c.store.must("tickets", "qgp_id", c.param("qgp_id"));
            LocalDate today = LocalDate.now();
            boolean[] picked = {false};
            return Reply.of("now_list", month(c.store, ticket, today, c.param("qs_qgc_id"), picked),
                    "next_list", month(c.store, ticket, today.withDayOfMonth(1).plusMonths(1), c.param("qs_qgc_id"), picked));
        });
    }

    /** The days of the month from `from` on, with their sessions ({is_set_calendar, qs_list}). */
    private static Map<String, Object> month(Store store, Map<String, Object> ticket, LocalDate from, String qgcId, boolean[] picked) {
        List<Map<String, Object>> days = new ArrayList<>();
        boolean any = false;
        for (LocalDate d = from; d.getMonth() == from.getMonth(); d = d.plusDays(1)) {
            List<Map<String, Object>> sessions = new ArrayList<>();
            for (Map<String, Object> s : sessionsOn(store, text(ticket, "qgp_id"), d)) {
                Map<String, Object> r = new LinkedHashMap<>(s);
                r.put("is_pitch_on_field", qgcId.equals(text(s, "qs_qgc_id")) ? "1" : "0");
                sessions.add(r);
            }
            boolean pick = !sessions.isEmpty() && !picked[0];
            picked[0] |= pick;
            any |= !sessions.isEmpty();
            days.add(Reply.of("calendar_date_time", String.valueOf(d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()),
                    "is_session", sessions.isEmpty() ? "0" : "1", "is_pitch_on_date", pick ? "1" : "0", "qs_list", sessions));
        }
        return Reply.of("is_set_calendar", any ? "1" : "0", "qs_list", days);
    }

    /** The sessions of the tour on that day (its slots that run on the day's weekday), in slot order. */
    static List<Map<String, Object>> sessionsOn(Store store, String qgpId, LocalDate day) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> slot : store.rows("ticket_sessions", "qgp_id", qgpId)) {
            if (runsOn(slot, day)) {
                out.add(session(slot, day));
            }
        }
        return out;
    }

    /** The session of that id ("<qs_qgc_id>-<yyyyMMdd>"), or null when no slot runs then. */
    static Map<String, Object> session(Store store, String qsId) {
        int dash = qsId.lastIndexOf('-');
        Map<String, Object> slot = dash < 0 ? null : store.row("ticket_sessions", "qs_qgc_id", qsId.substring(0, dash));
        if (slot == null) {
            return null;
        }
        try {
            LocalDate day = LocalDate.parse(qsId.substring(dash + 1), DAY);
            return runsOn(slot, day) ? session(slot, day) : null;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static boolean runsOn(Map<String, Object> slot, LocalDate day) {
        return ("," + text(slot, "qs_weekdays") + ",").contains("," + day.getDayOfWeek().getValue() + ",");
    }

    private static Map<String, Object> session(Map<String, Object> slot, LocalDate day) {
        return Reply.of("qs_id", text(slot, "qs_qgc_id") + "-" + day.format(DAY), "qgp_id", text(slot, "qgp_id"),
                "qs_qgc_id", text(slot, "qs_qgc_id"), "qs_qgc_name", text(slot, "qs_qgc_name"),
                "qs_date", day.toString(), "qs_residue_count", text(slot, "qs_count"), "qs_is_sell", "1");
    }

    /** A tour row of the lists with the tourist's praise state. */
    static Map<String, Object> listRow(Call c, Map<String, Object> user, Map<String, Object> t) {
        Map<String, Object> r = new LinkedHashMap<>(t);
        r.put("praiseIsShow", c.store.marked("praises", user, text(t, "qgp_id"), "6"));
        return r;
    }
}
