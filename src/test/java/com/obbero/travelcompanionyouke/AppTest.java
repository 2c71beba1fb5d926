package com.obbero.travelcompanionyouke;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
        BaseActivity.appContext = RuntimeEnvironment.getApplication();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE");
    }

    /** Calls a static method of the backend stand-in, loaded once for the whole JVM. */
    protected static Object server(String method, String... args) throws Exception {
        Class<?> c = Class.forName("stubserver.BackendServer", true, ClassLoader.getSystemClassLoader());
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        return c.getMethod(method, types).invoke(null, (Object[]) args);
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

    /** Waits for the next activity the app starts and brings it up as the system would. */
    protected static <T extends Activity> T next(Class<T> type) throws Exception {
        final Intent[] intent = new Intent[1];
        waitUntil(() -> {
            intent[0] = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return intent[0] != null;
        });
        if (!type.getName().equals(intent[0].getComponent().getClassName())) {
            fail("started " + intent[0].getComponent().getClassName() + ", expected " + type.getName());
        }
        T activity = Robolectric.buildActivity(type, intent[0]).setup().get();
        idle();
        return activity;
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
}
