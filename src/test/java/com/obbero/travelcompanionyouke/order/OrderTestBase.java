package com.obbero.travelcompanionyouke.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.model.UserBean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Helpers of the order tests: orders set up at the stand-in, screens opened, results handed back. */
abstract class OrderTestBase extends AppTest {

    /** A guide order of the tourist at the stand-in (guide 王导), in the state given, starting in three days. */
    static void putOrder(UserBean user, String id, String orderType, String state) throws Exception {
        putOrder(user, id, orderType, state, 3 * 24 * 3600);
    }

    static void putOrder(UserBean user, String id, String orderType, String state, long startsIn) throws Exception {
        putOrder(user, id, orderType, state, startsIn, "");
    }

    /** A ticket order of the tourist (tour 1, 学生票, one traveller, 59.00 less 10.00), in the state given. */
    static void putTicketOrder(UserBean user, String id, String state) throws Exception {
        putOrder(user, id, "5", state, 3 * 24 * 3600, ",\"o_qgp_id\":\"1\",\"o_qgp_name\":\"大雁塔深度讲解\",\"o_qt_id\":\"2\""
                + ",\"o_qt_name\":\"学生票\",\"o_qgp_gather_site\":\"大雁塔北广场\",\"o_qgm_name\":\"刘老师\",\"o_qgm_phone\":\"\"");
    }

    static void putOrder(UserBean user, String id, String orderType, String state, long startsIn, String extra) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        server("put", "orders", "{\"o_id\":\"" + id + "\",\"o_order_no\":\"GO" + id + "\",\"o_order_type\":\"" + orderType
                + "\",\"o_state\":\"" + state + "\",\"o_order_source\":\"2\",\"o_add_datetime\":\"" + now
                + "\",\"o_tourist_id\":\"" + user.tm_id + "\",\"o_tourist_nickname\":\"" + user.tm_nickname
                + "\",\"o_guide_id\":\"1\",\"o_guide_type\":\"3\",\"o_guide_name\":\"王导\",\"o_guide_phone\":\"13900000001\""
                + ",\"o_city_name\":\"西安市\",\"o_scenic_name\":\"大雁塔\",\"o_language_names\":\"普通话\",\"o_people_num\":\"1\""
                + ",\"o_service_remark\":\"\",\"o_order_start_datetime\":\"" + (now + startsIn) + "\",\"o_order_end_datetime\":\""
                + (now + startsIn + 36000) + "\",\"o_order_should_amount\":\"" + ("5".equals(orderType) ? "59.00" : "300.00")
                + "\",\"o_order_amount\":\"" + ("5".equals(orderType) ? "49.00" : "300.00") + "\""
                + ",\"o_refund_amount\":\"0.00\",\"o_order_is_complain\":\"0\",\"o_has_reward\":\"0\",\"o_reward_amount\":\"0\""
                + ",\"o_is_evaluate\":\"0\",\"is_phone\":\"1\",\"o_pay_no\":\"\"" + extra + "}");
    }

    /** Brings up a screen with the extras (key, value, ...), as its start() would. */
    static <T extends Activity> ActivityController<T> open(Class<T> type, String... extras) {
        Intent intent = new Intent(app(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        idle();
        return c;
    }

    /** Hands the result the finished activity set back to the one that started it, as the system does. */
    static void returnResult(Activity from, Activity to) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(to).getNextStartedActivityForResult();
        } while (request.requestCode < 0 || !from.getClass().getName().equals(request.intent.getComponent().getClassName()));
        shadowOf(to).callOnActivityResult(request.requestCode, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Coming back to a screen (it reloads on resume); waits until the reload has been answered. */
    static void comeBack(ActivityController<? extends Activity> screen) throws Exception {
        screen.pause().resume();
        waitUntil(() -> (screen.get() instanceof BaseActivity ? ((BaseActivity) screen.get()).progressDialog
                : ((BaseNoActivity) screen.get()).progressDialog) == null);
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
