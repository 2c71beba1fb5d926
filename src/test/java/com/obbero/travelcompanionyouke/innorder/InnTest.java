/*
 * Shared helpers for the inn order tests, built on AppTest. They provide a plain activity to
 * launch screens from, a logged-in guest, and an inn order put with a computed amount and
 * epoch-second times. They also provide a driver for wheel pickers shown in a dialog, which sets
 * each wheel in tree order and then presses the confirm text.
 */
package com.obbero.travelcompanionyouke.innorder;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.model.UserBean;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the inn order tests: stored inn orders, the pickers. */
abstract class InnTest extends AppTest {

    /** A screen to call the app's start(context, ...) methods from, as the screens that open them do. */
    static Activity caller() {
        // setup runs the activity through create, start and resume, so the returned screen is
        // resumed when it starts others.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static UserBean guest() throws Exception {
        // Every test logs in as this guest. innOrder copies the guest's tm_id, and the booking
        // test expects the form to show the guest's phone.
        return login("13800000001", "小周");
    }

    /**
     * Stores an inn order of the tourist at the stand-in: one 大床房 of inn 1 (城墙小院) at 268.00 a
     * night, from in `startInDays` days at 14:00 for `nights` nights.
     */
    static void innOrder(UserBean user, String id, String state, String priceType, int startInDays, int nights) throws Exception {
        // startInDays may be negative for a stay already under way: -3 starts three days before
        // today.
        LocalDate start = LocalDate.now().plusDays(startInDays);
        // The amount is one room at 268 a night, so two nights give 536.00. The same string goes
        // into both amount fields.
        String amount = String.format("%d.00", 268 * nights);
        // Times are epoch seconds: check-in at 14:00 on the start day, check-out at 12:00 after
        // the nights, arrival at 18:00, and creation at 00:00 today.
        server("put", "homestay_orders", "{\"ho_id\": \"" + id + "\", \"tm_id\": \"" + user.tm_id + "\", \"ho_state\": \"" + state
                + "\", \"ho_price_type\": \"" + priceType + "\", \"ho_order_no\": \"HO" + id + "\", \"hm_id\": \"1\", \"hr_id\": \"1\","
                + " \"ho_homestay_name\": \"城墙小院\", \"ho_homestay_telphone\": \"02988880001\", \"ho_homestay_headline\": \"城墙根下的四合院\","
                + " \"ho_homestay_location_describe\": \"西安市碑林区南门里\", \"ho_homestay_latitude\": \"34.2610\", \"ho_homestay_longitude\": \"108.9420\","
                + " \"ho_homestay_cover_img_url\": \"https://www.travel-service.example/img/inn1.png\", \"ho_homestay_room_name\": \"大床房\","
                + " \"ho_room_num\": \"1\", \"ho_order_should_amount\": \"" + amount + "\", \"ho_order_amount\": \"" + amount + "\","
                + " \"ho_order_start_datetime\": \"" + epoch(start, 14) + "\", \"ho_order_end_datetime\": \"" + epoch(start.plusDays(nights), 12) + "\","
                + " \"ho_plan_arrive_datetime\": \"" + epoch(start, 18) + "\", \"ho_enter_user_name\": \"张三\", \"ho_enter_user_phone\": \"13900000002\","
                + " \"ho_tourist_nickname\": \"小周\", \"ho_tourist_phone\": \"13800000001\", \"ho_add_datetime\": \"" + epoch(LocalDate.now(), 0) + "\","
                + " \"ho_order_is_complain\": \"0\", \"ho_cancel_reason\": \"\", \"ho_refund_no\": \"\", \"ho_refund_amount\": \"\", \"ho_pay_no\": \"\","
                + " \"reminder\": \"入住时间14:00以后，退房12:00以前。\"}");
    }

    static long epoch(LocalDate day, int hour) {
        // Uses the JVM's default zone, so the stored second is local wall time. Hour 18, for
        // example, becomes 18:00 local on that day.
        return day.atTime(LocalTime.of(hour, 0)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Turns the wheels of the shown picker (OptionsPickerView) to these rows and confirms. */
    static void pick(int... rows) {
        // Only the newest dialog is searched, so the picker must be the last dialog shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        // Wheels are set in the order the tree walk meets them. Extra rows are ignored, and wheels
        // beyond the given rows keep their value.
        int wheel = 0;
        for (View v : views) {
            if (v instanceof NumberPicker && wheel < rows.length) {
                ((NumberPicker) v).setValue(rows[wheel++]);
            }
        }
        // The confirm button is the first TextView that reads 确定. If there is none, the test
        // fails.
        for (View v : views) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                click(v);
                return;
            }
        }
        fail("no picker shown");
    }

    /**
     * Adds the view and then its descendants, depth first. A NumberPicker is added but not
     * entered, so its inner views are neither counted as wheels nor searched for the confirm text.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
