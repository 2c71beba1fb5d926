package com.obbero.travelcompanionyouke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Base of the app's tests: the backend stand-in runs (one per JVM, its data reset before each
 * test), the permissions the splash screen asks for are granted as a user would, and helpers wait
 * for the okhttp thread's answers to reach the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void backendAndPermissions() throws Exception {
        server("reset");
        // What the splash screen leaves behind in the running app: the last created screen's
        // context (an earlier test's screen would belong to another application).
        BaseActivity.appContext = app();
        shadowOf(app()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE");
    }

    /**
     * Answers still on their way belong to this test: they land here, not while the next test's
     * application is being set up (where a screen's callback finds no running application).
     */
    @After
    public void answersLand() throws Exception {
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        idle();
    }

    /** Calls a static method of the backend stand-in, loaded once for the whole JVM. */
    protected static Object server(String method, String... args) throws Exception {
        Class<?> c = Class.forName("stubserver.BackendServer", true, ClassLoader.getSystemClassLoader());
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        return c.getMethod(method, types).invoke(null, (Object[]) args);
    }

    /** The row of the stand-in's table as the server holds it (a tourist, the SMS it sent), or null. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> serverRow(String table, String key, String value) throws Exception {
        Class<?> server = Class.forName("stubserver.BackendServer", true, ClassLoader.getSystemClassLoader());
        Object running = server.getMethod("start").invoke(null);
        Field store = server.getDeclaredField("store");
        store.setAccessible(true);
        Method row = store.getType().getDeclaredMethod("row", String.class, Object[].class);
        row.setAccessible(true);
        synchronized (running) {
            return (Map<String, Object>) row.invoke(store.get(running), table, new Object[]{key, value});
        }
    }

    /** Signs a tourist up at the stand-in and stores the login as the app does after sign-in. */
    protected static UserBean login(String phone, String nickname) throws Exception {
        UserBean user = new Gson().fromJson((String) server("addUser", phone, nickname), UserBean.class);
        UserInfoBean.getInstance().setFirst(false);
        UserInfoBean.getInstance().setAccess(user);
        return user;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers arrive from the okhttp thread). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The page at the address as a browser loads it (Robolectric's web view loads nothing). */
    protected static String page(String url) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits for the next activity the app starts and answers its intent, without bringing it up. */
    protected static Intent nextIntent() throws Exception {
        final Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Like nextIntent(), checked to start that activity. */
    protected static Intent nextIntent(Class<? extends Activity> type) throws Exception {
        Intent intent = nextIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the next activity the app starts and brings it up as the system would. */
    protected static <T extends Activity> T next(Class<T> type) throws Exception {
        return nextController(type).get();
    }

    /** Like next(), but hands back the controller (to pause and resume the screen or give it a new intent). */
    protected static <T extends Activity> ActivityController<T> nextController(Class<T> type) throws Exception {
        Intent intent = nextIntent();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + type.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    protected static void click(View v) {
        assertNotNull(v);
        v.performClick();
        idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The main screen of a returning user, once the stand-in's one answer has filled its home rows. */
    protected static MainActivity homeScreen() throws Exception {
        UserInfoBean.getInstance().setFirst(false);
        MainActivity main = start(MainActivity.class);
        View firstRow = main.findViewById(R.id.recyclerView_one);
        waitUntil(() -> count(firstRow) > 0);
        return main;
    }

    /** The view's text, "" while the view is not there yet (parts that come with the first answer). */
    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The text, "" while the view is not there (yet): a header or row still loading. */
    protected static String text(View parent, int id) {
        TextView v = parent.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** The items of a list (a RecyclerView), 0 while it has no adapter. */
    protected static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    protected static int count(Activity a, int listId) {
        return count(a.findViewById(listId));
    }

    /** The row at the position of a list, scrolled into view and laid out (new data may need a second pass). */
    protected static View row(RecyclerView rows, int position) {
        for (int i = 0; i < 2; i++) {
            rows.scrollToPosition(position);
            idle();
            if (rows.findViewHolderForAdapterPosition(position) != null) {
                break;
            }
        }
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Like row(), but laid out by hand at phone size without running the looper: no answer comes
     * in meanwhile, and a list the screen leaves no room for gets its rows too.
     */
    protected static View laidOutRow(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
