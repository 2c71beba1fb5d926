/*
 * Part of the backend stand-in (see BackendServer): the older generation's find-guide endpoints on
 * its old host (routed as "app/index.php/..."): guide search, a city's guides, guide details with
 * their services, calendar, free scenic days and reviews, the guide grades, and guide collects.
 * The guides, cities, languages and collects are the program's own rows: an old collect is a
 * collect of type 3 (guide) in the table the program's collection screens read, with a tc_id.
 */
package stubserver;

import static stubserver.Store.text;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class OldGuideRoutes implements Routes {
    static final String OLD = OldCommonRoutes.OLD;
    static final int PAGE_SIZE = 10;

    @Override
    public void register(BackendServer s) {
        // Guides by the search form's criteria (all optional), sorted by the keys sent, paged.
        s.on(OLD + "Tourist/Guidemember/search_guide", c -> {
            Map<String, Object> user = c.userOrNull();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : c.store.table("guides")) {
                if (matches(c, g)) {
                    found.add(guide(c, user, g));
                }
            }
            found.sort(order(c));
            return Reply.page("guides", "is_last_page", found, c.intParam("page_no", 1), PAGE_SIZE);
        });
        // A city's guides (highest appraised first), with the city's name, its guide count and how
        // many tourists have travelled with them.
        s.on(OLD + "Tourist/Guidemember/city_guide", c -> {
            Map<String, Object> user = c.userOrNull();
            Map<String, Object> city = c.store.must("cities", "city_id", c.param("gm_ciyt_id"));
            List<Map<String, Object>> found = new ArrayList<>();
            Set<String> tourists = new TreeSet<>();
            for (Map<String, Object> g : c.store.rows("guides", "gm_city_id", city.get("city_id"))) {
                found.add(guide(c, user, g));
                for (Map<String, Object> o : c.store.rows("service_orders", "so_guide_id", g.get("gm_id"))) {
                    tourists.add(text(o, "so_tourist_id"));
                }
            }
            found.sort(Comparator.comparing((Map<String, Object> g) -> Double.parseDouble(text(g, "gm_guide_appraise"))).reversed());
            Map<String, Object> page = Reply.page("guides", "is_last_page", found, c.intParam("page_no", 1), PAGE_SIZE);
            page.putAll(Reply.of("city_name", city.get("city_name"), "guide_count", found.size(), "play_count", tourists.size()));
            return page;
        });
        // One guide, with the phone for a signed-in tourist, the life photos and the collect state.
        s.on(OLD + "Tourist/Guidemember/guide_detail", c -> {
            Map<String, Object> user = c.userOrNull();
            Map<String, Object> g = c.store.must("guides", "gm_id", c.param("gm_id"));
            Map<String, Object> d = guide(c, user, g);
            d.put("gm_phone", user == null ? "" : g.get("gm_phone"));
            d.put("life_photos", c.store.rows("guide_albums", "gm_id", g.get("gm_id")));
            return d;
        });
        s.on(OLD + "Tourist/Guidemember/service_list", c -> {
            List<Map<String, Object>> services = new ArrayList<>();
            for (Map<String, Object> sv : c.store.rows("guide_services", "gs_guide_id", c.param("gm_id"), "gs_isused", "1")) {
                services.add(service(c, sv));
            }
            services.sort(Comparator.comparing(sv -> text(sv, "gs_type")));
            return Reply.of("services", services);
        });
        s.on(OLD + "Tourist/Guidemember/service_detail", c -> service(c, c.store.must("guide_services", "gs_id", c.param("gs_id"))));
        // This month and the next: the free days of the guide's calendar that no order takes, and
        // the booked days (the calendar's and every day of the guide's service orders not cancelled).
        s.on(OLD + "Tourist/Guidemember/calendar_detail", c -> {
            Map<String, Object> g = c.store.must("guides", "gm_id", c.param("gm_id"));
            Set<LocalDate> booked = booked(c.store, g.get("gm_id"));
            List<Map<String, Object>> calendars = new ArrayList<>();
            for (int offset = 0; offset < 2; offset++) {
                YearMonth month = YearMonth.now().plusMonths(offset);
                List<String> free = new ArrayList<>(), taken = new ArrayList<>();
                for (LocalDate day : freeDays(c.store, g.get("gm_id"), month)) {
                    if (!booked.contains(day)) {
                        free.add(String.valueOf(day.getDayOfMonth()));
                    }
                }
                for (LocalDate day : booked) {
                    if (YearMonth.from(day).equals(month)) {
                        taken.add(String.valueOf(day.getDayOfMonth()));
                    }
                }
                calendars.add(Reply.of("gc_year", String.valueOf(month.getYear()), "gc_month", String.valueOf(month.getMonthValue()),
                        "gc_free_day", String.join(",", free), "gc_order_day", String.join(",", taken)));
            }
            return Reply.of("calendars", calendars);
        });
        // The guide's free days of a month, each with the scenic spot the guide guides that day
        // (gcv_view_id "0": none).
        s.on(OLD + "Tourist/Guidemember/get_free_view", c -> {
            Map<String, Object> g = c.store.must("guides", "gm_id", c.param("gm_id"));
            YearMonth month;
            try {
                month = YearMonth.of(Integer.parseInt(c.param("gcv_year")), Integer.parseInt(c.param("gcv_month")));
            } catch (RuntimeException e) {
                throw Reply.fail("请选择月份");
            }
            Set<LocalDate> booked = booked(c.store, g.get("gm_id"));
            List<Map<String, Object>> views = new ArrayList<>();
            for (LocalDate day : freeDays(c.store, g.get("gm_id"), month)) {
                if (booked.contains(day)) {
                    continue;
                }
                Map<String, Object> fv = c.store.row("guide_free_views", "gm_id", g.get("gm_id"),
                        "gc_month_offset", offset(month), "gcv_day", day.getDayOfMonth());
                Map<String, Object> scenic = fv == null ? null : c.store.row("scenics", "sm_id", fv.get("gcv_view_id"));
                views.add(Reply.of("gcv_day", day.toString(), "gcv_view_id", scenic == null ? "0" : scenic.get("sm_id"),
                        "gcv_view_name", scenic == null ? "" : scenic.get("sm_name")));
            }
            return Reply.of("free_views", views);
        });
        // The guide's reviews, newest first, with their pictures.
        s.on(OLD + "Tourist/Guidemember/evaluate_lst", c -> {
            List<Map<String, Object>> evaluates = new ArrayList<>();
            for (Map<String, Object> r : Reply.newestFirst(c.store.rows("guide_reviews", "gm_id", c.param("gm_id")), "ge_add_datetime")) {
                List<Object> pictures = new ArrayList<>();
                for (Object p : (List<?>) r.getOrDefault("pictures", new ArrayList<>())) {
                    pictures.add(((Map<?, ?>) p).get("af_file_url"));
                }
                Map<String, Object> e = new LinkedHashMap<>(r);
                e.put("eva_pic_f", pictures);
                evaluates.add(e);
            }
            return Reply.of("evaluates", evaluates);
        });
        s.on(OLD + "Home/Common/ybgrade_list", c -> Reply.of("grades", c.store.table("guide_grades")));
        // Collects a guide (once; a second call answers the same collect); the reply's tc_id names it.
        s.on(OLD + "Tourist/Touristmember/collect_add", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> g = c.store.must("guides", "gm_id", c.param("gm_id"));
            Map<String, Object> mark = collect(c.store, user, g.get("gm_id"));
            if (mark == null) {
                mark = c.store.insert("collects", Reply.of("tm_id", text(user, "tm_id"), "belong_id", text(g, "gm_id"), "type", "3", "time", Store.now()));
            }
            return Reply.of("tc_id", tcId(c.store, mark));
        });
        s.on(OLD + "Tourist/Touristmember/collect_del", c -> {
            Map<String, Object> mark = c.store.row("collects", "tm_id", c.user().get("tm_id"), "tc_id", c.param("tc_id"));
            if (mark == null) {
                throw Reply.fail("收藏不存在");
            }
            c.store.table("collects").remove(mark);
            return null;
        });
        // The tourist's collected guides, the latest first, with the collect's id and time.
        s.on(OLD + "Tourist/Touristmember/collect_lst", c -> {
            Map<String, Object> user = c.user();
            List<Map<String, Object>> collects = new ArrayList<>();
            for (Map<String, Object> mark : Reply.newestFirst(c.store.rows("collects", "tm_id", user.get("tm_id"), "type", "3"), "time")) {
                Map<String, Object> g = c.store.row("guides", "gm_id", mark.get("belong_id"));
                if (g != null) {
                    collects.add(guide(c, user, g));
                }
            }
            return Reply.of("collects", collects);
        });
    }

    /** The guide row under the names GuideBean reads, with the tourist's collect (is_collect 1 yes, 2 no). */
    static Map<String, Object> guide(Call c, Map<String, Object> user, Map<String, Object> g) {
        Map<String, Object> out = new LinkedHashMap<>(g);
        out.remove("gm_phone");
        Map<String, Object> grade = c.store.row("guide_grades", "b_value", g.get("gm_guide_grade_id"));
        Map<String, Object> mark = user == null ? null : collect(c.store, user, g.get("gm_id"));
        out.putAll(Reply.of("day_price", g.get("gm_service_default_price"), "gm_guide_grade_name", grade == null ? "" : grade.get("b_name"),
                "comment_count", String.valueOf(c.store.rows("guide_reviews", "gm_id", g.get("gm_id")).size()),
                "is_collect", mark == null ? "2" : "1", "tc_id", mark == null ? "" : tcId(c.store, mark),
                "tc_add_datetime", mark == null ? "" : mark.get("time")));
        return out;
    }

    private static Map<String, Object> collect(Store store, Map<String, Object> user, Object gmId) {
        return store.row("collects", "tm_id", user.get("tm_id"), "belong_id", gmId, "type", "3");
    }

    /** The collect's id (collects made on the program's screens get theirs when first asked). */
    private static String tcId(Store store, Map<String, Object> mark) {
        if (text(mark, "tc_id").isEmpty()) {
            mark.put("tc_id", store.nextId("collects"));
        }
        return text(mark, "tc_id");
    }

    /** A service with its guide's name and its photos. */
    private static Map<String, Object> service(Call c, Map<String, Object> sv) {
        Map<String, Object> out = new LinkedHashMap<>(sv);
        Map<String, Object> g = c.store.row("guides", "gm_id", sv.get("gs_guide_id"));
        out.put("gs_guide_name", g == null ? "" : g.get("gm_name"));
        return out;
    }

    private static boolean matches(Call c, Map<String, Object> g) {
        Map<String, Object> lang = c.store.row("languages", "gl_id", c.param("gm_language_id"));
        String grade = c.param("gm_office_grade");
        String from = c.param("start_ymd"), to = c.param("end_ymd").isEmpty() ? from : c.param("end_ymd");
        return given(c, "gm_ciyt_id", text(g, "gm_city_id")) && given(c, "gm_sex", text(g, "gm_sex"))
                && given(c, "gm_guide_grade_id", text(g, "gm_guide_grade_id"))
                // levels 1-3 are the office grades; the list's "级别不限" sends 4
                && (!grade.matches("[123]") || grade.equals(text(g, "gm_office_grade")))
                && (c.param("gm_language_id").isEmpty() || lang != null
                && ("," + text(g, "gm_language_names") + ",").contains("," + lang.get("gl_name") + ","))
                && (c.param("gm_name").trim().isEmpty() || text(g, "gm_name").contains(c.param("gm_name").trim()))
                && (c.param("gs_type").isEmpty()
                || !c.store.rows("guide_services", "gs_guide_id", g.get("gm_id"), "gs_type", c.param("gs_type"), "gs_isused", "1").isEmpty())
                && (from.isEmpty() || free(c.store, g.get("gm_id"), day(from), day(to)));
    }

    private static boolean given(Call c, String key, String value) {
        return c.param(key).isEmpty() || c.param(key).equals(value);
    }

    /** Sorts by the keys sent, in this priority: appraisal, day price, orders ("asc" or "desc"). */
    private static Comparator<Map<String, Object>> order(Call c) {
        Comparator<Map<String, Object>> by = (a, b) -> 0;
        String[][] keys = {{"gm_guide_appraise", "gm_guide_appraise"}, {"day_price", "day_price"},
                {"gm_guide_total_order", "gm_order_count_virtual"}};
        for (String[] k : keys) {
            if (!c.param(k[0]).isEmpty()) {
                Comparator<Map<String, Object>> one = Comparator.comparing(g -> Double.parseDouble(text(g, k[1])));
                by = by.thenComparing("desc".equals(c.param(k[0])) ? one.reversed() : one);
            }
        }
        return by;
    }

    /** Whether no day from `from` to `to` is booked. */
    static boolean free(Store store, Object gmId, LocalDate from, LocalDate to) {
        Set<LocalDate> booked = booked(store, gmId);
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (booked.contains(d)) {
                return false;
            }
        }
        return true;
    }

    /** The guide's booked days: the calendar's order days and every day of its service orders not cancelled. */
    static Set<LocalDate> booked(Store store, Object gmId) {
        Set<LocalDate> days = new TreeSet<>();
        for (Map<String, Object> r : store.rows("guide_calendars", "gm_id", gmId)) {
            YearMonth month = YearMonth.now().plusMonths(Store.number(r, "gc_month_offset"));
            for (String d : text(r, "gc_order_day").split(",")) {
                if (!d.trim().isEmpty()) {
                    days.add(month.atDay(Integer.parseInt(d.trim())));
                }
            }
        }
        for (Map<String, Object> o : store.rows("service_orders", "so_guide_id", gmId)) {
            if (!"8".equals(o.get("so_state"))) {
                for (LocalDate d = day(text(o, "so_order_start_datetime")); !d.isAfter(day(text(o, "so_order_end_datetime"))); d = d.plusDays(1)) {
                    days.add(d);
                }
            }
        }
        return days;
    }

    /** The free days of the guide's calendar in the month. */
    private static List<LocalDate> freeDays(Store store, Object gmId, YearMonth month) {
        List<LocalDate> days = new ArrayList<>();
        Map<String, Object> r = store.row("guide_calendars", "gm_id", gmId, "gc_month_offset", offset(month));
        for (String d : r == null ? new String[0] : text(r, "gc_free_day").split(",")) {
            if (!d.trim().isEmpty()) {
                days.add(month.atDay(Integer.parseInt(d.trim())));
            }
        }
        return days;
    }

    private static String offset(YearMonth month) {
        return String.valueOf(YearMonth.now().until(month, java.time.temporal.ChronoUnit.MONTHS));
    }

    /** The day of a time the old app sends and reads: seconds since the epoch. */
    static LocalDate day(String seconds) {
        try {
            return Instant.ofEpochSecond(Long.parseLong(seconds.trim())).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (NumberFormatException e) {
            throw Reply.fail("请选择时间");
        }
    }
}
