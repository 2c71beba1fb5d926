/*
 * Dialog button handler that sets PERMISSIONS_DENIED as the result of the given
 * PermissionsActivity and then finishes it, which ends the permission screen.
 */
package com.obbero.travelcompanionyouke.permissions;

import android.content.DialogInterface;

class CancelPermissionListener implements DialogInterface.OnClickListener {
    final PermissionsActivity activity;

    CancelPermissionListener(PermissionsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(PermissionsActivity.PERMISSIONS_DENIED);
        activity.finish();
    }

}
