package com.obbero.travelcompanionyouke.util;

import android.app.Activity;

import com.obbero.travelcompanionyouke.helper.ExitHelper;

/**
 * Makes the helpers a screen keeps for its lifetime.
 */
public class HelperFactory {

    /**
     * The helper is bound to activity, so it should be made once the activity is created.
     */
    public static ExitHelper create(Activity activity) {
        return new ExitHelper(activity);
    }
}
