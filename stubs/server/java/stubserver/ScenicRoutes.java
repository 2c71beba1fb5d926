/* Part of the backend stand-in (see BackendServer): scenic spots: lists, details, reviews, albums. */
package stubserver;

import static stubserver.Store.blank;
import static stubserver.Store.number;
import static stubserver.Store.text;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Tables: scenics (one row per spot), scenic_media (banner pictures and videos), scenic_albums and
 * scenic_photos (albums of a spot and their pictures), scenic_reviews (se_* rows: se_level "0" a
 * review, "1" a reply to it, "2" a reply to a reply; se_parent_id the row answered, se_original_id
 * the review a thread starts from). A spot's tickets are the tickets whose qgp_scenic_id is its
 * sm_id; its guides are the guides of its city and the commentators serving it (cm_serve_scenic_id).
 * Praise and collect type of a spot: "2"; praise of a review: comment_praises type "1"
 * (CommentpraiseAdd).
 */
final class ScenicRoutes implements Routes {
    static final int PAGE_SIZE = 12;
    static final int REVIEW_PAGE = 10;
    /** The reviews the detail screen's reviews tab shows; the comments screen shows them all. */
    static final int REVIEW_PREVIEW = 3;

    @Override
    public void register(BackendServer s) {
        // The spots of a city (all when city_id is empty) whose name holds the keyword, paged.
        s.on("Tourist/Scenic/scenic_list", c -> {
            String city = c.param("city_id"), name = c.param("scenic_name").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> r : c.store.table("scenics")) {
                if ((blank(city) || city.equals(text(r, "sm_city_id")))
                        && (blank(name) || text(r, "sm_name").contains(name) || text(r, "sm_city_name").contains(name))) {
                    found.add(r);
                }
            }
            return Reply.page("smList", "isLastPage", found, c.intParam("page_no", 1), PAGE_SIZE);
        });
        // The detail by tab ("type"): "0" all of the head (counted as a view) and the guides, "1"
        // albums, tickets and guides (both filtered by sex, year, language_ids, guideName and
        // paged), "2" the sub-scenes (the city's modules) and recommended rows, "3" the latest
        // reviews, "4" all reviews, paged.
        s.on("Tourist/Scenic/scenic_details", c -> {
            Map<String, Object> scenic = c.store.must("scenics", "sm_id", c.param("sm_id"));
            String id = text(scenic, "sm_id"), city = text(scenic, "sm_city_id");
            String tab = c.param("type");
            Map<String, Object> out = new LinkedHashMap<>();
            switch (tab) {
                case "0":
                case "1":
                    if ("0".equals(tab)) {
                        scenic.put("sm_browse", String.valueOf(number(scenic, "sm_browse") + 1));
                        Map<String, Object> details = new LinkedHashMap<>(scenic);
                        HotelRoutes.marks(c, details, id, "2");
                        details.put("Share", Reply.share(text(scenic, "sm_name"), text(scenic, "sm_city_name") + " · " + text(scenic, "sm_grade"),
                                text(scenic, "sm_cover_image"), "scenic" + id));
                        out.put("details", details);
                        out.put("scenicPicture", c.store.rows("scenic_media", "sm_id", id));
                    }
                    out.put("sa_list", c.store.rows("scenic_albums", "sm_id", id));
                    List<Map<String, Object>> tickets = new ArrayList<>();
                    for (Map<String, Object> t : c.store.rows("tickets", "qgp_scenic_id", id)) {
                        tickets.add(TicketRoutes.listRow(c, c.userOrNull(), t));
                    }
                    out.put("scenicQualityList", tickets);
                    out.putAll(Reply.page("CAGList", "isLastPage", guides(c, scenic), c.intParam("page_no", 1), PAGE_SIZE));
                    return out;
                case "2":
                    return Reply.of("am_list", HotelRoutes.nearby(c.store, city), "tgd_list", HotelRoutes.recommended(c.store, city, "2", id));
                case "3":
                case "4":
                    List<Map<String, Object>> reviews = reviews(c, id);
                    out.put("evaluate_amount", String.valueOf(reviews.size()));
                    if ("3".equals(tab)) {
                        out.putAll(Reply.page("list", "isLastPage", reviews, 1, REVIEW_PREVIEW));
                        out.put("isLastPage", 2);
                    } else {
                        out.putAll(Reply.page("list", "isLastPage", reviews, c.intParam("page_no", 1), REVIEW_PAGE));
                    }
                    return out;
                default:
                    throw Reply.fail("参数错误");
            }
        });
        // A review (level "0", parent "0") or a reply (level "1" to a review, "2" to a reply) of
        // the signed-in tourist.
        s.on("Tourist/Evaluate/evaluateScenic", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> scenic = c.store.must("scenics", "sm_id", c.param("sm_id"));
            String level = c.param("level");
            if (c.param("content").trim().isEmpty()) {
                throw Reply.fail("请输入评价内容");
            }
            if (!level.matches("[012]")) {
                throw Reply.fail("参数错误");
            }
            String parentId = "0", parentNick = "", original = "0";
            if (!"0".equals(level)) {
                Map<String, Object> parent = c.store.row("scenic_reviews", "se_id", c.param("parent_id"));
                if (parent == null || !text(parent, "sm_id").equals(text(scenic, "sm_id"))) {
                    throw Reply.fail("回复的评论不存在");
                }
                parentId = text(parent, "se_id");
                parentNick = text(parent, "se_tm_nickname");
                original = "0".equals(text(parent, "se_level")) ? parentId : text(parent, "se_original_id");
            }
            c.store.insert("scenic_reviews", Reply.of("se_id", c.store.nextId("scenic_reviews"), "sm_id", scenic.get("sm_id"),
                    "se_level", level, "se_parent_id", parentId, "se_original_id", original, "se_parent_nickname", parentNick,
                    "se_tm_id", user.get("tm_id"), "se_tm_nickname", user.get("tm_nickname"), "se_tm_head_img", user.get("tm_pic_head_url"),
                    "se_content", c.param("content"), "se_add_datetime", Store.now()));
            return null;
        });
        // The pictures of one album of a spot.
        s.on("Tourist/Scenic/select_album_list", c -> {
            Map<String, Object> album = c.store.must("scenic_albums", "sa_id", c.param("sa_id"));
            if (!text(album, "sm_id").equals(c.param("sm_id"))) {
                throw Reply.fail("数据不存在");
            }
            return Reply.of("sa_info", c.store.rows("scenic_photos", "sm_id", c.param("sm_id"), "sa_id", c.param("sa_id")));
        });
    }

    /** The spot's reviews and replies, the latest first, with praise counts and the tourist's praise state. */
    private static List<Map<String, Object>> reviews(Call c, String smId) {
        Map<String, Object> user = c.userOrNull();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : Reply.newestFirst(c.store.rows("scenic_reviews", "sm_id", smId), "se_add_datetime")) {
            Map<String, Object> r = new LinkedHashMap<>(row);
            r.put("se_click_praise_times", String.valueOf(c.store.count("comment_praises", text(row, "se_id"), "1")));
            r.put("praiseIsShow", c.store.marked("comment_praises", user, text(row, "se_id"), "1"));
            out.add(r);
        }
        return out;
    }

    /**
     * The guides of the spot's city and the commentators serving the spot, as the guide rows of
     * the detail read them (type "gm"/"cm", id, ...), passing the filter fields of the call.
     */
    private static List<Map<String, Object>> guides(Call c, Map<String, Object> scenic) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : c.store.rows("guides", "gm_city_id", scenic.get("sm_city_id"))) {
            if (passes(c, text(g, "gm_name"), text(g, "gm_sex"), text(g, "gm_guide_service_year"), text(g, "gm_language_names"))) {
                out.add(Reply.of("type", "gm", "id", text(g, "gm_id"), "name", text(g, "gm_name"), "signature", text(g, "gm_signature"),
                        "big_head_pic_url", text(g, "gm_big_head_pic_url"), "head_pic_url", text(g, "gm_head_pic_url"),
                        "service_year", text(g, "gm_guide_service_year"), "language_names", text(g, "gm_language_names"),
                        "office_grade", text(g, "gm_office_grade"), "order_count", text(g, "gm_order_count_virtual"),
                        "scenic_service_price", text(g, g.get("gm_commentator_price") != null ? "gm_commentator_price" : "gm_service_default_price"), "guide_appraise", text(g, "gm_guide_appraise"),
                        "scenic_style", text(g, "gm_scenic_style"), "distance", ""));
            }
        }
        for (Map<String, Object> g : c.store.rows("commentators", "cm_serve_scenic_id", scenic.get("sm_id"))) {
            if (passes(c, text(g, "cm_truename"), text(g, "cm_sex"), text(g, "cm_service_year"), text(g, "cm_language_names"))) {
                out.add(Reply.of("type", "cm", "id", text(g, "cm_id"), "name", text(g, "cm_truename"), "signature", text(g, "cm_signature"),
                        "big_head_pic_url", text(g, "cm_big_head_pic_url"), "head_pic_url", text(g, "cm_head_pic_url"),
                        "service_year", text(g, "cm_service_year"), "language_names", text(g, "cm_language_names"),
                        "office_grade", "讲解员", "order_count", text(g, "cm_order_count_virtual"),
                        "scenic_service_price", text(g, "cm_service_default_price"), "guide_appraise", text(g, "cm_guide_appraise"),
                        "scenic_style", text(g, "cm_scenic_style"), "distance", ""));
            }
        }
        return out;
    }

    /**
     * The filter of the guides: sex "1"/"2" ("0" or empty = any), year as the filter screen's
     * label ("1-3年", "5年以上"), language_ids a language name, guideName a part of the name.
     */
    private static boolean passes(Call c, String name, String sex, String years, String languages) {
        String wantSex = c.param("sex"), year = c.param("year"), language = c.param("language_ids").trim();
        String wantName = c.param("guideName").trim();
        return (blank(wantSex) || "0".equals(wantSex) || wantSex.equals(sex))
                && GuideRoutes.inYears(year, GuideRoutes.whole(years))
                && (blank(language) || ("," + languages + ",").contains("," + language + ","))
                && (blank(wantName) || name.contains(wantName));
    }
}
