/*
 * Drives SearchActivity's four tabbed result lists (guide, scenic, hotel and city-feature
 * fragments) against rows seeded through server(). open() stores the activity and waits for all
 * four tabs; every helper reads that field, so each test calls it first. A keyword is typed and
 * the search button clicked for the current tab, and showing another tab makes that tab search the
 * same keyword. The tests cover a first page of 10 with a load-more footer, an offline search,
 * listeners on TestBroadCast being removed on destroy, the empty state, and row clicks and praise
 * toggles.
 */
package com.obbero.travelcompanionyouke.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.activity.hotel.HotelDetailActivity;
import com.obbero.travelcompanionyouke.activity.search.SearchActivity;
import com.obbero.travelcompanionyouke.activity.video.VideoDetailActivity;
import com.obbero.travelcompanionyouke.broadcast.TestBroadCast;
import com.obbero.travelcompanionyouke.fragment.search.SearchCityFragment;
import com.obbero.travelcompanionyouke.fragment.search.SearchGuideFragment;
import com.obbero.travelcompanionyouke.fragment.search.SearchHotelFragment;
import com.obbero.travelcompanionyouke.fragment.search.SearchScFragment;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.scenic.ScenicDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

public class SearchTest extends ListsHelpers {

    /**
     * The activity under test, set only by open(); the helpers below throw on null until it is
     * set.
     */
    private SearchActivity search;

    private void open(SearchActivity activity) throws Exception {
        search = activity;
        TabLayout tabs = search.findViewById(R.id.tabLayout);
        // The tabs appear asynchronously, and the tab fragments are looked up only after all four
        // exist.
        waitUntil(() -> tabs.getTabCount() == 4);
    }

    /** Types the keyword and taps 搜索 (the current tab searches it). */
    private void search(String keyword) {
        ((EditText) search.findViewById(R.id.search_et)).setText(keyword);
        click(search.findViewById(R.id.scenic_search));
    }

    /** Shows tab i: the tab searches the keyword typed. */
    private void tab(int i) {
        ((ViewPager) search.findViewById(R.id.viewPager)).setCurrentItem(i);
        // idle() runs the pager's pending work so the page just shown is attached and runs its
        // search.
        idle();
    }

    private View view(Class<? extends Fragment> type, int id) {
        return fragment(search.getSupportFragmentManager(), type).getView().findViewById(id);
    }

