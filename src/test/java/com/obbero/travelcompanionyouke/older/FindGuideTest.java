/*
 * Robolectric tests that drive the older find-guide screens from start to end: a search form,
 * guide lists, guide detail pages, a guide's calendar of free days, a list of free scenic spots
 * and a service detail. Each test builds a screen, waits until its network answers are in, then
 * clicks views and checks the text shown, the intents started and the rows the server holds.
 * Shared helpers put a fragment in a FragmentActivity, turn the NumberPicker wheels of the latest
 * dialog, work out dates the seed calendar leaves free, and hand a city picker's result back to
 * the screen that asked for it. The app-wide lists are cleared before every test, so each test
 * sees only loads done by its own screens.
 */
package com.obbero.travelcompanionyouke.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.AppContext;
import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.findguide.FindGuideFragment;
import com.obbero.travelcompanionyouke.findguide.CanlendarFragment2Activity;
import com.obbero.travelcompanionyouke.findguide.FindGuideFragment2;
import com.obbero.travelcompanionyouke.findguide.FindTaOrder;
import com.obbero.travelcompanionyouke.findguide.ServiceExplainActivity;
import com.obbero.travelcompanionyouke.findguide.TourismManagerTroActivity;
import com.obbero.calendar.MyDecorator;
import com.obbero.travelcompanionyouke.view.CalendarPickerView;
import com.obbero.travelcompanionyouke.findguide.GuideDetail2Activity;
import com.obbero.travelcompanionyouke.findguide.GuideDetailActivity;
import com.obbero.travelcompanionyouke.findguide.ServicerDeailActivity;
import com.obbero.travelcompanionyouke.findguide.ServicereserveActivity;
import com.obbero.travelcompanionyouke.home.CityGuideActivity;
import com.obbero.travelcompanionyouke.model.ServiceBean;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.obbero.travelcompanionyouke.findguide.GuideDetail2Activity2;
import com.obbero.travelcompanionyouke.findguide.GuideListActivity;
import com.obbero.travelcompanionyouke.findguide.GuideListActivity2;
import com.obbero.travelcompanionyouke.login.SelectCityActivity;
import com.obbero.travelcompanionyouke.model.SearchBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The older generation's find-guide screens. */
public class FindGuideTest extends AppTest {

    /**
     * Runs before every test, so a test waiting on AppContext.lbs != null sees the load started by
     * its own screen and not a list left over from an earlier test.
     */
    @Before
    public void freshLists() {
        // the language and grade lists the old screens keep for the whole app
        AppContext.lbs = null;
        AppContext.grades = null;
    }

