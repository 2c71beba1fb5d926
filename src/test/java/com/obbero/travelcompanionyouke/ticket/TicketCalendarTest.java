/*
 * Tests the two session pickers for guided tours: the pager calendar opened from the booking form,
 * and the times-square calendar started directly with a tour and a category. Each picks a day,
 * lists that day's sessions and, on OK, returns the choice as result extras. The expected counts
 * come from sessionsOn, which mirrors the seeded schedule. withText, dayCell and todayCell walk
 * the view tree to find controls by their text, tag or state rather than by id.
 */
package com.obbero.travelcompanionyouke.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.ticket.TicketCalendarActivity;
import com.obbero.travelcompanionyouke.activity.ticket.TicketCalendarViewActivity;
import com.obbero.travelcompanionyouke.activity.ticket.TicketGuideDetailActivity;
import com.obbero.travelcompanionyouke.order.ticket.TicketCmActivity;
import com.squareup.timessquare.CalendarCellView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** On a phone-sized screen, where the sessions of a day fit under the month grid. */
@Config(qualifiers = "w360dp-h740dp")
public class TicketCalendarTest extends AppTest {

    /** The sessions of tour 1 on a day: the morning slot daily, the afternoon one at weekends. */
    static int sessionsOn(LocalDate d) {
        // A Saturday or Sunday gives 2 and a Wednesday gives 1. The expectations follow the real
        // date, so which case runs depends on the day the test runs.
        return d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY ? 2 : 1;
    }

    /** The first view under the root showing that text. */
    static View withText(View root, String text) {
        // The search is depth-first in child order, so the first match in layout order wins and
        // any later view with the same text is never reached; with no match it returns null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The cell of that day on a month page (pages are added in month order) of the session calendar. */
    static View dayCell(Activity a, int page, int day) {
        // page is a child index of the pager, not an adapter position, so it maps to a month only
        // because pages are added in month order.
        ViewGroup month = (ViewGroup) ((ViewPager) a.findViewById(R.id.calendar)).getChildAt(page);
        for (int i = 0; i < month.getChildCount(); i++) {
            // Day cells carry their day of the month as an Integer tag. Integer.valueOf makes
            // equals compare numbers, and a tag of another type never matches.
            if (Integer.valueOf(day).equals(month.getChildAt(i).getTag())) {
                return month.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void sessionPickerFromTheBookingFormReturnsTheChosenSession() throws Exception {
        login("13800000001", "游客甲");
        RecyclerView tours = TicketTest.openTicketList().findViewById(R.id.recyclerView);
        waitUntil(() -> tours.getAdapter().getItemCount() == 2);
        click(row(tours, 0));
        TicketGuideDetailActivity detail = next(TicketGuideDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tk_dt_scname).length() > 0);
        click(detail.findViewById(R.id.yd_ok));
        TicketCmActivity form = next(TicketCmActivity.class);
        waitUntil(() -> text(form, R.id.tk_orcctv).length() > 0); // the form knows its session category
        click(form.findViewById(R.id.tk_orcctv));
        TicketCalendarViewActivity picker = next(TicketCalendarViewActivity.class);
        waitUntil(() -> count(picker, R.id.tk_calendar_rv) > 0);

        LocalDate today = LocalDate.now();
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(picker, R.id.title));
        // Before any tap the picker shows today's sessions, so this count follows the weekday of
        // the run.
        assertEquals(sessionsOn(today), count(picker, R.id.tk_calendar_rv)); // today's sessions are shown first

        // a Saturday of next month has both slots; pick the afternoon one
        LocalDate saturday = today.withDayOfMonth(1).plusMonths(1);
        // The loop starts on the 1st of next month and moves to its first Saturday in at most six
        // steps, so the month never changes. For example, a month starting on a Wednesday takes
        // three steps, to the 4th.
        while (saturday.getDayOfWeek() != DayOfWeek.SATURDAY) {
            saturday = saturday.plusDays(1);
        }
        click(withText(picker.findViewById(android.R.id.content), "下月"));
        assertEquals(saturday.getYear() + "年" + saturday.getMonthValue() + "月", text(picker, R.id.title));
        // Page 1 is next month; page 0 is the current one.
        click(dayCell(picker, 1, saturday.getDayOfMonth()));
        RecyclerView sessions = picker.findViewById(R.id.tk_calendar_rv);
        assertEquals(2, sessions.getAdapter().getItemCount());
        // The afternoon slot is picked, the view moves back a month, and the slot is picked again
        // after checking that the Saturday's two sessions stayed listed.
        click(row(sessions, 1).findViewById(R.id.item_ev));
        click(withText(picker.findViewById(android.R.id.content), "上月")); // the day's sessions stay listed
        assertEquals(2, sessions.getAdapter().getItemCount());
        assertEquals("上午场 09:00-11:00", text(row(sessions, 0), R.id.item_ev));
        click(row(sessions, 1).findViewById(R.id.item_ev));

        click(picker.findViewById(R.id.tk_calendar_ok));
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The result name joins category 12, a hyphen and the day in yyyyMMdd form.
        assertEquals("12-" + saturday.format(DateTimeFormatter.ofPattern("yyyyMMdd")), result.getStringExtra("name"));
        assertEquals("下午场 14:00-16:00", result.getStringExtra("data"));
        assertEquals("12", result.getStringExtra("text"));
        // type carries the short month-and-day label.
        assertEquals(saturday.format(DateTimeFormatter.ofPattern("MM月dd日")), result.getStringExtra("type"));
    }

    @Test
    public void timesSquarePickerShowsTheSessionsOfAPickedDay() throws Exception {
        login("13800000001", "游客甲");
        // The picker is built directly, with tour 1 under data and category 11 under name; the
        // category comes back in the result below.
        Intent intent = new Intent(app(), TicketCalendarActivity.class)
                .putExtra("data", "1").putExtra("name", "11");
        TicketCalendarActivity picker = Robolectric.buildActivity(TicketCalendarActivity.class, intent).setup().get();
        // The wait on the calendar becoming visible keeps the cells from being searched before the
        // picker shows them.
        waitUntil(() -> picker.findViewById(R.id.calendar_view).getVisibility() == View.VISIBLE);

        CalendarCellView todayCell = todayCell(picker.findViewById(R.id.calendar_view));
        assertNotNull(todayCell);
        click(todayCell);
        LocalDate today = LocalDate.now();
        RecyclerView sessions = picker.findViewById(R.id.tk_calendar_rv);
        assertEquals(sessionsOn(today), sessions.getAdapter().getItemCount());
        assertEquals("上午场 09:00-11:00", text(row(sessions, 0), R.id.item_ev));

        click(picker.findViewById(R.id.tk_calendar_ok));
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("11-" + today.format(DateTimeFormatter.ofPattern("yyyyMMdd")), result.getStringExtra("name"));
        assertEquals("11", result.getStringExtra("text"));
        assertEquals(today.format(DateTimeFormatter.ofPattern("MM月dd日")), result.getStringExtra("type"));
    }

    static CalendarCellView todayCell(View root) {
        // Both flags are needed: the grid also shows days of the neighbouring months, so today can
        // appear a second time as a trailing day of the previous month's page, and only the copy
        // in its own month is taken.
        if (root instanceof CalendarCellView && ((CalendarCellView) root).isToday() && ((CalendarCellView) root).isCurrentMonth()) {
            return (CalendarCellView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CalendarCellView found = todayCell(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
