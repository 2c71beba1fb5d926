/* Part of the backend stand-in (see BackendServer): version check, home page, location, praise. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CommonRoutes implements Routes {

    @Override
    public void register(BackendServer s) {
        s.on("Home/Common/is_new_version", c -> {
            Map<String, Object> v = c.store.must("version", "av_id", "1");
            boolean newer = compare(String.valueOf(v.get("av_version_name")), c.param("ver_code")) > 0;
            return Reply.of("is_new", newer ? "2" : "1", "is_must_upt", v.get("is_must_upt"),
                    "av_apk_url", v.get("av_apk_url"), "av_upt_log", v.get("av_upt_log"));
        });
        s.on("Tourist/Tourist/tourist_index", c -> {
            Map<String, Object> user = c.userOrNull();
            return Reply.of("bn_list", c.store.table("banners"), "am_list", c.store.table("entries"),
                    "order", c.store.table("rows"),
                    "sm_list", marked(c, user, "scenics", "sm_id", "2"),
                    "gm_list", marked(c, user, "guides", "gm_id", "3"),
                    "in_list", marked(c, user, "inns", "hm_id", "5"),
                    "cf_list", marked(c, user, "features", "cf_id", "1"),
                    "qu_list", marked(c, user, "tickets", "qgp_id", "6"));
        });
        // Every start reports its fix, a guest's too; a signed-in tourist's row keeps the latest one.
        s.on("Tourist/Tourist/set_tourist_location", c -> {
            Map<String, Object> user = c.param("token").isEmpty() ? null : c.user();
            c.store.insert("locations", Reply.of("tm_id", user == null ? "" : user.get("tm_id"),
                    "longitude", c.param("longitude"), "latitude", c.param("latitude"), "time", Store.now()));
            if (user != null) {
                user.put("longitude", c.param("longitude"));
                user.put("latitude", c.param("latitude"));
            }
            return null;
        });
        s.on("Tourist/Praise/praiseAdd", c -> {
            Map<String, Object> user = c.user();
            boolean on = c.store.toggle("praises", user.get("tm_id"), c.param("belong_id"), c.param("type"));
            return Reply.of("con", on ? "点赞成功" : "已取消点赞",
                    "PraiseNum", c.store.count("praises", c.param("belong_id"), c.param("type")));
        });
    }

    /** Copies of the table's rows, each with the tourist's praise state and the video flag. */
    static List<Map<String, Object>> marked(Call c, Map<String, Object> user, String table, String idKey, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : c.store.table(table)) {
            out.add(SearchRoutes.item(c, user, row, idKey, type));
        }
        return out;
    }

    /** Compares dotted version names number by number. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
