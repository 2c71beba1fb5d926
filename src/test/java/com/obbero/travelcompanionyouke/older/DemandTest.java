/*
 * Tests the travel-demand flows: publishing a demand, removing or accepting guides' bids, demand
 * orders by state tab, cancelling, starting and finishing an order, appraising it, and location
 * sharing. Demands, bids and orders are seeded as JSON rows through server("put", table, json) and
 * read back with serverRow. Timestamps are Unix seconds. Picker dialogs are driven by collecting
 * their NumberPicker wheels and setting them in order. A screen started for a result is built from
 * its recorded intent, and its result is fed back by hand through returnResult.
 */
package com.obbero.travelcompanionyouke.older;

import static com.obbero.travelcompanionyouke.older.FindGuideTest.thisYear;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RatingBar;

import com.amap.api.maps2d.MapView;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.obbero.travelcompanionyouke.AppContext;
import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.findguide.GuideDetail2Activity;
import com.obbero.travelcompanionyouke.login.SelectCityActivity;
import com.obbero.travelcompanionyouke.message.LocationSourceActivity;
import com.obbero.travelcompanionyouke.mine.CommentActivity;
import com.obbero.travelcompanionyouke.mine.requiredorder.DemandOrderDetailActivity;
import com.obbero.travelcompanionyouke.mine.requiredorder.MyDemandActivity;
import com.obbero.travelcompanionyouke.model.CityBean;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.publishdemand.DemandDetailActivity;
import com.obbero.travelcompanionyouke.publishdemand.MyDemandListActivity;
import com.obbero.travelcompanionyouke.publishdemand.PublishDemandFragment;
import com.obbero.util.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** Travel demands, the guides' bids, demand orders, the old appraisal and location sharing. */
public class DemandTest extends AppTest {
    /**
     * One day in seconds (86400), matching the Unix-second timestamps the rows use.
     */
    private static final long DAY = 24 * 3600;

