/* Part of the backend stand-in (see BackendServer): search: tabs and keyword search. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SearchRoutes implements Routes {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(BackendServer s) {
        // The tabs of a module: "type" 1 = the search screen, 2 = my collections (table search_tabs).
        s.on("Tourist/Tourist/search", c -> {
            List<Map<String, Object>> tabs = new ArrayList<>();
            for (Map<String, Object> r : c.store.rows("search_tabs", "st_type", c.param("type"))) {
                tabs.add(Reply.of("am_name", r.get("am_name"), "am_type", r.get("am_type")));
            }
            return Reply.of("am_list", tabs);
        });
        // Keyword search over the catalogue: 1 guides and commentators, 2 scenic spots, 3 inns, 4 city features.
        s.on("Tourist/Tourist/IndexSearch", c -> {
            String type = c.param("type");
            String name = c.param("name").trim().toLowerCase();
            Map<String, Object> user = c.userOrNull();
            List<Map<String, Object>> found = new ArrayList<>();
            int page = c.intParam("page_no", 1);
            switch (type) {
                case "1":
                    for (Map<String, Object> g : c.store.table("guides")) {
                        if (matches(name, g, "gm_name", "gm_city_name", "gm_signature")) {
                            found.add(guide(c, user, g));
                        }
                    }
                    for (Map<String, Object> g : c.store.table("commentators")) {
                        if (matches(name, g, "cm_truename", "cm_city_name", "cm_serve_scenic_name", "cm_signature")) {
                            found.add(guide(c, user, g));
                        }
                    }
                    return Reply.page("GACList", "isLastPage", found, page, PAGE_SIZE);
                case "2":
                    for (Map<String, Object> r : c.store.table("scenics")) {
                        if (matches(name, r, "sm_name", "sm_city_name")) {
                            found.add(scenic(c, user, r));
                        }
                    }
                    return Reply.page("smList", "isLastPage", found, page, PAGE_SIZE);
                case "3":
                    for (Map<String, Object> r : c.store.table("inns")) {
                        if (matches(name, r, "hm_name", "hm_headline", "hm_city_name")) {
                            found.add(item(c, user, r, "hm_id", "5"));
                        }
                    }
                    return Reply.page("inn_list", "isLastPage", found, page, PAGE_SIZE);
                case "4":
                    for (Map<String, Object> r : c.store.table("features")) {
                        if (matches(name, r, "cf_name", "cf_city_name", "cf_introduce")) {
                            found.add(item(c, user, r, "cf_id", "1"));
                        }
                    }
                    return Reply.page("cf_list", "isLastPage", found, page, PAGE_SIZE);
                default:
                    throw Reply.fail("搜索类型错误");
            }
        });
    }

    /** True when the keyword (lower case; empty matches all) is part of one of the fields. */
    static boolean matches(String keyword, Map<String, Object> row, String... fields) {
        for (String f : fields) {
            if (row.get(f) != null && String.valueOf(row.get(f)).toLowerCase().contains(keyword)) {
                return true;
            }
        }
        return keyword.isEmpty();
    }

    /** A copy of a catalogue row with the tourist's praise state (praise type of the app) and video flags. */
    static Map<String, Object> item(Call c, Map<String, Object> user, Map<String, Object> row, String idKey, String praiseType) {
        Map<String, Object> r = new LinkedHashMap<>(row);
        r.put("praiseIsShow", c.store.marked("praises", user, String.valueOf(row.get(idKey)), praiseType));
        r.put("isShow", row.get("is_vdieo"));
        return r;
    }

    /** A scenic row: ScenicBean spells the video flag is_video. */
    static Map<String, Object> scenic(Call c, Map<String, Object> user, Map<String, Object> row) {
        Map<String, Object> r = item(c, user, row, "sm_id", "2");
        r.put("is_video", row.get("is_vdieo"));
        return r;
    }

    /** A guide ("gm") or commentator ("cm") row under the names GuideBean reads. */
    static Map<String, Object> guide(Call c, Map<String, Object> user, Map<String, Object> row) {
        String p = "cm".equals(row.get("type")) ? "cm_" : "gm_";
        Map<String, Object> r = item(c, user, row, p + "id", "3");
        r.put("id", row.get(p + "id"));
        r.put("name", row.get(p.equals("cm_") ? "cm_truename" : "gm_name"));
        r.put("city_name", row.get(p + "city_name"));
        r.put("head_pic_url", row.get(p + "head_pic_url"));
        r.put("big_head_pic_url", row.get(p + "big_head_pic_url"));
        r.put("service_default_price", row.get(p + "service_default_price"));
        r.put("signature", row.get(p + "signature"));
        r.put("service_year", row.get(p.equals("cm_") ? "cm_service_year" : "gm_guide_service_year"));
        r.put("language_names", row.get(p + "language_names"));
        r.put("office_grade", row.get(p + "office_grade"));
        r.put("order_count", row.get(p + "order_count_virtual"));
        r.put("guide_appraise", row.get(p + "guide_appraise"));
        return r;
    }
}
