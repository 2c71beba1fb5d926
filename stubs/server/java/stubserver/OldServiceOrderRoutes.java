/*
 * Part of the backend stand-in (see BackendServer): the older generation's service orders on its
 * old host (routed as "app/index.php/..."). Table service_orders, one row per order under the names
 * OrderBean reads (so_*). States (so_state): 1 awaits the guide's confirmation, 2 confirmed (to be
 * served), 4 in service, 9 the guide asks the tourist to confirm the end, 5 to be appraised, 6/7
 * done, 8 cancelled; so_is_delete "1" hides an order from the tourist's lists. The guide's steps
 * (1 -> 2, 4 -> 9) belong to the guides' app, which is not part of this project.
 */
package stubserver;

import static stubserver.OldGuideRoutes.day;
import static stubserver.Store.text;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OldServiceOrderRoutes implements Routes {
    static final String OLD = OldCommonRoutes.OLD + "Tourist/Order/";
    static final int PAGE_SIZE = 10;

    @Override
    public void register(BackendServer s) {
        // An order of one of the guide's services: its price covers gs_service_people people, each
        // one more costs gs_over_perp_add_price; a day service (type 1) is paid per day.
        s.on(OLD + "add_service_order", c -> {
            Map<String, Object> user = c.user();
            Map<String, Object> sv = c.store.row("guide_services", "gs_id", c.param("gs_id"), "gs_guide_id", c.param("gm_id"), "gs_isused", "1");
            if (sv == null) {
                throw Reply.fail("服务不存在");
            }
            int people = c.intParam("so_perople_num", 0);
            if (people < 1) {
                throw Reply.fail("请选择服务人数");
            }
            if (Store.number(sv, "gs_service_people_max_num") > 0 && people > Store.number(sv, "gs_service_people_max_num")) {
                throw Reply.fail("超过服务人数上限");
            }
            Map<String, Object> o = newOrder(c, user, "so_order_start_datetime", "so_order_end_datetime", people);
            BigDecimal price = new BigDecimal(text(sv, "gs_price")).add(new BigDecimal(text(sv, "gs_over_perp_add_price"))
                    .multiply(BigDecimal.valueOf(Math.max(0, people - Store.number(sv, "gs_service_people")))));
            if ("1".equals(sv.get("gs_type"))) {
                price = price.multiply(new BigDecimal(text(o, "so_total_day")));
            }
            o.putAll(Reply.of("so_service_id", sv.get("gs_id"), "so_service_title", sv.get("gs_title"),
                    "so_service_head_pic", sv.get("gs_head_pic_url"), "so_price", OrderRoutes.money(price)));
            return Reply.of("so_id", c.store.insert("service_orders", o).get("so_id"));
        });
        // A custom order to the guide: the fee the tourist offers, the dates, people and details.
        s.on(OLD + "add_base_service_order", c -> {
            Map<String, Object> user = c.user();
            BigDecimal price;
            try {
                price = new BigDecimal(c.param("so_base_price").trim());
            } catch (NumberFormatException e) {
                throw Reply.fail("请填写导服费用");
            }
            if (price.signum() <= 0) {
                throw Reply.fail("请填写导服费用");
            }
            if (c.param("so_base_detail").trim().isEmpty()) {
                throw Reply.fail("请填写详细说明");
            }
            Map<String, Object> o = newOrder(c, user, "so_base_order_start_datetime", "so_base_order_end_datetime",
                    c.intParam("so_base_perople_num", 0));
            o.putAll(Reply.of("so_service_id", "", "so_service_title", "定制服务", "so_service_head_pic", o.get("so_guide_head_pic_url"),
                    "so_base_detail", c.param("so_base_detail").trim(), "so_price", OrderRoutes.money(price)));
            return Reply.of("so_id", c.store.insert("service_orders", o).get("so_id"));
        });
        s.on(OLD + "get_guide_base_price", c -> {
            c.user();
            return Reply.of("so_base_price", c.store.must("guides", "gm_id", c.param("gm_id")).get("gm_service_default_price"));
        });
        // The tourist's orders, the latest first, by state: 0 all, 26 in service (4 and 9), else that state.
        s.on(OLD + "service_order_lst", c -> {
            Map<String, Object> user = c.user();
            String state = c.param("so_state");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> o : Reply.newestFirst(c.store.rows("service_orders", "so_tourist_id", user.get("tm_id"), "so_is_delete", "0"), "so_add_datetime")) {
                String st = text(o, "so_state");
                if (state.isEmpty() || "0".equals(state) || state.equals(st) || "26".equals(state) && ("4".equals(st) || "9".equals(st))) {
                    found.add(detail(o));
                }
            }
            return Reply.page("services", "is_last_page", found, c.intParam("page_no", 1), PAGE_SIZE);
        });
        s.on(OLD + "service_order_detail", c -> detail(order(c)));
        s.on(OLD + "cancle_service_order", c -> {
            Map<String, Object> o = order(c);
            if (!Arrays.asList("0", "1", "2").contains(text(o, "so_state"))) {
                throw Reply.fail("订单当前状态不能取消");
            }
            if (c.param("so_cancle_reason").trim().isEmpty()) {
                throw Reply.fail("请输入取消原因");
            }
            o.put("so_cancle_reason", c.param("so_cancle_reason").trim());
            o.put("so_state", "8");
            return null;
        });
        // The tourist starts a confirmed order once its first day has come.
        s.on(OLD + "start_service_order", c -> {
            Map<String, Object> o = order(c);
            if (!"2".equals(o.get("so_state")) || !"1".equals(detail(o).get("time_sate"))) {
                throw Reply.fail("订单当前状态不能开始服务");
            }
            o.put("so_state", "4");
            return null;
        });
        s.on(OLD + "finish_service_order", c -> {
            Map<String, Object> o = order(c);
            if (!"4".equals(o.get("so_state")) && !"9".equals(o.get("so_state"))) {
                throw Reply.fail("订单当前状态不能完成");
            }
            o.put("so_state", "5");
            return null;
        });
        // Finished or cancelled orders (the states the list offers to delete) leave the tourist's lists.
        s.on(OLD + "delete_service_order", c -> {
            Map<String, Object> o = order(c);
            if (!Arrays.asList("6", "7", "8", "9").contains(text(o, "so_state"))) {
                throw Reply.fail("订单当前状态不能删除");
            }
            o.put("so_is_delete", "1");
            return null;
        });
    }

    /** A new order of the tourist with the guide gm_id over the days sent under the keys, if the guide is free then. */
    private static Map<String, Object> newOrder(Call c, Map<String, Object> user, String startKey, String endKey, int people) {
        Map<String, Object> g = c.store.must("guides", "gm_id", c.param("gm_id"));
        if (c.param(startKey).isEmpty()) {
            throw Reply.fail("请选择开始时间");
        }
        if (c.param(endKey).isEmpty()) {
            throw Reply.fail("请选择结束时间");
        }
        LocalDate start = day(c.param(startKey)), end = day(c.param(endKey));
        if (start.isBefore(LocalDate.now().plusDays(1))) {
            throw Reply.fail("不能选择过期时间");
        }
        if (end.isBefore(start)) {
            throw Reply.fail("结束时间不能小于开始时间");
        }
        if (people < 1) {
            throw Reply.fail("请选择服务人数");
        }
        if (!OldGuideRoutes.free(c.store, g.get("gm_id"), start, end)) {
            throw Reply.fail("导游该时间段已有安排");
        }
        String id = c.store.nextId("service_orders");
        return Reply.of("so_id", id, "so_order_no", "SO" + LocalDate.now().toString().replace("-", "") + id,
                "so_tourist_id", text(user, "tm_id"), "so_tourist_nickname", user.get("tm_nickname"),
                "so_guide_id", text(g, "gm_id"), "so_guide_name", g.get("gm_name"), "so_guide_phone", g.get("gm_phone"),
                "so_guide_head_pic_url", g.get("gm_head_pic_url"), "so_add_datetime", Store.now(),
                "so_order_start_datetime", c.param(startKey), "so_order_end_datetime", c.param(endKey),
                "so_total_day", String.valueOf(ChronoUnit.DAYS.between(start, end) + 1), "so_perople_num", String.valueOf(people),
                "so_state", "1", "so_cancle_reason", "", "so_is_delete", "0");
    }

    /** The tourist's order named by so_id. */
    private static Map<String, Object> order(Call c) {
        Map<String, Object> o = c.store.row("service_orders", "so_id", c.param("so_id"), "so_tourist_id", c.user().get("tm_id"), "so_is_delete", "0");
        if (o == null) {
            throw Reply.fail("订单不存在");
        }
        return o;
    }

    /** The order as OrderBean reads it: time_sate 1 once its first day has come, and the guide's head picture. */
    private static Map<String, Object> detail(Map<String, Object> o) {
        Map<String, Object> d = new LinkedHashMap<>(o);
        d.put("time_sate", day(text(o, "so_order_start_datetime")).isAfter(LocalDate.now()) ? "0" : "1");
        d.put("gm_head_pic_url", o.get("so_guide_head_pic_url"));
        return d;
    }
}
