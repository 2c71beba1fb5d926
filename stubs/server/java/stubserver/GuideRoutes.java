/* Part of the backend stand-in (see BackendServer): guides: lists, filters, details, hidden phone. */
package stubserver;

import static stubserver.Store.blank;
import static stubserver.Store.text;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GuideRoutes implements Routes {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(BackendServer s) {
        // Guides and commentators of the list screen, filtered and paged (isLastPage 2 = last page).
        s.on("Tourist/Guide/getMoreGACList", c -> {
            Map<String, Object> user = c.userOrNull();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : c.store.table("guides")) {
                if (matches(c, g, "gm_")) {
                    found.add(listRow(c, user, g, "gm_"));
                }
            }
            for (Map<String, Object> g : c.store.table("commentators")) {
                if (matches(c, g, "cm_")) {
                    found.add(listRow(c, user, g, "cm_"));
                }
            }
            return Reply.page("GACList", "isLastPage", found, c.intParam("page_no", 1), PAGE_SIZE);
        });
        // The provinces that have guides or commentators, each with its cities (in the same order).
        s.on("Tourist/Guide/city", c -> {
            List<Map<String, Object>> provinces = new ArrayList<>();
            List<List<Map<String, Object>>> cities = new ArrayList<>();
            for (Map<String, Object> city : c.store.table("cities")) {
                Object id = city.get("city_id");
                if (c.store.rows("guides", "gm_city_id", id).isEmpty() && c.store.rows("commentators", "cm_city_id", id).isEmpty()) {
                    continue;
                }
                int i = 0;
                while (i < provinces.size() && !provinces.get(i).get("province_id").equals(city.get("province_id"))) {
                    i++;
                }
                if (i == provinces.size()) {
                    provinces.add(Reply.of("province_id", city.get("province_id"), "province_name", city.get("province_name")));
                    cities.add(new ArrayList<>());
                }
                cities.get(i).add(Reply.of("city_id", id, "city_name", city.get("city_name"),
                        "city_pingying_first_char", city.get("city_pingying_first_char")));
            }
            return Reply.of("position", provinces, "city", cities);
        });
        // The languages in use; limit "0" = all of them, else the first `limit`.
        s.on("Tourist/Scenic/language", c -> {
            List<Map<String, Object>> used = c.store.rows("languages", "gl_is_used", "1");
            int limit = c.intParam("limit", 0);
            return Reply.of("language", limit > 0 && limit < used.size() ? new ArrayList<>(used.subList(0, limit)) : used);
        });
        s.on("Tourist/Guide/guide_detail", c -> detail(c, c.store.must("guides", "gm_id", c.param("gmId")), "gm_", "3"));
        s.on("Tourist/Scenic/scenic_guide_details", c -> detail(c, c.store.must("guides", "gm_id", c.param("gm_id")), "gm_", "3"));
        s.on("Tourist/Scenic/scenic_commentator_details", c -> detail(c, c.store.must("commentators", "cm_id", c.param("cm_id")), "cm_", "4"));
        // The phone number of a guide (type 1, 3) or commentator (type 2), for a signed-in tourist only.
        s.on("Tourist/Tourist/get_hide_phone", c -> {
            c.user();
            // The order screens ask with type "3" and an order id: the phone of that order's guide.
            String ordered = "3".equals(c.param("type")) ? OrderRoutes.orderGuidePhone(c) : null;
            if (ordered != null) {
                return Reply.of("hide_phone", ordered);
            }
            Map<String, Object> g = "2".equals(c.param("type")) ? c.store.must("commentators", "cm_id", c.param("fk_id"))
                    : c.store.must("guides", "gm_id", c.param("fk_id"));
            return Reply.of("hide_phone", g.get("2".equals(c.param("type")) ? "cm_phone" : "gm_phone"));
        });
        // Collects or un-collects an item (type 1 feature, 2 scenic, 3 guide, 4 commentator, 5 inn, 6 ticket).
        s.on("Tourist/Collect/collectAdd", c -> {
            Map<String, Object> user = c.user();
            boolean on = c.store.toggle("collects", user.get("tm_id"), c.param("belong_id"), c.param("type"));
            return Reply.of("con", on ? "收藏成功" : "已取消收藏",
                    "collectNum", c.store.count("collects", c.param("belong_id"), c.param("type")));
        });
    }

    /** Whether a guide (p "gm_") or commentator ("cm_") row passes the list's filters. */
    private static boolean matches(Call c, Map<String, Object> g, String p) {
        String cityId = text(g, p + "city_id");
        Map<String, Object> city = c.store.row("cities", "city_id", cityId);
        String name = text(g, "cm_".equals(p) ? "cm_truename" : "gm_name");
        int years = whole(g.get("cm_".equals(p) ? "cm_service_year" : "gm_guide_service_year"));
        return given(c, "cityId", cityId)
                && (c.param("province_id").isEmpty() || c.param("province_id").equals("null")
                || city != null && c.param("province_id").equals(text(city, "province_id")))
                && given(c, "sex", text(g, p + "sex"))
                && inYears(c.param("year"), years)
                && (blank(c.param("language_names")) || ("," + g.get(p + "language_names") + ",").contains("," + c.param("language_names") + ","))
                && (blank(c.param("name")) || name.contains(c.param("name").trim()));
    }

    /** True when the field was not sent (or sent empty / "null") or equals the value. */
    private static boolean given(Call c, String key, String value) {
        return blank(c.param(key)) || c.param(key).equals(value);
    }

    /** The years label of the filter screen: "1-3年" (1 to 3), "5年以上" (5 and more); empty = any. */
    static boolean inYears(String label, int years) {
        Matcher m = Pattern.compile("(\\d+)(?:-(\\d+))?").matcher(label);
        if (blank(label) || !m.find()) {
            return true;
        }
        return years >= Integer.parseInt(m.group(1)) && (m.group(2) == null || years <= Integer.parseInt(m.group(2)));
    }

    /** A whole number kept as text (digits only); 0 when there is none. */
    static int whole(Object o) {
        String s = o == null ? "" : String.valueOf(o);
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    /** A guide or commentator row under the names GuideBean reads, with the tourist's praise state. */
    private static Map<String, Object> listRow(Call c, Map<String, Object> user, Map<String, Object> g, String p) {
        boolean cm = "cm_".equals(p);
        String id = text(g, p + "id");
        return Reply.of("id", id, "type", cm ? "cm" : "gm", "name", g.get(cm ? "cm_truename" : "gm_name"),
                "city_name", g.get(p + "city_name"), "head_pic_url", g.get(p + "head_pic_url"),
                "big_head_pic_url", g.get(p + "big_head_pic_url"), "is_vdieo", g.get("is_vdieo"),
                // the list's praise button sends type 3 for guides, 4 for commentators
                "praiseIsShow", c.store.marked("praises", user, id, cm ? "4" : "3"),
                "service_default_price", g.get(p + "service_default_price"), "signature", g.get(p + "signature"),
                "service_year", g.get(cm ? "cm_service_year" : "gm_guide_service_year"),
                "language_names", g.get(p + "language_names"),
                "office_grade", cm ? "讲解员" : grade(text(g, "gm_office_grade")),
                "order_count", g.get(p + "order_count_virtual"), "guide_appraise", g.get(p + "guide_appraise"));
    }

    private static String grade(String code) {
        return "1".equals(code) ? "初级导游" : "2".equals(code) ? "中级导游" : "3".equals(code) ? "高级导游" : "";
    }

    /**
     * The detail of a guide or commentator (gmInfo / cmInfo), counted as one more view, with the
     * tourist's collect/praise state and counts, the share texts, the free/busy calendar of this
     * month and the next (guides), the album, the banner pictures, and the reviews (newest first)
     * with their tags.
     */
    private static Map<String, Object> detail(Call c, Map<String, Object> g, String p, String markType) {
        String id = text(g, p + "id");
        String idKey = p + "id";
        g.put(p + "browse", String.valueOf(whole(g.get(p + "browse")) + 1));
        Map<String, Object> info = new LinkedHashMap<>(g);
        HotelRoutes.marks(c, info, id, markType);
        String name = text(g, "cm_".equals(p) ? "cm_truename" : "gm_name");
        List<Map<String, Object>> share = new ArrayList<>();
        share.add(Reply.of("sh_title", name, "sh_content", g.get(p + "signature"), "sh_picture", g.get(p + "big_head_pic_url"),
                "sh_url", "https://www.travel-service.example/share/" + ("cm_".equals(p) ? "commentator" : "guide") + "/" + id + ".html"));
        info.put("Share", share);

        List<Map<String, Object>> calendars = new ArrayList<>();
        for (Map<String, Object> r : c.store.rows("guide_calendars", idKey, id)) {
            Calendar month = Calendar.getInstance();
            month.add(Calendar.MONTH, Integer.parseInt(text(r, "gc_month_offset")));
            calendars.add(Reply.of("gc_year", String.valueOf(month.get(Calendar.YEAR)), "gc_month", String.valueOf(month.get(Calendar.MONTH) + 1),
                    "gc_free_day", r.get("gc_free_day"), "gc_order_day", r.get("gc_order_day")));
        }
        List<Map<String, Object>> reviews = c.store.rows("guide_reviews", idKey, id);
        reviews.sort((x, y) -> text(y, "ge_add_datetime").compareTo(text(x, "ge_add_datetime"))); // epoch seconds, same length
        return Reply.of("cm_".equals(p) ? "cmInfo" : "gmInfo", info, "calendars", calendars,
                "afArray", c.store.rows("guide_albums", idKey, id),
                "scenicPicture", c.store.rows("guide_media", idKey, id),
                "geLabelInfo", Reply.of("label", Reply.labels(reviews, "ge_label"), "overall", String.valueOf(reviews.size())),
                "geList", reviews);
    }
}
