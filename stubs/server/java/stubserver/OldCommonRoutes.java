/*
 * Part of the backend stand-in (see BackendServer): the older generation's common lists, on its old
 * host (http://www.guide-service.example/app/app/index.php/..., routed as "app/index.php/...").
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OldCommonRoutes implements Routes {
    static final String OLD = "app/index.php/";

    @Override
    public void register(BackendServer s) {
        // Every city, and the hot ones (flag city_is_hot in the seed).
        s.on(OLD + "Home/Common/city_list", c -> Reply.of("citys", c.store.table("cities"),
                "hotcitys", c.store.rows("cities", "city_is_hot", "1")));
        // The same check as the program's (CommonRoutes): the old screens send their version as ver_code too.
        s.on(OLD + "Home/Common/is_new_version", s.route("Home/Common/is_new_version"));
        // Feedback, kept as the program's (ProfileRoutes): the old screens send the tourist's phone as the contact.
        s.on(OLD + "Home/Common/suggestion_feedback", s.route("Home/Common/suggestion_feedback"));
        s.on(OLD + "Home/Common/language_list", c -> {
            List<Map<String, Object>> langs = new ArrayList<>();
            for (Map<String, Object> l : c.store.rows("languages", "gl_is_used", "1")) {
                langs.add(Reply.of("gl_id", l.get("gl_id"), "gl_name", l.get("gl_name")));
            }
            return Reply.of("langs", langs);
        });
    }
}
