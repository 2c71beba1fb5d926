package com.obbero.travelcompanionyouke.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.obbero.travelcompanionyouke.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/** Helpers of the core tests: started intents, controllers, a look into the stand-in's store. */
abstract class CoreAppTest extends AppTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits for the next activity the app starts and answers its intent, without bringing it up. */
    static Intent startedIntent() throws Exception {
        final Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return intent[0];
    }

    static void assertStarted(Class<? extends Activity> type) throws Exception {
        assertEquals(type.getName(), startedIntent().getComponent().getClassName());
    }

    /** Like next(), but hands back the controller, so the test can pause and resume the screen. */
    static <T extends Activity> ActivityController<T> nextController(Class<T> type) throws Exception {
        Intent intent = startedIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** A finger pressed on the view and lifted, as the side menu's touch listeners read it. */
    static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Lays the screen out at phone size (Robolectric draws no frames by itself). */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The row of the stand-in's table as the server holds it (e.g. the SMS it sent), or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> serverRow(String table, String key, String value) throws Exception {
        Class<?> server = Class.forName("stubserver.BackendServer", true, ClassLoader.getSystemClassLoader());
        Object running = server.getMethod("start").invoke(null);
        Field storeField = server.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(running);
        Method row = store.getClass().getDeclaredMethod("row", String.class, String.class, Object.class);
        row.setAccessible(true);
        synchronized (running) {
            return (Map<String, Object>) row.invoke(store, table, key, value);
        }
    }
}