    /** The publish form in a plain host, as the old main screen's tab held it. */
    private static PublishDemandFragment publishForm() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PublishDemandFragment form = new PublishDemandFragment();
        // commitNow attaches the fragment synchronously, so getView() is non-null when the form is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        idle();
        return form;
    }

    /** Picks the wheels' values (in order) in the picker the click opened and confirms. */
    private static void pick(View opener, int... values) {
        click(opener);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new java.util.ArrayList<>();
        // Wheels are gathered depth-first in view order, which is the order the values are
        // applied; wheels beyond the values given keep their current value.
        collect(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        click(picker.findViewById(R.id.btnSubmit));
    }

    private static void collect(View v, List<NumberPicker> wheels) {
        // A NumberPicker is collected whole and not searched inside.
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels);
            }
        }
    }

    /** The day some days from today, or the year's last day where the year ends first (see thisYear). */
    private static LocalDate day(int fromToday) {
        return thisYear(LocalDate.now().plusDays(fromToday));
    }

    /** Picks the day with the date picker the click opened. */
    private static void pick(View opener, LocalDate day) {
        // The wheels take year, month 1-12 and day of month in that order, so March 5 is set as
        // the year, 3, 5.
        pick(opener, day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    /** Confirms the SweetAlert dialog on screen. */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
    }

    /** Brings up the activity the screen started for a result. */
    private static <T extends Activity> T startedForResult(Activity from, Class<T> type) throws Exception {
        // The screen is built from the intent the previous screen recorded, so it receives the
        // same extras.
        T a = Robolectric.buildActivity(type, nextIntent(type)).setup().get();
        idle();
        return a;
    }

    /** Hands the finished screen's result to the one that started it, as the system does. */
    private static void returnResult(Activity from, Activity to) {
        // Taking the pending entry gives the request code the caller used; the finished screen's
        // result code and intent then go to the caller's onActivityResult.
        ShadowActivity.IntentForResult r = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).callOnActivityResult(r.requestCode, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static void putDemand(UserBean user, String id) throws Exception {
        // The demand starts three days from now and lasts one day.
        long start = System.currentTimeMillis() / 1000 + 3 * DAY;
        server("put", "demands", "{\"tr_id\":\"" + id + "\",\"tr_tourist_id\":\"" + user.tm_id + "\",\"tr_place_cityid\":\"272\""
                + ",\"tr_place_cityname\":\"西安市\",\"tr_start_time\":\"" + start + "\",\"tr_end_time\":\"" + (start + DAY) + "\""
                + ",\"tr_forecast\":\"600\",\"tr_encourage_price\":\"0\",\"tr_language_id\":\"1\",\"tr_language_name\":\"普通话\""
                + ",\"tr_content\":\"两天城墙和兵马俑\",\"tr_perople_num\":\"2\",\"tr_state\":\"1\",\"tr_add_datetime\":\"" + start + "\"}");
        // Two guides bid; each bid's trv_id is the demand id followed by the guide id, so guide 1
        // on demand "51" is "511".
        putBid(id, "1", "王导");
        putBid(id, "2", "李导");
    }

    private static void putBid(String id, String guide, String name) throws Exception {
        server("put", "demand_bids", "{\"trv_id\":\"" + id + guide + "\",\"tr_id\":\"" + id + "\",\"trv_guide_id\":\"" + guide
                + "\",\"trv_guide_name\":\"" + name + "\",\"trv_guide_pic_head_url\":\"\",\"trv_common\":\"熟悉西安\"}");
    }

    /** A demand order of the tourist with 王导, in the state given, its first day some days from today. */
    private static void putOrder(UserBean user, String id, String state, int startsIn) throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, startsIn);
        // Only the hour is set to 0; minutes and seconds stay as they are now.
        day.set(Calendar.HOUR_OF_DAY, 0);
        long start = day.getTimeInMillis() / 1000;
        // The add time is the day before the start plus the id in seconds, so among orders with
        // the same start a larger id counts as added later.
        server("put", "demand_orders", "{\"tro_id\":\"" + id + "\",\"tro_order_no\":\"RO" + id + "\",\"tr_id\":\"1\",\"tro_tourist_id\":\""
                + user.tm_id + "\",\"tro_tourist_nickname\":\"" + user.tm_nickname + "\",\"tro_guide_id\":\"1\",\"tro_guide_name\":\"王导\""
                + ",\"tro_guide_phone\":\"13900000001\",\"tro_guide_head_pic_url\":\"\",\"tro_req_title\":\"城墙骑行\""
                + ",\"tro_add_datetime\":\"" + (start - DAY + Long.parseLong(id)) + "\",\"tro_sure_datetime\":\"" + start + "\""
                + ",\"tro_order_start_time\":\"" + start + "\",\"tro_order_end_time\":\"" + (start + DAY) + "\",\"tro_total_day\":\"2\""
                + ",\"tro_perople_num\":\"3\",\"tro_price\":\"600\",\"tro_state\":\"" + state + "\",\"tro_cancle_reason\":\"\",\"tro_is_delete\":\"0\"}");
    }

    private static ActivityController<DemandOrderDetailActivity> orderDetail(String id, String button) throws Exception {
        ActivityController<DemandOrderDetailActivity> c = Robolectric.buildActivity(DemandOrderDetailActivity.class,
                new Intent(app(), DemandOrderDetailActivity.class).putExtra("data", id)).setup();
        // Waits until both the order number and the state-dependent first button have loaded,
        // which shows the detail has been filled in.
        waitUntil(() -> text(c.get(), R.id.tv_ordernum).equals("RO" + id) && text(c.get(), R.id.btn_one).equals(button));
        return c;
    }

    private static String state(String id) throws Exception {
        // The stored state as a string, for comparison with the codes the tests use.
        return String.valueOf(serverRow("demand_orders", "tro_id", id).get("tro_state"));
    }

    @Test
    public void publishingADemandStoresItWithTheCityGuidesBidsAndListsIt() throws Exception {
        UserBean user = login("13800000001", "小游");
        PublishDemandFragment form = publishForm();
        View v = form.getView();
        click(v.findViewById(R.id.btn_publish));
        // An empty form is refused on the city before any other field.
        assertEquals("请选择旅游城市", lastToast());

        click(v.findViewById(R.id.tv_city));
        SelectCityActivity cities = startedForResult(form.getActivity(), SelectCityActivity.class);
        ListView list = cities.findViewById(R.id.lv_content);
        waitUntil(() -> list.getAdapter().getCount() == 4);
        // Row 0 is the header, so the three cities are at rows 1 to 3 and are searched by name.
        for (int i = 1; i < 4; i++) {
            if ("西安市".equals(((CityBean) list.getAdapter().getItem(i)).city_name)) {
                list.performItemClick(null, i, i);
            }
        }
        returnResult(cities, form.getActivity());
        pick(v.findViewById(R.id.tv_datestart), day(1));
        pick(v.findViewById(R.id.tv_dateend), day(2));
        if (!day(1).isAfter(LocalDate.now())) { // the year's last day: no day is left to pick
            assertEquals("不能选择过期时间", lastToast());
            click(v.findViewById(R.id.btn_publish));
            assertEquals("请选择开始时间", lastToast());
            return;
        }
        // Publishing waits until AppContext.lbs has been set.
        waitUntil(() -> AppContext.lbs != null);
        // Wheel value 1 is the second entry on each wheel: English as the language and two people.
        pick(v.findViewById(R.id.tv_selectlanguage), 1);
        pick(v.findViewById(R.id.tv_num), 1);
        ((EditText) v.findViewById(R.id.et_money)).setText("800");
        ((EditText) v.findViewById(R.id.et_tro)).setText("想看兵马俑和城墙");
        assertEquals("英语", text(v, R.id.tv_selectlanguage));
        assertEquals("2人", text(v, R.id.tv_num));
        click(v.findViewById(R.id.btn_publish));

        MyDemandListActivity mine = next(MyDemandListActivity.class);
        assertEquals("发布成功", lastToast());
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> count(rows) == 1);
        View row = row(rows, 0);
        assertEquals("西安市", text(row, R.id.tv_city));
        assertEquals("英语", text(row, R.id.tv_language));
        // The list shows the price with a "￥" prefix.
        assertEquals("￥800", text(row, R.id.tv_price));
        assertEquals("发布中", text(row, R.id.tv_state));
        Map<String, Object> d = serverRow("demands", "tr_tourist_id", user.tm_id);
        assertEquals("2", d.get("tr_perople_num"));
        assertEquals("想看兵马俑和城墙", d.get("tr_content"));
        assertEquals("王导", serverRow("demand_bids", "tr_id", String.valueOf(d.get("tr_id"))).get("trv_guide_name")); // 西安's guides bid
        click(v.findViewById(R.id.btn_publish)); // the cleared form keeps none of the demand's choices
        assertEquals("请选择旅游城市", lastToast());
    }

    @Test
    public void thePublishFormRefusesPastDaysAndAnEndBeforeTheStart() throws Exception {
        login("13800000001", "小游");
        View v = publishForm().getView();
        pick(v.findViewById(R.id.tv_datestart), day(0)); // today has begun
        assertEquals("不能选择过期时间", lastToast());
        assertEquals("", text(v, R.id.tv_datestart));
        LocalDate start = day(3), end = start.minusDays(1);
        pick(v.findViewById(R.id.tv_datestart), start);
        pick(v.findViewById(R.id.tv_dateend), end);
        // in a year's last two days the day before the start is no longer offered
        assertEquals(end.isAfter(LocalDate.now()) ? "结束时间不能小于开始时间" : "不能选择过期时间", lastToast());
        assertEquals("", text(v, R.id.tv_dateend));
    }

    @Test
    public void aDemandsBidsCanBeRemovedOrAcceptedAndTheDemandDeleted() throws Exception {
        UserBean user = login("13800000001", "小游");
        putDemand(user, "51");
        MyDemandListActivity mine = Robolectric.buildActivity(MyDemandListActivity.class).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> count(rows) == 1);
        click(row(rows, 0));
        DemandDetailActivity detail = startedForResult(mine, DemandDetailActivity.class);
        ListView bids = detail.findViewById(R.id.recyclerView);
        waitUntil(() -> bids.getAdapter().getCount() == 3); // the header and two bids
        assertEquals("西安市", text(detail, R.id.tv_city));
        putBid("51", "3", "赵导"); // a guide bids while the detail is open
        click(detail.findViewById(R.id.ll_title_right)); // 刷新
        waitUntil(() -> bids.getAdapter().getCount() == 4);
        // The new bid is appended after the existing two, at position 3.
        assertEquals("赵导", text(bids.getAdapter().getView(3, null, bids), R.id.tv_name));
        View first = bids.getAdapter().getView(1, null, bids);
        assertEquals("王导", text(first, R.id.tv_name));
        click(first.findViewById(R.id.iv_pic));
        assertEquals("1", nextIntent(GuideDetail2Activity.class).getStringExtra("data"));
        click(first.findViewById(R.id.btn_delete));
        confirm();
        waitUntil(() -> bids.getAdapter().getCount() == 3);
        // Deleting the first bid, guide 1's, removes row "511" on the server.
        assertNull(serverRow("demand_bids", "trv_id", "511"));

        // After the deletion, position 1 holds 李导's bid; accepting it makes an order in state "1"
        // and moves the demand to state "2".
        click(bids.getAdapter().getView(1, null, bids).findViewById(R.id.btn_todo));
        confirm();
        waitUntil(detail::isFinishing);
        Map<String, Object> order = serverRow("demand_orders", "tr_id", "51");
        assertEquals("李导", order.get("tro_guide_name"));
        assertEquals("1", order.get("tro_state"));
        assertEquals("2", serverRow("demands", "tr_id", "51").get("tr_state"));
        // The detail's pending for-result entry is taken off here, so the next lookup finds the
        // second opening of the detail.
        shadowOf(mine).getNextStartedActivityForResult();

        click(row(rows, 0));
        DemandDetailActivity again = startedForResult(mine, DemandDetailActivity.class);
        waitUntil(() -> text(again, R.id.tv_state).equals("已成单"));
        ListView left = again.findViewById(R.id.recyclerView);
        // Once the demand has become an order, the accept button is disabled.
        assertFalse(left.getAdapter().getView(1, null, left).findViewById(R.id.btn_todo).isEnabled());
        click(again.findViewById(R.id.tv_delete));
        waitUntil(again::isFinishing);
        returnResult(again, mine);
        assertEquals(0, count(rows));
        assertNull(serverRow("demands", "tr_id", "51"));
    }

    @Test
    public void demandOrdersListByStateTabAndAFinishedOneCanBeDeleted() throws Exception {
        UserBean user = login("13800000001", "小游");
        // States 1, 2 and 8 start in three days, and state 9 starts today.
        putOrder(user, "61", "1", 3);
        putOrder(user, "62", "2", 3);
        putOrder(user, "63", "9", 0);
        putOrder(user, "64", "8", 3);
        MyDemandActivity orders = Robolectric.buildActivity(MyDemandActivity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // Expected row counts per tab: all four orders on tab 0, one each on tabs 1 to 3, none on
        // tab 4.
        int[] expected = {4, 1, 1, 1, 0};
        for (int tab = 4; tab >= 0; tab--) {
            pager.setCurrentItem(tab);
            idle();
            RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
            // n is copied so the lambda captures an effectively final value.
            int n = expected[tab];
            waitUntil(() -> count(list) == n);
        }
        RecyclerView all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        // Per these checks, the list comes in descending add time: 64 (cancelled) first, then 62,
        // 61 and 63.
        View cancelled = laidOutRow(all, 0);
        assertEquals("已取消", text(cancelled, R.id.tv_state));
        // tro_perople_num of 3 is shown as "(共3人)".
        assertEquals("(共3人)", text(cancelled, R.id.tv_num));
        // Order 62, in state 2, offers no delete.
        assertEquals(View.INVISIBLE, laidOutRow(all, 1).findViewById(R.id.tv_delete).getVisibility());
        click(cancelled.findViewById(R.id.tv_delete));
        confirm();
        waitUntil(() -> count(all) == 3);
        // Deletion only flags the row with tro_is_delete "1"; the list then drops it.
        assertEquals("1", serverRow("demand_orders", "tro_id", "64").get("tro_is_delete"));
        click(laidOutRow(all, 0));
        // With 64 gone, 62 is first, and its detail receives the order id as "data".
        assertEquals("62", nextIntent(DemandOrderDetailActivity.class).getStringExtra("data"));
    }

    @Test
    public void aDemandOrderIsCancelledStartedAndFinishedFromItsDetail() throws Exception {
        UserBean user = login("13800000001", "小游");
        // 71 starts in five days and 72 today, both in state 2, while 73 started yesterday in
        // state 9; each gets a different first button.
        putOrder(user, "71", "2", 5);
        putOrder(user, "72", "2", 0);
        putOrder(user, "73", "9", -1);

        DemandOrderDetailActivity later = orderDetail("71", "退订").get();
        click(later.findViewById(R.id.iv_callphone));
        // The call intent dials the stored guide phone.
        assertEquals("tel:13900000001", nextIntent().getDataString());
        click(later.findViewById(R.id.btn_sendmsg));
        Intent chat = nextIntent(ChatActivity.class);
        // The chat peer id is "hxyoubgm" followed by the guide id, 1.
        assertEquals("hxyoubgm1", chat.getStringExtra("userId"));
        click(later.findViewById(R.id.btn_one));
        Dialog reason = ShadowDialog.getLatestDialog();
        click(reason.findViewById(R.id.tv_cancelservice));
        // An empty reason is refused and the dialog stays open.
        assertEquals("请输入取消原因", lastToast());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("行程有变");
        click(reason.findViewById(R.id.tv_cancelservice));
        waitUntil(() -> text(later, R.id.tv_one).equals("已取消"));
        assertFalse(reason.isShowing());
        // Cancelling stores state 8 and closes the dialog.
        assertEquals("8", state("71"));

        DemandOrderDetailActivity today = orderDetail("72", "开始服务").get();
        click(today.findViewById(R.id.btn_one));
        waitUntil(() -> text(today, R.id.btn_one).equals("位置共享"));
        // Starting stores state 4, after which the button offers location sharing.
        assertEquals("4", state("72"));

        DemandOrderDetailActivity ended = orderDetail("73", "确认完成").get();
        click(ended.findViewById(R.id.btn_one));
        waitUntil(() -> text(ended, R.id.btn_one).equals("评价"));
        // Confirming completion stores state 5, after which the button offers appraisal.
        assertEquals("5", state("73"));
    }

    static String pictures(int count) throws Exception {
        StringBuilder paths = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Writes count 8x8 PNGs to the cache directory and returns their absolute paths, each
            // followed by a comma, including the last.
            File f = new File(app().getCacheDir(), "demand" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.append(f.getAbsolutePath()).append(',');
        }
        return paths.toString();
    }

    @Test
    public void appraisingAFinishedDemandOrderSendsRatingTextAndPhotos() throws Exception {
        UserBean user = login("13800000001", "小游");
        putOrder(user, "81", "5", -2);
        DemandOrderDetailActivity detail = orderDetail("81", "评价").get();
        click(detail.findViewById(R.id.btn_one));
        CommentActivity appraise = startedForResult(detail, CommentActivity.class);
        assertEquals("城墙骑行", text(appraise, R.id.tv_type));
        click(appraise.findViewById(R.id.btn_todo));
        assertEquals("请输入评论内容", lastToast());

        // The paths are set in the galleryfinal.images system property before the first grid cell
        // is tapped.
        System.setProperty("galleryfinal.images", pictures(2));
        ViewGroup photos = appraise.findViewById(R.id.mgv_content);
        ((android.widget.GridView) photos).performItemClick(null, 0, 0);
        // Two pictures bring the grid to three cells.
        waitUntil(() -> ((android.widget.GridView) photos).getAdapter().getCount() == 3);
        ((RatingBar) appraise.findViewById(R.id.rb_one)).setRating(4);
        ((EditText) appraise.findViewById(R.id.et_content)).setText("王导讲得很好，行程轻松");
        click(appraise.findViewById(R.id.btn_todo));
        waitUntil(appraise::isFinishing);
        assertEquals("评价成功", lastToast());
        returnResult(appraise, detail);
        // Once the result arrives, the appraisal row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_one).getVisibility());

        // A successful appraisal stores state 6 and a review row for the order's guide, with the
        // rating and both pictures.
        assertEquals("6", state("81"));
        Map<String, Object> review = serverRow("guide_reviews", "tro_id", "81");
        assertEquals("1", review.get("gm_id"));
        assertEquals("4", review.get("ge_grade"));
        assertEquals(2, ((List<?>) review.get("pictures")).size());
    }

    @Test
    public void locationSharingShowsTheTouristAndTheGuideOnTheMap() throws Exception {
        UserBean user = login("13800000001", "小游");
        homeScreen(); // the main screen's location client gets the tourist's fix
        putOrder(user, "91", "4", 0);
        // The guide's position, which the guide shares over chat (not in this build).
        Constant.OTHERLAT = 39.9095;
        Constant.OTHERLNG = 116.3980;
        DemandOrderDetailActivity detail = orderDetail("91", "位置共享").get();
        click(detail.findViewById(R.id.btn_one));
        LocationSourceActivity share = next(LocationSourceActivity.class);
        // One marker each for the tourist's own position and the guide's.
        assertEquals(2, ((MapView) share.findViewById(R.id.map)).getMap().getMapScreenMarkers().size());
        click(share.findViewById(R.id.ll_title_right)); // 取消位置共享
        // Cancelling sharing stops the main screen's location client.
        assertFalse(MainActivity.locationClient.isStarted());
    }
}
