/*
 * Checks at runtime whether any of a set of Android permissions is not granted to the app, using
 * ContextCompat against the application context.
 */
package com.obbero.travelcompanionyouke.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionChecker {

    private final Context context;

    public PermissionChecker(Context context) {
        // Keeping the application context means the checker does not hold on to an Activity passed
        // in.
        this.context = context.getApplicationContext();
    }

    public boolean hasAnyDenied(String... permissions) {
        // The loop stops at the first denied permission, and an empty argument list returns false.
        boolean anyDenied = false;
        for (String permission : permissions) {
            if (isDenied(permission)) {
                anyDenied = true;
                break;
            }
        }
        return anyDenied;
    }

    private boolean isDenied(String permission) {
        return ContextCompat.checkSelfPermission(
                context,
                permission) == PackageManager.PERMISSION_DENIED;
    }

}
