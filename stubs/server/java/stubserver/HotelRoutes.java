/* Part of the backend stand-in (see BackendServer): inns: lists, details, albums, stay calendar. */
package stubserver;

import static stubserver.Store.number;
import static stubserver.Store.text;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Tables: inns (one row per inn), inn_media (banner pictures and videos), inn_facilities (tags),
 * inn_albums and inn_photos, inn_reviews, inn_rooms (room kinds with their base nightly price
 * hc_basics_price) and inn_prices (a room's price on one date hc_date "yyyy-MM-dd", or on a weekday
 * hc_weekday 1 = Monday ... 7 = Sunday; a date beats a weekday, a weekday beats the base price).
 * nearby_modules lists the city modules (am_name, am_img_url, am_type 1 guides, 2 scenic spots,
 * 3 inns, 6 tickets) that the detail screens of inns, features, scenic spots and tickets offer when
 * the city has such items; nearby, recommended and marks below serve all those detail screens.
 */
final class HotelRoutes implements Routes {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(BackendServer s) {
        s.on("Tourist/Homestay/inn_list", c -> {
            Map<String, Object> user = c.userOrNull();
            String city = c.param("city_id"), name = c.param("name");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> inn : c.store.table("inns")) {
                if ((city.isEmpty() || city.equals(inn.get("hm_city_id")))
                        && (name.isEmpty() || text(inn, "hm_name").contains(name) || text(inn, "hm_headline").contains(name))) {
                    Map<String, Object> r = new LinkedHashMap<>(inn);
                    r.put("praiseIsShow", c.store.marked("praises", user, text(inn, "hm_id"), "5"));
                    found.add(r);
                }
            }
            return Reply.page("hmList", "isLastPage", found, c.intParam("page_no", 1), PAGE_SIZE);
        });
        s.on("Tourist/Homestay/homeMember", c -> {
            Map<String, Object> inn = c.store.must("inns", "hm_id", c.param("hm_id"));
            String id = text(inn, "hm_id");
            switch (c.param("type")) {
                case "2":
                    return Reply.of("tgd_list", recommended(c.store, text(inn, "hm_city_id"), "5", id),
                            "am_list", nearby(c.store, text(inn, "hm_city_id")));
                case "3":
                    List<Map<String, Object>> reviews = c.store.rows("inn_reviews", "hm_id", id);
                    return Reply.of("geList", Reply.newestFirst(reviews, "he_add_datetime"),
                            "geLabel", Reply.of("label", Reply.labels(reviews, "he_label")), "overall", String.valueOf(reviews.size()));
                default:
                    inn.put("hm_browse", String.valueOf(number(inn, "hm_browse") + 1));
                    Map<String, Object> member = new LinkedHashMap<>(inn);
                    marks(c, member, id, "5");
                    member.put("Share", Reply.share(text(inn, "hm_name"), text(inn, "hm_headline"),
                            text(inn, "hm_big_head_pic_url"), "inn" + id));
                    return Reply.of("homeMember", member, "scenicPicture", c.store.rows("inn_media", "hm_id", id),
                            "hm_small", c.store.rows("inn_facilities", "hm_id", id),
                            "photo", c.store.rows("inn_albums", "hm_id", id));
            }
        });
        s.on("Tourist/Homestay/photo_list", c -> {
            c.store.must("inn_albums", "sa_id", c.param("sa_id"));
            return Reply.of("sa_info", c.store.rows("inn_photos", "hm_id", c.param("hm_id"), "sa_id", c.param("sa_id")));
        });
        s.on("Tourist/HomestayOrder/getHomestayCalendarById", c -> {
            Map<String, Object> inn = c.store.must("inns", "hm_id", c.param("hm_id"));
            LocalDate today = LocalDate.now();
            String[] keys = {"now_month", "proximo_month", "later_bimester_month", "later_march_month"};
            Map<String, Object> out = new LinkedHashMap<>();
            for (int m = 0; m < keys.length; m++) {
                LocalDate first = today.withDayOfMonth(1).plusMonths(m);
                List<Map<String, Object>> days = new ArrayList<>();
                for (LocalDate d = m == 0 ? today : first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                    days.add(Reply.of("hc_basics_price", innPrice(c.store, inn, d),
                            "hc_calendar_date_time", String.valueOf(d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond())));
                }
                out.put(keys[m], days);
            }
            return out;
        });
    }

    /** The room's price for the night of that day: a dated price, else a weekday price, else its base price. */
    static String dayPrice(Store store, Map<String, Object> room, LocalDate day) {
        String weekday = null;
        for (Map<String, Object> p : store.rows("inn_prices", "hr_id", room.get("hr_id"))) {
            if (day.toString().equals(p.get("hc_date"))) {
                return text(p, "hc_basics_price");
            }
            if (String.valueOf(day.getDayOfWeek().getValue()).equals(p.get("hc_weekday"))) {
                weekday = text(p, "hc_basics_price");
            }
        }
        return weekday != null ? weekday : text(room, "hc_basics_price");
    }

    /** The inn's price for that night: the lowest of its rooms, or its least price when it has none. */
    static String innPrice(Store store, Map<String, Object> inn, LocalDate day) {
        String best = null;
        for (Map<String, Object> room : store.rows("inn_rooms", "hm_id", inn.get("hm_id"))) {
            String p = dayPrice(store, room, day);
            if (best == null || Double.parseDouble(p) < Double.parseDouble(best)) {
                best = p;
            }
        }
        return best != null ? best : text(inn, "hm_least_price");
    }

    /** Sets the tourist's collect and praise state and the counts of the item of that type. */
    static void marks(Call c, Map<String, Object> item, String id, String type) {
        Map<String, Object> user = c.userOrNull();
        item.put("isShow", c.store.marked("collects", user, id, type));
        item.put("praiseIsShow", c.store.marked("praises", user, id, type));
        item.put("collectNum", c.store.count("collects", id, type));
        item.put("PraiseNum", c.store.count("praises", id, type));
    }

    /**
     * The recommended rows of a detail screen: the city's features (tgd_type 1), scenic spots (2),
     * guides (3), inns (5) and tickets (6), leaving out the item shown (its type and id).
     */
    static List<Map<String, Object>> recommended(Store store, String cityId, String ownType, String ownId) {
        String[][] kinds = {{"1", "features", "cf_id", "cf_city_id", "cf_name", "cf_feature_img_url"},
                {"2", "scenics", "sm_id", "sm_city_id", "sm_name", "sm_cover_image"},
                {"3", "guides", "gm_id", "gm_city_id", "gm_name", "gm_big_head_pic_url"},
                {"5", "inns", "hm_id", "hm_city_id", "hm_headline", "hm_big_head_pic_url"},
                {"6", "tickets", "qgp_id", "qgp_city_id", "qgp_name", "qgp_big_head_pic_url"}};
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] k : kinds) {
            for (Map<String, Object> r : store.rows(k[1], k[3], cityId)) {
                if (!(k[0].equals(ownType) && text(r, k[2]).equals(ownId))) {
                    out.add(Reply.of("tgd_type", k[0], "belong_id", text(r, k[2]),
                            "tgd_recommend_name", text(r, k[4]), "tgd_recommend_img_url", text(r, k[5])));
                }
            }
        }
        return out;
    }

    /** The city modules that have at least one item in the city. */
    static List<Map<String, Object>> nearby(Store store, String cityId) {
        Map<String, String[]> tables = new LinkedHashMap<>();
        tables.put("1", new String[]{"guides", "gm_city_id"});
        tables.put("2", new String[]{"scenics", "sm_city_id"});
        tables.put("3", new String[]{"inns", "hm_city_id"});
        tables.put("6", new String[]{"tickets", "qgp_city_id"});
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> module : store.table("nearby_modules")) {
            String[] t = tables.get(text(module, "am_type"));
            if (t != null && !store.rows(t[0], t[1], cityId).isEmpty()) {
                out.add(module);
            }
        }
        return out;
    }
}
