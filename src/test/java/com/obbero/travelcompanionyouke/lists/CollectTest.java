/*
 * Tests the collections screen: reaching it from the main side menu, its five tabs listing the
 * collected items of each type with paging, praise hearts and empty states, and a collect made on
 * a guide's detail screen showing in, and then leaving, the guide tab after the screen restarts.
 * Records are put before the screen opens. open stores the screen in the collect field, and view
 * reads a tab fragment's views through it, so open must run before view.
 */
package com.obbero.travelcompanionyouke.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.activity.collect.CollectActivity;
import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideDetailActivity;
import com.obbero.travelcompanionyouke.fragment.collect.CollectGuideFragment;
import com.obbero.travelcompanionyouke.fragment.collect.CollectHotelFragment;
import com.obbero.travelcompanionyouke.fragment.collect.CollectScFragment;
import com.obbero.travelcompanionyouke.fragment.collect.CollectTicketFragment;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CollectTest extends ListsHelpers {

    /**
     * Set by open. view reads the tab fragments from it.
     */
    private CollectActivity collect;

    private void open(CollectActivity activity) throws Exception {
        collect = activity;
        TabLayout tabs = collect.findViewById(R.id.tabLayout);
        // The tabs appear asynchronously, so the screen counts as ready only once all five exist.
        waitUntil(() -> tabs.getTabCount() == 5);
    }

    private View view(Class<? extends Fragment> type, int id) {
        // Needs the fragment's view to exist, so callers use it only after that tab's page has
        // been created.
        return fragment(collect.getSupportFragmentManager(), type).getView().findViewById(id);
    }

    /**
     * The time field is the type followed by the id, so for guides 80 to 90 it runs from 380 to
     * 390 and differs for each record.
     */
    private static void collected(UserBean me, String type, String id) throws Exception {
        server("put", "collects", "{\"time\":\"" + type + id + "\",\"tm_id\":\"" + me.tm_id + "\",\"belong_id\":\"" + id + "\",\"type\":\"" + type + "\"}");
    }

    @Test
    public void sideMenuCollectOpensTheTabsOfTheServer() throws Exception {
        login("13800000002", "游客乙");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.main_btn));
        View item = main.findViewById(R.id.collect);
        // The menu item is sent a raw down and then up touch at 0,0 rather than a click.
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        open(next(CollectActivity.class));
        TabLayout tabs = collect.findViewById(R.id.tabLayout);
        assertEquals("导游", tabs.getTabAt(0).getText());
        assertEquals("精品讲解", tabs.getTabAt(4).getText());
    }

    @Test
    public void eachTabListsTheCollectsAndPraisesThem() throws Exception {
        UserBean me = login("13800000003", "游客丙");
        // Eleven guides, 80 to 90, each collected as type 3, which is one more than a page of 10.
        for (int i = 80; i < 91; i++) {
            server("put", "guides", "{\"gm_id\":\"" + i + "\",\"type\":\"gm\",\"gm_name\":\"收藏导游" + i + "\"}");
            collected(me, "3", "" + i);
        }
        // Guide 90 (type 3) and ticket 1 (type 6) are praised, so their hearts start selected. Inn
        // 1 and ticket 1 are also collected, as types 5 and 6.
        server("put", "praises", "{\"time\":\"1\",\"tm_id\":\"" + me.tm_id + "\",\"belong_id\":\"90\",\"type\":\"3\"}");
        server("put", "praises", "{\"time\":\"2\",\"tm_id\":\"" + me.tm_id + "\",\"belong_id\":\"1\",\"type\":\"6\"}");
        collected(me, "5", "1");
        collected(me, "6", "1");
        open(Robolectric.buildActivity(CollectActivity.class).setup().get());
        // guides: a page of 10 (the last collected first) and the load-more footer, then the 11th
        View guides = view(CollectGuideFragment.class, R.id.recyclerView);
        waitUntil(() -> count(guides) == 11);
        View first = row(guides, 0);
        // The footer at position 10 gives way to the 11th guide once the second page loads, which
        // puts guide 80 last and guide 90 first.
        waitUntil(() -> count(guides) == 11 && ((RecyclerView) guides).getAdapter().getItemViewType(10) != LoadMoreWrapper.ITEM_TYPE_LOAD_MORE);
        assertEquals("收藏导游80", text(row(guides, 10), R.id.item_name));
        assertEquals("收藏导游90", text(first, R.id.item_name));
        assertTrue(row(guides, 0).findViewById(R.id.zan).isSelected());
        assertFalse(row(guides, 1).findViewById(R.id.zan).isSelected());
        // Row 1 is guide 89, and its detail screen is opened with type 1.
        click(row(guides, 1));
        Intent guide = nextIntent(GmDetailActivity.class);
        assertEquals("89", guide.getStringExtra("data"));
        assertEquals("1", guide.getStringExtra("type"));
        // the heart praises that row (toast and icon of the row tapped)
        View heart = row(guides, 1).findViewById(R.id.zan);
        tap(heart);
        waitUntil(() -> "点赞成功".equals(lastToast()) && heart.isSelected());
        // nothing collected: the empty state
        View none = view(CollectScFragment.class, R.id.null_iv);
        // Nothing of this tab's type was collected, so its empty image shows.
        waitUntil(() -> none.getVisibility() == View.VISIBLE);
        // inn and ticket rows praise with the server's answer; 管理 hands the tab's type to its fragment
        ViewPager pager = collect.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        View inns = view(CollectHotelFragment.class, R.id.recyclerView);
        waitUntil(() -> count(inns) == 1);
        // With the inn tab current, the title's right button shows that tab's toast.
        click(collect.findViewById(R.id.ll_title_right));
        assertEquals("民宿来啦", lastToast());
        tap(row(inns, 0).findViewById(R.id.zan));
        waitUntil(() -> "点赞成功".equals(lastToast()));
        pager.setCurrentItem(4);
        View tickets = view(CollectTicketFragment.class, R.id.recyclerView);
        waitUntil(() -> count(tickets) == 1);
        // The ticket row shows its video mark. Tapping the row opens the ticket detail with id 1
        // as data.
        assertEquals(View.VISIBLE, row(tickets, 0).findViewById(R.id.item_video).getVisibility());
        click(row(tickets, 0));
        assertEquals("1", nextIntent(TicketGuideDetailActivity.class).getStringExtra("data"));
        View ticketHeart = row(tickets, 0).findViewById(R.id.zan);
        assertTrue(ticketHeart.isSelected());
        // The heart starts selected from the praise put above, so tapping it withdraws the praise.
        tap(ticketHeart);
        waitUntil(() -> "已取消点赞".equals(lastToast()) && !ticketHeart.isSelected());
    }

    @Test
    public void collectOnTheDetailScreenShowsInItsTabAndAgainRemovesIt() throws Exception {
        login("13800000004", "游客丁");
        // A controller is kept so the screen can be stopped and restarted around the change made
        // on the detail screen.
        ActivityController<CollectActivity> screen = Robolectric.buildActivity(CollectActivity.class).setup();
        open(screen.get());
        View empty = view(CollectGuideFragment.class, R.id.null_iv);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        screen.pause().stop();
        // Guide 2's detail screen is opened directly with type 1. Its collect button toggles
        // between collect and uncollect.
        GmDetailActivity detail = Robolectric.buildActivity(GmDetailActivity.class,
                new Intent().putExtra("data", "2").putExtra("type", "1")).setup().get();
        tap(detail.findViewById(R.id.sc_dt_collect));
        waitUntil(() -> "收藏成功".equals(lastToast()));
        // The restart makes the guide tab load again: one row, and the list is visible in place of
        // the empty image.
        screen.restart().start().resume();
        View guides = view(CollectGuideFragment.class, R.id.recyclerView);
        waitUntil(() -> count(guides) == 1 && guides.getVisibility() == View.VISIBLE);
        assertEquals("李导", text(row(guides, 0), R.id.item_name));
        screen.pause().stop();
        tap(detail.findViewById(R.id.sc_dt_collect));
        waitUntil(() -> "已取消收藏".equals(lastToast()));
        // After the uncollect, another restart empties the list and brings the empty image back.
        screen.restart().start().resume();
        waitUntil(() -> count(guides) == 0 && empty.getVisibility() == View.VISIBLE);
    }
}