    @Test
    public void keywordSearchFillsTheTabsPageByPage() throws Exception {
        // Twelve features (ids 80 to 91) whose names all contain the keyword and share one city:
        // one full page of 10 and 2 more.
        for (int i = 80; i < 92; i++) {
            server("put", "features", "{\"cf_id\":\"" + i + "\",\"cf_name\":\"夜游城墙" + i + "\",\"cf_city_name\":\"夜游市\",\"cf_grade\":\"4.5\",\"is_vdieo\":\"0\"}");
        }
        server("put", "guides", "{\"gm_id\":\"80\",\"type\":\"gm\",\"gm_name\":\"夜游导游\",\"gm_city_name\":\"夜游市\"}");
        UserInfoBean.getInstance().setFirst(false);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.home_sous));
        open(next(SearchActivity.class));
        TabLayout tabs = search.findViewById(R.id.tabLayout);
        assertEquals("导游", tabs.getTabAt(0).getText());
        assertEquals("城市特色", tabs.getTabAt(3).getText());
        View guides = view(SearchGuideFragment.class, R.id.recyclerView);
        // Waiting for the unfiltered list first makes the count of 1 below come from the search
        // rather than from the first load.
        waitUntil(() -> count(guides) > 1);
        search("夜游");
        waitUntil(() -> count(guides) == 1);
        assertEquals("夜游导游", text(row(guides, 0), R.id.item_name));
        // 12 features: a page of 10 and the load-more footer, then the rest
        tab(3);
        View cities = view(SearchCityFragment.class, R.id.recyclerView);
        // Page one is 10 features plus the load-more footer, 11 items. top() uses a 10-pixel
        // screen, so the footer isn't bound and no second page is asked for before the first row
        // is checked.
        waitUntil(() -> count(cities) == 11 && "夜游市".equals(top(cities, R.id.city_city)));
        // Laying out on the 30000-pixel screen binds the footer, which loads the next page.
        row(cities, 0);
        // After the second page the list holds all 12 features: 10 + 2, with no footer counted.
        waitUntil(() -> count(cities) == 12);
        assertEquals("夜游市", text(row(cities, 11), R.id.city_city));
    }

    @Test
    public void aSearchWithoutNetworkKeepsTheLoginAndClosedTabsStopListening() throws Exception {
        login("13800000001", "游客甲");
        // Reads TestBroadCast's private listeners list by reflection; the count before the
        // activity starts is the baseline.
        Field field = TestBroadCast.class.getDeclaredField("listeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(TestBroadCast.getInstance());
        int before = listeners.size();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        open(controller.get());
        waitUntil(() -> count(view(SearchGuideFragment.class, R.id.recyclerView)) > 1);
        // Each of the four tab fragments adds exactly one listener.
        assertEquals(before + 4, listeners.size());
        // No active network, so the search below can't reach the backend.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search("测试");
        idle();
        // The offline search shows the empty image, and the login survives it.
        assertEquals(View.VISIBLE, view(SearchGuideFragment.class, R.id.null_iv).getVisibility());
        assertTrue(UserInfoBean.getInstance().isLogin());
        // A full pause, stop and destroy must remove all four listeners again.
        controller.pause().stop().destroy();
        assertEquals(before, listeners.size());
    }

    @Test
    public void keywordMatchingNothingShowsTheEmptyState() throws Exception {
        open(start(SearchActivity.class));
        tab(2);
        // Wait for the hotel tab's unfiltered list before searching, so the 0 below comes from the
        // keyword.
        waitUntil(() -> count(view(SearchHotelFragment.class, R.id.recyclerView)) > 0);
        search("火星");
        View empty = view(SearchHotelFragment.class, R.id.null_iv);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count(view(SearchHotelFragment.class, R.id.recyclerView)));
    }

    @Test
    public void resultRowsOpenTheirDetailAndPraise() throws Exception {
        // One commentator, scenic spot and inn, plus two features, all with the keyword in the
        // name and the same city; each tab then finds exactly its own rows.
        server("put", "commentators", "{\"cm_id\":\"80\",\"type\":\"cm\",\"cm_truename\":\"测试讲解\",\"cm_city_name\":\"测试市\"}");
        server("put", "scenics", "{\"sm_id\":\"80\",\"sm_name\":\"测试景点\",\"sm_city_name\":\"测试市\",\"is_vdieo\":\"0\"}");
        server("put", "inns", "{\"hm_id\":\"80\",\"hm_name\":\"测试民宿\",\"hm_headline\":\"测试民宿\",\"hm_city_name\":\"测试市\",\"hm_least_price\":\"100\"}");
        server("put", "features", "{\"cf_id\":\"80\",\"cf_name\":\"测试特色\",\"cf_city_name\":\"测试市\"}");
        server("put", "features", "{\"cf_id\":\"81\",\"cf_name\":\"测试特色二\",\"cf_city_name\":\"测试市\"}");
        login("13800000001", "游客甲");
        open(start(SearchActivity.class));
        View guides = view(SearchGuideFragment.class, R.id.recyclerView), scenics = view(SearchScFragment.class, R.id.recyclerView);
        View hotels = view(SearchHotelFragment.class, R.id.recyclerView), cities = view(SearchCityFragment.class, R.id.recyclerView);
        // Every tab's unfiltered list must be longer than its searched result (1, 1, 1 and 2) for
        // the waits below to tell them apart.
        waitUntil(() -> count(guides) > 1 && count(scenics) > 1 && count(hotels) > 1 && count(cities) > 2);
        search("测试");
        waitUntil(() -> count(guides) == 1);
        click(row(guides, 0));
        Intent guide = nextIntent(GmDetailActivity.class);
        assertEquals("80", guide.getStringExtra("data"));
        // The commentator row opens GmDetailActivity with its id as "data" and "2" as "type".
        assertEquals("2", guide.getStringExtra("type"));
        tap(row(guides, 0).findViewById(R.id.zan));
        waitUntil(() -> "点赞成功".equals(lastToast()));
        tab(1);
        waitUntil(() -> count(scenics) == 1);
        click(row(scenics, 0));
        assertEquals("80", nextIntent(ScenicDetailActivity.class).getStringExtra("data"));
        tab(2);
        waitUntil(() -> count(hotels) == 1);
        click(row(hotels, 0));
        assertEquals("80", nextIntent(HotelDetailActivity.class).getStringExtra("data"));
        // The hotel heart toggles: the first tap selects it with "点赞成功", the second deselects it
        // with "已取消点赞".
        View inn = row(hotels, 0).findViewById(R.id.zan);
        tap(inn);
        waitUntil(() -> "点赞成功".equals(lastToast()) && inn.isSelected());
        tap(inn);
        waitUntil(() -> "已取消点赞".equals(lastToast()) && !inn.isSelected());
        tab(3);
        waitUntil(() -> count(cities) == 2);
        click(row(cities, 0));
        // A feature row passes its cf_id to VideoDetailActivity in the "type" extra, not in
        // "data".
        assertEquals("80", nextIntent(VideoDetailActivity.class).getStringExtra("type"));
        // the feature's heart answers on the row that was praised, not on the one bound last
        View first = row(cities, 0).findViewById(R.id.city_zan), last = row(cities, 1).findViewById(R.id.city_zan);
        // Praising row 0 after row 1 was bound last must select only row 0's heart.
        tap(first);
        waitUntil(() -> "点赞成功".equals(lastToast()));
        assertTrue(first.isSelected());
        assertFalse(last.isSelected());
    }
}
