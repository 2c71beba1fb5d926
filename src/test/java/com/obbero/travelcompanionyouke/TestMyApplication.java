package com.obbero.travelcompanionyouke;

import com.facebook.soloader.SoLoader;

/** Robolectric picks this up in place of MyApplication: Fresco needs SoLoader in test mode first. */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