    /**
     * A plain FragmentActivity hosting an old fragment, as the old main screen did. Like the system,
     * it hands a started screen a copy of the intent (the form clears its criteria right after).
     */
    public static class Host extends FragmentActivity {
        /**
         * Makes a copy of the intent by writing it to a Parcel and reading a new Intent back from
         * it; the recorded intent then keeps the extras as they were at the time of the call.
         */
        @Override
        public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
            Parcel p = Parcel.obtain();
            intent.writeToParcel(p, 0);
            // Rewinds to the start of the parcel; without this createFromParcel would read from
            // the end of what was just written.
            p.setDataPosition(0);
            super.startActivityForResult(Intent.CREATOR.createFromParcel(p), requestCode, options);
            // The new Intent is already built at this point, so the parcel goes back to the pool.
            p.recycle();
        }
    }

    /**
     * setup() takes the Host through create, start and resume, and commitNow adds the fragment at
     * once, so getView() works as soon as this returns; network answers may still be pending,
     * which is why the callers wait with waitUntil.
     */
    static <T extends Fragment> T host(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** Turns the wheels of the picker on screen to these values (option rows, or year, month, day) and confirms. */
    static void pick(int... values) {
        // Uses the most recent dialog shown. Its views are collected depth first, so values go to
        // the wheels in layout order: values[0] to the first NumberPicker, and so on. Wheels
        // beyond the values keep their value, and values beyond the wheels are ignored.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        int wheel = 0;
        for (View v : views) {
            if (v instanceof NumberPicker && wheel < values.length) {
                ((NumberPicker) v).setValue(values[wheel++]);
            }
        }
        // A second pass clicks the view whose text is 确定; the test fails when no view in the
        // dialog has that text.
        for (View v : views) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                click(v);
                return;
            }
        }
        fail("no picker shown");
    }

    /**
     * Matches the three wheels of the old date picker; the month is 1 to 12, as LocalDate gives
     * it, so the 2nd of March is pick(year, 3, 2).
     */
    static void pickDay(LocalDate day) {
        pick(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    /**
     * A NumberPicker's own children are not walked, so its inner text is neither collected nor
     * taken for the confirm button.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first day after today that no seed calendar books (4, 5, 8, 9), as thisYear gives it. */
    static LocalDate freeDay() {
        // Starts at tomorrow because the pickers refuse today.
        LocalDate d = LocalDate.now().plusDays(1);
        // If tomorrow is the 4th, the loop steps past the 4th and 5th and stops on the 6th.
        while (d.getDayOfMonth() == 4 || d.getDayOfMonth() == 5 || d.getDayOfMonth() == 8 || d.getDayOfMonth() == 9) {
            d = d.plusDays(1);
        }
        // When the skipping crosses into next year, the result is clamped to this year's last day,
        // which may be today; callers then expect the pick to be refused.
        return thisYear(d);
    }

    /**
     * The day, or the year's last day where the day falls in the next year: the older date pickers
     * offer this year only and refuse today, so on the last day no day is left to pick.
     */
    static LocalDate thisYear(LocalDate day) {
        // For a day in next year, withDayOfYear(1) gives the first day of that year, and one day
        // before that is the last day of the current year.
        return day.getYear() == LocalDate.now().getYear() ? day : day.withDayOfYear(1).minusDays(1);
    }

    /**
     * Epoch seconds at local midnight, the form in which the seeded order row stores its start and
     * end times.
     */
    static String seconds(LocalDate day) {
        return String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
    }

    /** The city a user taps in the city picker started from the screen for its result. */
    static void chooseCity(Activity from, int hotCity) throws Exception {
        // The request is the intent the screen just started. The picker is built from it, and the
        // test waits until the hot-city grid has rows before clicking position hotCity. The
        // picker's result is then delivered with that same request, so the screen's result handler
        // sees a matching request code.
        Intent request = nextIntent(SelectCityActivity.class);
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, request).setup().get();
        AdapterView<?> hot = cities.findViewById(R.id.gv_content);
        waitUntil(() -> hot.getAdapter().getCount() > 0);
        hot.performItemClick(null, hotCity, hotCity);
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        idle();
    }

    @Test
    public void searchFormHandsTheChosenCriteriaToTheGuideList() throws Exception {
        login("13800000022", "找导游");
        FindGuideFragment form = host(new FindGuideFragment());
        View v = form.getView();
        // The language wheel is filled from AppContext.lbs, so the test waits until the form has
        // loaded that list.
        waitUntil(() -> AppContext.lbs != null);

        click(v.findViewById(R.id.tv_city));
        chooseCity(form.getActivity(), 0);
        assertEquals("西安市", text(v, R.id.tv_city));

        click(v.findViewById(R.id.tv_datestart));
        // The pick is refused because today's start has already passed.
        pickDay(LocalDate.now()); // today has begun: refused
        assertEquals("不能选择过期时间", lastToast());
        LocalDate day = freeDay();
        // On the year's last day freeDay returns today, which is refused, so the end field stays
        // empty and start_ymd is left unset.
        String picked = day.isAfter(LocalDate.now()) ? day.toString() : ""; // refused on the year's last day
        pickDay(day);
        click(v.findViewById(R.id.tv_dateend));
        pickDay(day);
        assertEquals(picked, text(v, R.id.tv_dateend));
        click(v.findViewById(R.id.tv_num));
        // The second row of the count wheel gives two people.
        pick(1);
        assertEquals("2人", text(v, R.id.tv_num));
        click(v.findViewById(R.id.tv_selectlanguage));
        pick(1); // the server's second language
        assertEquals("英语", text(v, R.id.tv_selectlanguage));
        click(v.findViewById(R.id.tv_sex));
        // The first row of the sex wheel, which is sent as gm_sex "1".
        pick(0);

        click(v.findViewById(R.id.btn_search));
        Intent intent = nextIntent(GuideListActivity.class);
        // The criteria are read from the copy that Host made, so they still hold the chosen values
        // even though the form's own fields are cleared by then.
        SearchBean sb = intent.getParcelableExtra("data");
        assertEquals("272", sb.gm_ciyt_id);
        assertEquals("2", sb.gm_language_id);
        assertEquals("1", sb.gm_sex);
        // start_ymd is null when the date was refused, so it is compared as an empty string.
        assertEquals(picked, sb.start_ymd == null ? "" : sb.start_ymd);
        assertEquals("", text(v, R.id.tv_city)); // the form starts over

        // The same intent opens the list, which shows the single guide that matches.
        GuideListActivity list = Robolectric.buildActivity(GuideListActivity.class, intent).setup().get();
        waitUntil(() -> count(list, R.id.recyclerView) == 1);
        assertEquals("王导", text(row(list.findViewById(R.id.recyclerView), 0), R.id.tv_name));
    }

    @Test
    public void nameFieldOfTheSearchScreenFindsTheGuide() throws Exception {
        GuideListActivity2 form = Robolectric.buildActivity(GuideListActivity2.class).setup().get();
        ((EditText) form.findViewById(R.id.query1)).setText("李");
        click(form.findViewById(R.id.btn_search));
        GuideListActivity list = next(GuideListActivity.class);
        waitUntil(() -> count(list, R.id.recyclerView) == 1);
        assertEquals("李导", text(row(list.findViewById(R.id.recyclerView), 0), R.id.tv_name));
    }

    /**
     * Builds a list intent carrying the given criteria; an empty SearchBean sets no filter.
     */
    private static Intent listOf(SearchBean sb) {
        return new Intent(app(), GuideListActivity.class).putExtra("data", sb);
    }

    @Test
    public void guideListSortsFiltersPagesAndOpensAGuide() throws Exception {
        // Adds ten guides, ids 20 to 29, to the server, so the list has more than one page.
        for (int i = 20; i < 30; i++) { // a second page: ten more guides, in Hangzhou
            server("put", "guides", "{\"gm_id\": \"" + i + "\", \"gm_name\": \"杭导" + i + "\", \"gm_sex\": \"2\", \"gm_city_id\": \"330\","
                    + " \"gm_guide_service_year\": \"2\", \"gm_language_names\": \"普通话\", \"gm_office_grade\": \"1\", \"gm_guide_grade_id\": \"1\","
                    + " \"gm_order_count_virtual\": \"1\", \"gm_guide_appraise\": \"4.0\", \"gm_service_default_price\": \"250\"}");
        }
        GuideListActivity list = Robolectric.buildActivity(GuideListActivity.class, listOf(new SearchBean())).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> count(rows) == 11); // ten guides and the loading row
        assertEquals("赵导", text(row(rows, 0), R.id.tv_name)); // the best appraised first
        assertEquals("￥500元/天", text(row(rows, 0), R.id.tv_price));
        // Binding the loading row at position 10 asks for the next page; the wait for 13 rows
        // shows that more rows came in.
        row(rows, 10);
        waitUntil(() -> count(rows) == 13);

        click(list.findViewById(R.id.tv_two)); // by day price, cheapest first
        waitUntil(() -> "李导".equals(text(row(rows, 0), R.id.tv_name)));

        click(list.findViewById(R.id.ll_title_right)); // the filter, with the server's grades
        waitUntil(() -> shadowOf(app()).getLatestPopupWindow() != null);
        View filter = shadowOf(app()).getLatestPopupWindow().getContentView();
        // The grade tags come from the server, three of them.
        assertEquals(3, ((ViewGroup) filter.findViewById(R.id.fl_three)).getChildCount());
        click(((ViewGroup) filter.findViewById(R.id.fl_two)).getChildAt(3)); // 级别不限
        click(((ViewGroup) filter.findViewById(R.id.fl_three)).getChildAt(2)); // 金牌导游
        click(filter.findViewById(R.id.btn_ok)); // and the first sex tag: 男导游
        waitUntil(() -> count(rows) == 1 && "王导".equals(text(row(rows, 0), R.id.tv_name)));
        assertEquals("大众帕萨特", text(row(rows, 0), R.id.tv_carbrand));

        // Tapping a row opens the detail, passing the guide's gm_id as the string extra "data".
        click(row(rows, 0));
        assertEquals("1", nextIntent(GuideDetail2Activity2.class).getStringExtra("data"));
    }

    @Test
    public void guideListTabListsGuidesAndOpensTheSearchScreen() throws Exception {
        FindGuideFragment2 tab = host(new FindGuideFragment2());
        RecyclerView rows = tab.getView().findViewById(R.id.recyclerView);
        // The tab loads its list when it is created; three guides are expected.
        waitUntil(() -> count(rows) == 3);
        assertEquals("赵导", text(row(rows, 0), R.id.tv_name));
        click(row(rows, 2));
        assertEquals("2", nextIntent(GuideDetail2Activity2.class).getStringExtra("data"));
        // The title's right-hand button opens the name search screen.
        click(tab.getView().findViewById(R.id.ll_title_right));
        nextIntent(GuideListActivity2.class);
    }

    /** Waits until the stand-in has answered every request sent, and the answers are handled. */
    static void answered() throws Exception {
        // Counts the calls running and queued on the OkHttpUtils client; idle() then runs the
        // callbacks those answers posted to the main thread. Calls made through another client are
        // not counted.
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
    }

    /**
     * Screens take the id of what they show as the string extra "data"; idle() lets the work they
     * post during setup run.
     */
    static <T extends Activity> T open(Class<T> screen, String id) {
        T activity = Robolectric.buildActivity(screen, new Intent(app(), screen).putExtra("data", id)).setup().get();
        idle();
        return activity;
    }

    @Test
    public void guideDetailShowsServicesReviewsAndTheGuidesActions() throws Exception {
        UserBean me = login("13800000023", "看导游");
        GuideDetail2Activity2 detail = open(GuideDetail2Activity2.class, "1");
        answered(); // the detail, its services and its reviews come in any order
        assertEquals(2, count(detail, R.id.recyclerView2));
        assertEquals("王导", text(detail, R.id.tv_name));
        assertEquals("中级导游", text(detail, R.id.tv_jibieyearfen));
        assertEquals("300", text(detail, R.id.tv_dayprice));
        assertEquals(3, count(detail, R.id.recyclerView)); // life photos
        View service = laidOutRow(detail.findViewById(R.id.recyclerView1), 0);
        assertEquals("古城一日游", text(service, R.id.tv_title));
        assertEquals("带车", text(service, R.id.tv_labtwo));
        assertEquals(3, count(detail, R.id.recyclerView1));
        View review = laidOutRow(detail.findViewById(R.id.recyclerView2), 0);
        assertEquals("旅行的猫", text(review, R.id.tv_name));
        assertEquals(2, ((ViewGroup) review.findViewById(R.id.ll_addview)).getChildCount());

        // The star toggles a collect: the first click adds a collects row for guide 1 under this
        // user's tm_id, and the second click removes it and clears the selection.
        View star = detail.findViewById(R.id.iv_title_right2);
        click(star);
        answered();
        assertEquals(me.tm_id, serverRow("collects", "belong_id", "1").get("tm_id")); // the program's collects show it
        click(star);
        answered();
        assertNull(serverRow("collects", "belong_id", "1"));
        assertFalse(star.isSelected());

        // Contact dials the guide's phone; consult opens a chat with the guide's chat id.
        click(detail.findViewById(R.id.tv_lianxi));
        assertEquals("tel:13900000001", nextIntent().getDataString());
        click(detail.findViewById(R.id.tv_zixun));
        assertEquals("hxyoubgm1", nextIntent(ChatActivity.class).getStringExtra("userId"));
        click(detail.findViewById(R.id.tv_woderili));
        assertEquals("1", nextIntent(CanlendarFragment2Activity.class).getStringExtra("data"));
        click(detail.findViewById(R.id.tv_ztjiedan));
        assertEquals("1", nextIntent(FindTaOrder.class).getStringExtra("data"));
        click(service);
        assertEquals("1", nextIntent(ServicerDeailActivity.class).getStringExtra("data"));
        // Booking hands the whole ServiceBean on, with its city and its languages joined by a
        // comma.
        click(service.findViewById(R.id.tv_yuding));
        ServiceBean reserved = nextIntent(ServicereserveActivity.class).getParcelableExtra("data");
        assertEquals("西安市", reserved.gs_city);
        assertEquals("普通话,英语", reserved.gs_language_names);
    }

    @Test
    public void tabbedGuideDetailCollectsAndHandsTheStateBack() throws Exception {
        login("13800000024", "收藏者");
        GuideDetail2Activity detail = open(GuideDetail2Activity.class, "1");
        waitUntil(() -> "王导".equals(text(detail, R.id.tv_name)));
        assertEquals("￥300元/天", text(detail, R.id.tv_dayprice));
        ViewPager tabs = detail.findViewById(R.id.viewpager);
        // Tab 0 lists the services. The reviews page is only built once the pager comes near it,
        // so the current item is moved before waiting on tab 2.
        waitUntil(() -> tab(tabs, 0) != null && count(tab(tabs, 0)) == 3); // the services tab
        tabs.setCurrentItem(2);
        waitUntil(() -> tab(tabs, 2) != null && count(tab(tabs, 2)) == 2); // the reviews tab

        click(detail.findViewById(R.id.iv_title_right2));
        answered();
        assertEquals("1", serverRow("collects", "type", "3").get("belong_id"));
        // The collect state is handed back to the caller as the activity's result.
        Intent back = shadowOf(detail).getResultIntent();
        assertEquals("1", back.getStringExtra("is_collect"));
        assertEquals("1", back.getStringExtra("gm_id"));
    }

    /** The list of a tab of the guide's tabbed detail. */
    static RecyclerView tab(ViewPager tabs, int position) {
        // Asks the pager's adapter for the fragment at that position; its view is null until the
        // pager has created that page, so callers keep waiting until it is not null.
        View page = ((Fragment) tabs.getAdapter().instantiateItem(tabs, position)).getView();
        return page == null ? null : page.findViewById(R.id.recyclerView);
    }

    @Test
    public void firstGuideDetailShowsItsTabs() throws Exception {
        GuideDetailActivity detail = open(GuideDetailActivity.class, "1");
        waitUntil(() -> text(detail, R.id.tv_name).length() > 0);
        // The header joins name, years of work, grade and rating with " | ".
        assertEquals("王导 | 从业6年 | 金牌导游 | 4.8分", text(detail, R.id.tv_name));
        assertEquals("带你读懂十三朝古都", text(detail, R.id.tv_tro));
        // The third tab shows the reviews in the second fragment the manager holds, once its
        // requests are answered.
        click(detail.findViewById(R.id.tv_three));
        answered();
        assertEquals(2, count(detail.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView)));
    }

    @Test
    public void cityPageListsTheCitysGuides() throws Exception {
        // The city's id is passed as "data".
        CityGuideActivity city = open(CityGuideActivity.class, "272");
        RecyclerView rows = city.findViewById(R.id.recyclerView);
        // Row 0 is the city header with its guide count; the guides start at row 1.
        waitUntil(() -> "2导游".equals(text(row(rows, 0), R.id.tv_guides)));
        assertEquals("西安市", text(row(rows, 0), R.id.tv_city));
        assertEquals("王导", text(row(rows, 1), R.id.tv_name));
        assertEquals("2", text(row(rows, 1), R.id.tv_numComments));
        click(row(rows, 1).findViewById(R.id.iv_pic));
        assertEquals("1", nextIntent(GuideDetail2Activity.class).getStringExtra("data"));
    }

    /** The days of next month picked (free) on a guide's calendar. */
    static String nextMonthDays(CalendarPickerView calendar) {
        // Selected dates are the guide's free days. Each one is turned into a local date in the
        // system zone, and only those in next month are kept, giving a string such as "[6, 20]" in
        // the order of the selection.
        YearMonth next = YearMonth.now().plusMonths(1);
        List<Integer> days = new ArrayList<>();
        for (Date d : calendar.getSelectedDates()) {
            LocalDate day = d.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            if (YearMonth.from(day).equals(next)) {
                days.add(day.getDayOfMonth());
            }
        }
        return days.toString();
    }

    static String row(ListView list, int position, int id) {
        // getView with a null convertView builds a new row, so a position can be read even when it
        // is not laid out on screen.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    @Test
    public void calendarMarksBookedDaysAndShowsAMonthsFreeScenicSpots() throws Exception {
        // The 7th of next month, one of 王导's free days, is taken by a new order whose start and
        // end both fall on that day.
        LocalDate ordered = YearMonth.now().plusMonths(1).atDay(7); // a free day of 王导's, now taken by an order
        server("put", "service_orders", "{\"so_id\": \"900\", \"so_guide_id\": \"1\", \"so_tourist_id\": \"1\", \"so_state\": \"2\","
                + " \"so_order_start_datetime\": \"" + seconds(ordered) + "\", \"so_order_end_datetime\": \"" + seconds(ordered) + "\"}");
        CanlendarFragment2Activity calendar = open(CanlendarFragment2Activity.class, "1");
        CalendarPickerView days = calendar.findViewById(R.id.calendar_view);
        waitUntil(() -> !days.getSelectedDates().isEmpty());
        // With the 7th booked, only the 6th and 20th are left free next month.
        assertEquals("[6, 20]", nextMonthDays(days));
        // Reads the first decorator's private list of booked days, held as yyyy-MM-dd strings; it
        // holds the ordered 7th and also the 8th and 9th.
        Field booked = MyDecorator.class.getDeclaredField("yidingdata");
        booked.setAccessible(true);
        assertTrue(((List<?>) booked.get(days.getDecorators().get(0))).containsAll(Arrays.asList(
                ordered.toString(), ordered.withDayOfMonth(8).toString(), ordered.withDayOfMonth(9).toString())));

        click(calendar.findViewById(R.id.tv_setting));
        TourismManagerTroActivity scenic = next(TourismManagerTroActivity.class);
        ListView free = scenic.findViewById(R.id.lv_content);
        waitUntil(() -> free.getAdapter().getCount() == 6); // this month's free days: 1, 2, 3, 10, 11, 12
        assertEquals("可预约大雁塔", row(free, 3, R.id.tv_tro));
        assertEquals("不可预订景点导游", row(free, 0, R.id.tv_tro));
        click(scenic.findViewById(R.id.ll_title_right)); // the months
        ListView months = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content);
        // The second month row of the popup switches the list to next month.
        months.performItemClick(null, 1, 1);
        waitUntil(() -> free.getAdapter().getCount() == 2); // next month: 6 and 20 (7 is taken)
        assertEquals("可预约兵马俑", row(free, 0, R.id.tv_tro));
        // Everything up to the year mark is stripped from the title, leaving only the month label.
        assertEquals(YearMonth.now().plusMonths(1).getMonthValue() + "月", text(scenic, R.id.tv_title_right).replaceAll(".*年", ""));

        // The calendar tab of the tabbed detail shows the same free days as the calendar screen.
        GuideDetail2Activity tabbed = open(GuideDetail2Activity.class, "1"); // the calendar tab shows the same
        ViewPager tabs = tabbed.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1);
        idle();
        CalendarPickerView tab = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 1)).getView().findViewById(R.id.calendar_view);
        waitUntil(() -> !tab.getSelectedDates().isEmpty());
        assertEquals("[6, 20]", nextMonthDays(tab));
    }

    @Test
    public void serviceDetailShowsPhotosAndTheServiceText() throws Exception {
        GuideDetail2Activity detail = open(GuideDetail2Activity.class, "1");
        ViewPager tabs = detail.findViewById(R.id.viewpager);
        waitUntil(() -> tab(tabs, 0) != null && count(tab(tabs, 0)) == 3);
        // The first row of the services tab.
        View service = laidOutRow(tab(tabs, 0), 0);
        click(service);
        ServicerDeailActivity shown = next(ServicerDeailActivity.class);
        waitUntil(() -> "古城一日游".equals(text(shown, R.id.tv_six)));
        assertEquals("是否包车：是", text(shown, R.id.tv_one));
        assertEquals("服务价格：￥400", text(shown, R.id.tv_two));
        // Two photos in the pager, matched by two children in the indicator group.
        assertEquals(2, ((ViewPager) shown.findViewById(R.id.guidePages)).getAdapter().getCount()); // the photos
        assertEquals(2, ((ViewGroup) shown.findViewById(R.id.viewGroup)).getChildCount());

        // The row's explain button opens the full text of the service.
        click(service.findViewById(R.id.tv_todo));
        ServiceExplainActivity explain = next(ServiceExplainActivity.class);
        assertEquals("城墙、钟鼓楼、回民街，一天走完古城精华。", text(explain, R.id.tv_content));
    }
}
