/* Part of the backend stand-in (see BackendServer): payload builders and the refusals it answers. */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Reply {

    /** A refusal: state 2 shows its message to the user, state 3 tells the app its token is bad. */
    static class Fail extends RuntimeException {
        final int state;

        Fail(int state, String message) {
            super(message);
            this.state = state;
        }
    }

    static Fail fail(String message) {
        return new Fail(2, message);
    }

    static Fail invalid() {
        return new Fail(3, "登录已失效，请重新登录");
    }

    /** A payload from key/value pairs. */
    static Map<String, Object> of(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** One page of rows and the paging flag the app reads (2 = last page). */
    static Map<String, Object> page(String listKey, String flagKey, List<?> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        List<Object> slice = new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
        return of(listKey, slice, flagKey, from + size >= rows.size() ? 2 : 1);
    }

    /** The Share list of a detail: one entry, its page at /html/<page>.html. */
    static List<Map<String, Object>> share(String title, String content, String picture, String page) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(of("sh_title", title, "sh_content", content, "sh_picture", picture,
                "sh_url", "https://www.travel-service.example/html/" + page + ".html"));
        return list;
    }

    /** Copies of the rows, the latest first by the time field (later rows first among equal times). */
    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows, String timeKey) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort((a, b) -> Long.compare(Store.number(b, timeKey), Store.number(a, timeKey)));
        return out;
    }

    /** The distinct labels of the rows' comma lists, in order of first use. */
    static List<String> labels(List<Map<String, Object>> rows, String key) {
        Set<String> labels = new LinkedHashSet<>();
        for (Map<String, Object> r : rows) {
            for (String l : Store.text(r, key).split(",")) {
                if (!l.trim().isEmpty()) {
                    labels.add(l.trim());
                }
            }
        }
        return new ArrayList<>(labels);
    }

    private Reply() {
    }
}
