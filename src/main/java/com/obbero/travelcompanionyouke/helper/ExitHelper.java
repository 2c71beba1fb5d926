package com.obbero.travelcompanionyouke.helper;

import android.app.Activity;

/**
 * Sees the screen it was made for out on the back key. Made by HelperFactory.create.
 */
public class ExitHelper {
    private final Activity activity;

    public ExitHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called from onBackPressed. Finishes the screen when the default back handling has not
     * already done so; otherwise it does nothing.
     */
    public void onBack() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
