/* Part of the backend stand-in (see BackendServer): collections: the tourist's collects by type. */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/*
 * Reads the table collects {tm_id, belong_id, type, time} that collectAdd toggles; its types are the
 * app's collect codes (1 feature, 2 scenic, 3 guide, 4 commentator, 5 inn, 6 ticket), while the
 * collection tabs ask by tab type (1 guide, 2 scenic, 3 inn, 4 feature, 6 ticket).
 */
final class CollectRoutes implements Routes {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(BackendServer s) {
        s.on("Tourist/Collect/collectList", c -> {
            Map<String, Object> user = c.user();
            List<Map<String, Object>> marks = new ArrayList<>(c.store.rows("collects", "tm_id", user.get("tm_id")));
            Collections.reverse(marks);
            List<Map<String, Object>> found = new ArrayList<>();
            String tab = c.param("type");
            for (Map<String, Object> m : marks) {
                String type = String.valueOf(m.get("type")), id = String.valueOf(m.get("belong_id"));
                Map<String, Object> r = null;
                if ("1".equals(tab) && ("3".equals(type) || "4".equals(type))) {
                    r = c.store.row("3".equals(type) ? "guides" : "commentators", "3".equals(type) ? "gm_id" : "cm_id", id);
                    r = r == null ? null : SearchRoutes.guide(c, user, r);
                } else if ("2".equals(tab) && "2".equals(type)) {
                    r = c.store.row("scenics", "sm_id", id);
                    r = r == null ? null : SearchRoutes.scenic(c, user, r);
                } else if ("3".equals(tab) && "5".equals(type)) {
                    r = c.store.row("inns", "hm_id", id);
                    r = r == null ? null : SearchRoutes.item(c, user, r, "hm_id", "5");
                } else if ("4".equals(tab) && "1".equals(type)) {
                    r = c.store.row("features", "cf_id", id);
                    r = r == null ? null : SearchRoutes.item(c, user, r, "cf_id", "1");
                } else if ("6".equals(tab) && "6".equals(type)) {
                    r = c.store.row("tickets", "qgp_id", id);
                    r = r == null ? null : SearchRoutes.item(c, user, r, "qgp_id", "6");
                }
                if (r != null) {
                    found.add(r);
                }
            }
            return Reply.page("collectList", "isLastPage", found, c.intParam("page_no", 1), PAGE_SIZE);
        });
    }
}
