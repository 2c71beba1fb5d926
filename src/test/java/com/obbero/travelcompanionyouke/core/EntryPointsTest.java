/*
 * Covers two ways into the app from outside. MainActivity can be started with push-notification
 * extras, and PermissionsActivity can be started with an array of permissions to request.
 * openFromPush sets up MainActivity with data and type extras, and the test then reads which
 * screen it asked to start: the login screen for a guest, an order or ticket detail once signed
 * in. permissionsScreen starts the permissions screen, and answer taps a button on the latest
 * AlertDialog to choose between asking again and exiting.
 */
package com.obbero.travelcompanionyouke.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.activity.login.LoginWxActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.order.MyOrderDetailActivity;
import com.obbero.travelcompanionyouke.order.ticket.TicketOrDetailActivity;
import com.obbero.travelcompanionyouke.permissions.PermissionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class EntryPointsTest extends CoreAppTest {

    @Test
    public void pushExtrasOpenTheOrderOrTheLoginScreen() throws Exception {
        UserInfoBean.getInstance().setFirst(false);
        // Before anyone has signed in, this push opens the WeChat login screen instead of a detail
        // screen.
        openFromPush("3", "88");
        nextIntent(LoginWxActivity.class);
        login("13800000020", "小张");
        // Worked through: data "1" opens the order detail and hands type "77" on as that screen's
        // data extra, while data "3" below opens the ticket detail with "88".
        openFromPush("1", "77"); // crossed: data picks the screen, type is the order
        Intent order = nextIntent(MyOrderDetailActivity.class);
        assertEquals("77", order.getStringExtra("data"));
        openFromPush("3", "88");
        Intent ticket = nextIntent(TicketOrDetailActivity.class);
        assertEquals("88", ticket.getStringExtra("data"));
    }

    @Test
    public void permissionsScreenAsksAgainThenEndsWithItsResult() throws Exception {
        String[] camera = {"android.permission.CAMERA"};
        // With the camera permission denied up front, the screen requests it during setup, and the
        // shadow records that request.
        shadowOf(app()).denyPermissions(camera);
        PermissionsActivity screen = permissionsScreen(camera);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(camera, asked.requestedPermissions);
        screen.onRequestPermissionsResult(0, camera, new int[]{PackageManager.PERMISSION_DENIED});
        answer(DialogInterface.BUTTON_POSITIVE); // 重新授权
        // A different request object proves the positive button asked the system again rather than
        // closing the screen.
        assertNotSame(asked, shadowOf(screen).getLastRequestedPermission());
        screen.onRequestPermissionsResult(0, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_GRANTED, shadowOf(screen).getResultCode());

        // A second screen gets the denial again, and its negative button finishes it with
        // PERMISSIONS_DENIED instead of the granted result.
        screen = permissionsScreen(camera);
        screen.onRequestPermissionsResult(0, camera, new int[]{PackageManager.PERMISSION_DENIED});
        answer(DialogInterface.BUTTON_NEGATIVE); // 退出
        assertTrue(screen.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_DENIED, shadowOf(screen).getResultCode());
    }

    /** MainActivity as the push notification starts it. */
    private static void openFromPush(String data, String type) {
        Intent intent = new Intent(app(), MainActivity.class).putExtra("data", data).putExtra("type", type);
        // setup runs the whole create-to-resume sequence, so the extras are handled as on a real
        // launch; idle then runs the work this posts.
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
    }

    private static PermissionsActivity permissionsScreen(String[] permissions) {
        Intent intent = new Intent(app(), PermissionsActivity.class).putExtra("permissions", permissions);
        return Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
    }

    private static void answer(int button) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }
}
