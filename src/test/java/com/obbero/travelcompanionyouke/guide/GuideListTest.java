/*
 * Robolectric tests that drive the guide list reached from the home screen's guide row, covering
 * paging, pull-to-refresh, the city and guide filter screens, and praising a row. Each test opens
 * the list through openGuideList, which waits for the first page. Each filter screen is then
 * opened from the list, and its result is handed back with returnResult, because the test must
 * deliver it. Guides are added on the server with server("put", ...) before the list is opened, so
 * the first load already includes them. HotelTest reuses refreshListener to pull its own lists
 * down.
 */
package com.obbero.travelcompanionyouke.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.guide.GmActivity;
import com.obbero.travelcompanionyouke.activity.screen.ScreenCityActivity;
import com.obbero.travelcompanionyouke.activity.screen.ScreenGuideActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GuideListTest extends AppTest {

    /** The home screen's "all" link of the guide row opens the list; it waits for the first page. */
    static GmActivity openGuideList() throws Exception {
        click(homeScreen().findViewById(R.id.two_all));
        GmActivity list = next(GmActivity.class);
        // Waiting for any row means callers never assert against an empty adapter while the first
        // page is still on its way.
        waitUntil(() -> count(list) > 0);
        return list;
    }

    /** The names of the list's rows, in order (every row is bound once to read it; use on a last page). */
    static List<String> names(GmActivity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        // Every adapter position is read as a guide row, so a loading footer would be read too; on
        // a last page there is none.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(laidOutRow(rv, i), R.id.item_name));
        }
        return out;
    }

    private static int count(GmActivity list) {
        return count(list, R.id.recyclerView);
    }

    @Test
    public void browseGuidesPagesAndRefreshes() throws Exception {
        // Nine guides (ids 10 to 18) join the four already on the server, 13 in all: a first page
        // of 10 plus a footer gives 11, and the second page adds the last 3.
        for (int i = 10; i < 19; i++) {
            server("put", "guides", "{\"gm_id\": \"" + i + "\", \"type\": \"gm\", \"gm_name\": \"导游" + i + "\", \"gm_sex\": \"1\","
                    + " \"gm_city_id\": \"330\", \"gm_city_name\": \"杭州市\", \"gm_guide_service_year\": \"2\", \"gm_language_names\": \"普通话\","
                    + " \"gm_office_grade\": \"1\", \"gm_order_count_virtual\": \"3\", \"gm_guide_appraise\": \"4.0\","
                    + " \"gm_service_default_price\": \"180\", \"gm_signature\": \"\", \"gm_browse\": \"0\", \"is_vdieo\": \"0\"}");
        }
        GmActivity list = openGuideList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals(11, count(list)); // ten rows and the loading footer
        View first = laidOutRow(rv, 0);
        assertEquals("王导", text(first, R.id.item_name));
        assertEquals("西安市", text(first, R.id.item_city));
        assertEquals("¥300", text(first, R.id.item_price));
        assertEquals("（从业6年 | 普通话,英语 | 中级导游 | 接单128次）", text(first, R.id.item_profile));

        // Laying out position 10 binds the footer, and binding it is what asks for the next page.
        laidOutRow(rv, 10); // the footer comes into view: the next page is asked for
        // 10 + 3 = 13 with no footer left, since the second page is the last one.
        waitUntil(() -> count(list) == 13);
        // The added guides sit between the server's own guides, so the last row is still one of
        // those.
        assertEquals("陈讲解", names(list).get(12));

        laidOutRow(rv, 0); // back at the top, the user pulls the list down
        SwipeRefreshLayout refresh = list.findViewById(R.id.srfresh);
        // Calling the listener directly does not show the spinner, so it is set first; otherwise
        // the wait below would pass before the reload finishes.
        refresh.setRefreshing(true);
        refreshListener(refresh).onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        // 11 rather than 14 shows the refresh replaced both pages with the first one instead of
        // appending to them.
        assertEquals(11, count(list)); // the first page again, in place of both pages
        assertEquals("王导", text(laidOutRow(rv, 0), R.id.item_name));
    }

    public static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        // Reads the private listener field of the support library's SwipeRefreshLayout, so this
        // depends on that field keeping its name.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) f.get(layout);
    }

    @Test
    public void cityFilterOffersProvincesWithGuidesAndReloadsTheList() throws Exception {
        GmActivity list = openGuideList();
        assertEquals(4, names(list).size());
        click(list.findViewById(R.id.gm_city));
        ScreenCityActivity screen = next(ScreenCityActivity.class);
        RecyclerView provinces = screen.findViewById(R.id.item_citysfrecycler);
        // Provinces are offered only when they have guides, so three provinces in the data give
        // two rows.
        waitUntil(() -> provinces.getAdapter().getItemCount() == 2); // 浙江省 has no guide
        View shaanxi = laidOutRow(provinces, 0);
        assertEquals("陕西省", text(shaanxi, R.id.item_city));
        click(shaanxi.findViewById(R.id.item_city));
        RecyclerView cities = screen.findViewById(R.id.item_cityrecycler);
        View xian = laidOutRow(cities, 0);
        assertEquals("西安市", text(xian, R.id.item_city));
        click(xian.findViewById(R.id.item_city));
        click(screen.findViewById(R.id.city_send));
        returnResult(list, screen);
        // Three of the four guides are in 西安市, and the wait re-reads the whole list until the
        // reload lands.
        waitUntil(() -> names(list).size() == 3);
        assertEquals("[王导, 李导, 陈讲解]", names(list).toString());
        assertEquals("城市：西安市", text(list, R.id.gm_city));

        click(list.findViewById(R.id.gm_city)); // a city, then another province: the city is dropped
        ScreenCityActivity again = next(ScreenCityActivity.class);
        RecyclerView provincesAgain = again.findViewById(R.id.item_citysfrecycler);
        waitUntil(() -> provincesAgain.getAdapter().getItemCount() == 2);
        click(laidOutRow(provincesAgain, 0).findViewById(R.id.item_city));
        click(laidOutRow(again.findViewById(R.id.item_cityrecycler), 0).findViewById(R.id.item_city));
        // The province at position 1 is tapped after 西安市 was chosen under position 0.
        click(laidOutRow(provincesAgain, 1).findViewById(R.id.item_city));
        click(again.findViewById(R.id.city_send));
        // The result's "data" extra is empty instead of naming the earlier city.
        assertEquals("", shadowOf(again).getResultIntent().getStringExtra("data"));
    }

    /** Hands the finished screen's result back to the list, as the system does. */
    private static void returnResult(Activity to, Activity from) {
        // Fails early if the filter screen did not close itself after its send button.
        assertTrue(from.isFinishing());
        // The request the list started is peeked so the result goes back under that request's
        // code.
        Intent request = shadowOf(to).peekNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void guideFilterSendsSexYearsLanguageAndKeywordAndReloads() throws Exception {
        GmActivity list = openGuideList();
        click(list.findViewById(R.id.gm_sx));
        ScreenGuideActivity screen = next(ScreenGuideActivity.class);
        RecyclerView languages = screen.findViewById(R.id.screen_recyclerview);
        // The language list starts with three entries, and screen_all expands it to five.
        waitUntil(() -> languages.getAdapter().getItemCount() == 3);
        click(screen.findViewById(R.id.screen_all));
        waitUntil(() -> languages.getAdapter().getItemCount() == 5);
        click(screen.findViewById(R.id.screen_maniv));
        click(screen.findViewById(R.id.screen_yearthree)); // 5年以上
        click(laidOutRow(languages, 0).findViewById(R.id.item_languageiv)); // 普通话
        click(screen.findViewById(R.id.screen_send));
        returnResult(list, screen);
        // Only 王导 and 赵导 are male, with five years or more, and speak 普通话.
        waitUntil(() -> names(list).size() == 2);
        assertEquals("[王导, 赵导]", names(list).toString());

        click(list.findViewById(R.id.gm_sx));
        screen = next(ScreenGuideActivity.class);
        RecyclerView again = screen.findViewById(R.id.screen_recyclerview);
        // A fresh filter screen starts collapsed again, with three languages.
        waitUntil(() -> again.getAdapter().getItemCount() == 3);
        click(laidOutRow(again, 2).findViewById(R.id.item_languageiv)); // 日语
        ((EditText) screen.findViewById(R.id.screen_et)).setText("王");
        click(screen.findViewById(R.id.screen_send));
        returnResult(list, screen);
        // Zero rows means no footer either, and the list screen must stay open on an empty result.
        waitUntil(() -> count(list) == 0); // nobody named 王 speaks 日语
        assertFalse(list.isFinishing());
    }

    @Test
    public void praiseInTheListFollowsTheServer() throws Exception {
        // Praising needs a signed-in user.
        login("13800000001", "小游");
        GmActivity list = openGuideList();
        View zan = laidOutRow(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.zan);
        assertFalse(zan.isSelected());
        click(zan);
        // The selected state is checked only after the server's toast, since it follows the
        // server's answer.
        waitUntil(() -> "点赞成功".equals(lastToast()));
        assertTrue(zan.isSelected());
        click(zan);
        waitUntil(() -> "已取消点赞".equals(lastToast()));
        assertFalse(zan.isSelected());

        View commentator = laidOutRow(list.findViewById(R.id.recyclerView), 3);
        assertEquals("（从业4年 | 普通话 | 讲解员 | 接单36次）", text(commentator, R.id.item_profile));
        click(commentator.findViewById(R.id.zan));
        waitUntil(() -> "点赞成功".equals(lastToast()));
        // The praise for the commentator row (belong_id 1) is stored with type "4".
        assertEquals("4", serverRow("praises", "belong_id", "1").get("type")); // the commentator's, as on its detail screen
    }
}
