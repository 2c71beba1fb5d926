package com.obbero.travelcompanionyouke;

import com.facebook.soloader.SoLoader;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.util.CacheStore;

import java.lang.reflect.Field;

/**
 * Robolectric picks this up in place of MyApplication. Fresco needs SoLoader in test mode first,
 * and the singletons made for an earlier test's application are dropped, so each test starts
 * with this application's (empty) preferences: the user and the traveller marks (CacheStore).
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        drop(UserInfoBean.class, "userinfoBean");
        drop(CacheStore.class, "cacheStore");
        super.onCreate();
    }

    private static void drop(Class<?> singleton, String field) {
        try {
            Field f = singleton.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
