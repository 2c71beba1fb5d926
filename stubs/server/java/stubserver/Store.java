/*
 * Part of the backend stand-in (see BackendServer): its in-memory data. Tables of rows (maps keyed
 * by the field names the app's beans read), seeded from one data file of catalogue rows; what the
 * app sends (users, codes, praises, collects, comments, travellers, orders) is added to them.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    private final Map<String, List<Map<String, Object>>> tables;
    private final Map<String, Integer> sequences = new HashMap<>();

    Store(String dataFile) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        tables = BackendServer.GSON.fromJson(json, new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {
        }.getType());
    }

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose fields equal the values given as key/value pairs (compared as text), or null. */
    Map<String, Object> row(String table, Object... kv) {
        List<Map<String, Object>> found = rows(table, kv);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The row, or a refusal with the message when there is none. */
    Map<String, Object> must(String table, String key, Object value) {
        Map<String, Object> r = row(table, key, value);
        if (r == null) {
            throw Reply.fail("数据不存在");
        }
        return r;
    }

    /** Every row whose fields equal the values given as key/value pairs. */
    List<Map<String, Object>> rows(String table, Object... kv) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            boolean match = true;
            for (int i = 0; i < kv.length; i += 2) {
                match &= String.valueOf(r.get((String) kv[i])).equals(String.valueOf(kv[i + 1]));
            }
            if (match) {
                out.add(r);
            }
        }
        return out;
    }

    Map<String, Object> insert(String table, Map<String, Object> row) {
        table(table).add(row);
        return row;
    }

    /** A new id of the sequence, above every id the seed data uses. */
    String nextId(String sequence) {
        int next = sequences.getOrDefault(sequence, 1000) + 1;
        sequences.put(sequence, next);
        return String.valueOf(next);
    }

    /**
     * Adds the tourist's mark (praise or collect) on belong_id of that type, or takes it away
     * when it is there. Returns true when the mark is now set.
     */
    boolean toggle(String table, Object tmId, String belongId, String type) {
        List<Map<String, Object>> found = rows(table, "tm_id", tmId, "belong_id", belongId, "type", type);
        if (!found.isEmpty()) {
            table(table).removeAll(found);
            return false;
        }
        insert(table, Reply.of("tm_id", String.valueOf(tmId), "belong_id", belongId, "type", type, "time", now()));
        return true;
    }

    int count(String table, String belongId, String type) {
        return rows(table, "belong_id", belongId, "type", type).size();
    }

    /** "1" when the tourist (may be null) has the mark on the item, else "0". */
    String marked(String table, Map<String, Object> user, String belongId, String type) {
        return user != null && !rows(table, "tm_id", user.get("tm_id"), "belong_id", belongId, "type", type).isEmpty() ? "1" : "0";
    }

    /** The field as text, "" when the row has none. */
    static String text(Map<String, Object> row, String key) {
        Object v = row.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** The field as a whole number, 0 when it holds none. */
    static long number(Map<String, Object> row, String key) {
        try {
            return Long.parseLong(text(row, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether a value the app sent is empty or "null" (what it sends for one not set). */
    static boolean blank(String s) {
        return s.trim().isEmpty() || "null".equals(s);
    }

    /** Seconds since the epoch, as the app's *_datetime fields hold them. */
    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
