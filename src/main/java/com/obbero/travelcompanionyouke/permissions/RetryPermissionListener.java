/*
 * Dialog button handler that asks the given PermissionsActivity to request its permissions again
 * through retryPermissions.
 */
package com.obbero.travelcompanionyouke.permissions;

import android.content.DialogInterface;

class RetryPermissionListener implements DialogInterface.OnClickListener {
    final PermissionsActivity activity;

    RetryPermissionListener(PermissionsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retryPermissions();
    }

}
