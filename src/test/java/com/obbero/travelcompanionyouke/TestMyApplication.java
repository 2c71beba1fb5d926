package com.obbero.travelcompanionyouke;

import com.facebook.soloader.SoLoader;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

import java.lang.reflect.Field;

/**
 * Robolectric picks this up in place of MyApplication. Fresco needs SoLoader in test mode first,
 * and the user singleton made for an earlier test's application is dropped, so each test starts
 * with this application's (empty) preferences.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            Field f = UserInfoBean.class.getDeclaredField("userinfoBean");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
