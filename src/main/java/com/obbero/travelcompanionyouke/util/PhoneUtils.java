package com.obbero.travelcompanionyouke.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone helpers. callPhone dials at once (the CALL_PHONE permission asked for at the splash
 * screen); showPhone puts the number in the dialer for the user to call.
 */
public class PhoneUtils {

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
