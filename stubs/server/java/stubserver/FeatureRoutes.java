/* Part of the backend stand-in (see BackendServer): city features: details, comments, albums. */
package stubserver;

import static stubserver.Store.number;
import static stubserver.Store.text;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Tables: features, feature_media (banner pictures and videos), feature_comments (comments and
 * replies: cfe_level "0" a comment, "1" a reply, "2" a reply to a reply, cfe_parent_id the row
 * answered), city_albums and city_photos (the albums of a city, shown on its features), and
 * comment_praises (tm_id, belong_id, type: "1" a scenic review of scenic_reviews, "2" a feature
 * comment), which CommentpraiseAdd toggles for both kinds.
 */
final class FeatureRoutes implements Routes {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(BackendServer s) {
        s.on("Tourist/City/feature_details", c -> {
            Map<String, Object> feature = c.store.must("features", "cf_id", c.param("cf_id"));
            String id = text(feature, "cf_id"), city = text(feature, "cf_city_id");
            String type = c.param("type");
            if ("0".equals(type)) {
                feature.put("cf_browse", String.valueOf(number(feature, "cf_browse") + 1));
            }
            Map<String, Object> info = new LinkedHashMap<>(feature);
            HotelRoutes.marks(c, info, id, "1");
            info.put("Share", Reply.share(text(feature, "cf_name"), text(feature, "cf_introduce"),
                    text(feature, "cf_feature_img_url"), "feature" + id));
            Map<String, Object> out = Reply.of("cf_info", info);
            if ("0".equals(type) || "1".equals(type)) {
                out.put("sa_list", c.store.rows("city_albums", "city_id", city));
                out.put("scenicPicture", c.store.rows("feature_media", "cf_id", id));
            } else if ("2".equals(type)) {
                out.put("am_list", HotelRoutes.nearby(c.store, city));
                out.put("tgd_list", HotelRoutes.recommended(c.store, city, "1", id));
            } else if ("3".equals(type)) {
                Map<String, Object> user = c.userOrNull();
                List<Map<String, Object>> comments = new ArrayList<>();
                for (Map<String, Object> row : Reply.newestFirst(c.store.rows("feature_comments", "cfe_cf_id", id), "cfe_add_datetime")) {
                    Map<String, Object> r = new LinkedHashMap<>(row);
                    r.put("PraiseNum", String.valueOf(c.store.count("comment_praises", text(row, "cfe_id"), "2")));
                    r.put("praiseIsShow", c.store.marked("comment_praises", user, text(row, "cfe_id"), "2"));
                    comments.add(r);
                }
                out.put("evaluate_amount", String.valueOf(comments.size()));
                out.putAll(Reply.page("city_evaluate_list", "is_last_page", comments, c.intParam("page_no", 1), PAGE_SIZE));
            }
            return out;
        });
        s.on("Tourist/Evaluate/evaluateCityFeature", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> feature = c.store.must("features", "cf_id", c.param("cf_id"));
            if (c.param("content").trim().isEmpty()) {
                throw Reply.fail("请输入评价内容");
            }
            // a comment has no parent; a reply (level 1) answers a comment, a reply to a reply
            // (level 2) answers a reply
            String level = c.param("level"), parentNick = "", parentId = "0";
            if (!"0".equals(level)) {
                Map<String, Object> parent = c.store.must("feature_comments", "cfe_id", c.param("parent_id"));
                String parentLevel = text(parent, "cfe_level");
                if (!("1".equals(level) && "0".equals(parentLevel) || "2".equals(level) && !"0".equals(parentLevel))) {
                    throw Reply.fail("回复层级错误");
                }
                parentNick = text(parent, "cfe_tm_nickname");
                parentId = text(parent, "cfe_id");
            }
            c.store.insert("feature_comments", Reply.of("cfe_id", c.store.nextId("feature_comments"),
                    "cfe_cf_id", feature.get("cf_id"), "cfe_level", level, "cfe_parent_id", parentId,
                    "cfe_parent_nickname", parentNick, "cfe_tm_id", user.get("tm_id"),
                    "cfe_tm_nickname", user.get("tm_nickname"), "cfe_tm_head_img", user.get("tm_pic_head_url"),
                    "cfe_content", c.param("content"), "cfe_add_datetime", Store.now()));
            return null;
        });
        s.on("Tourist/CommentPraise/CommentpraiseAdd", c -> {
            Map<String, Object> user = c.user();
            String id = c.param("belong_id"), type = c.param("type");
            if ("2".equals(type)) {
                c.store.must("feature_comments", "cfe_id", id);
            } else if ("1".equals(type)) {
                c.store.must("scenic_reviews", "se_id", id);
            } else {
                throw Reply.fail("参数错误");
            }
            boolean on = c.store.toggle("comment_praises", user.get("tm_id"), id, type);
            return Reply.of("con", on ? "点赞成功" : "已取消点赞", "PraiseNum", c.store.count("comment_praises", id, type));
        });
        s.on("Tourist/City/city_album_list", c -> {
            c.store.must("city_albums", "sa_id", c.param("ca_id"));
            return Reply.of("sa_info", c.store.rows("city_photos", "city_id", c.param("city_id"), "sa_id", c.param("ca_id")));
        });
    }
}
