/*
 * Tests what the app does at start and on the home page against the server data. A stored token
 * signs the user in at the splash screen, and a refused token is cleared. The home page fills its
 * rows and banners and lets a praise toggle, and each row hides only its own all button. The
 * location fix is reported to the server. The update check opens MyUpdateDialog: its optional path
 * downloads through DownloadService, and its forced path downloads through MainActivity's
 * AppUpdater. newVersion puts the version record the check reads, and versionIn reads the
 * downloaded package to tell which version arrived.
 */
package com.obbero.travelcompanionyouke.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.common.util.concurrent.MoreExecutors;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.activity.dialog.MyUpdateDialog;
import com.obbero.travelcompanionyouke.activity.guide.GmActivity;
import com.obbero.travelcompanionyouke.activity.login.SplashActivity;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.scenic.ScenicDetailActivity;
import com.obbero.travelcompanionyouke.service.DownloadService;
import com.obbero.travelcompanionyouke.view.AppUpdater;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;

public class StartPathTest extends CoreAppTest {

    @Test
    public void storedTokenSignsInAtStartAndARefusedOneIsCleared() throws Exception {
        // login leaves a token the server knows, so the splash check keeps the user signed in and
        // shows the name in the header.
        login("13800000010", "老王");
        start(SplashActivity.class);
        MainActivity main = next(MainActivity.class);
        assertTrue(UserInfoBean.getInstance().isLogin());
        assertEquals("老王", text(main, R.id.head_name));

        // With a token the server does not know, the start check logs out: the token is emptied,
        // and the header falls back to the not-logged-in string.
        UserInfoBean.getInstance().setToken("no-longer-known");
        start(SplashActivity.class);
        main = next(MainActivity.class);
        assertFalse(UserInfoBean.getInstance().isLogin());
        assertEquals("", UserInfoBean.getInstance().getToken());
        assertEquals(main.getString(R.string.loginno), text(main, R.id.head_name));
    }

    @Test
    public void homePageShowsTheStandInsDataAndAPraiseToggles() throws Exception {
        login("13800000011", "小李");
        MainActivity main = homeScreen();
        RecyclerView scenics = main.findViewById(R.id.recyclerView_one);
        assertEquals("热门景点", text(main, R.id.home_onetv));
        assertEquals("精品讲解", text(main, R.id.home_fivetv));
        // Each of the remaining rows must get items from the server data.
        for (int row : new int[]{R.id.recyclerView_two, R.id.recyclerView_three, R.id.recyclerView_four, R.id.recyclerView_five}) {
            assertTrue(count(main, row) > 0);
        }
        click(main.findViewById(R.id.home_guidesv)); // an open entry card: its list
        nextIntent(GmActivity.class);
        click(main.findViewById(R.id.home_hotelsv)); // the closed entry card tells why
        assertEquals("住宿功能即将开放，敬请期待", lastToast());
        // The pager builds its pages during layout, which Robolectric does not run by itself, so
        // the banner views can only be found by tag after this call.
        layout(main);
        ViewPager banners = main.findViewById(R.id.viewPager);
        assertEquals(2, banners.getAdapter().getCount());
        click(banners.findViewWithTag("https://www.travel-service.example/img/banner1.png")); // type 1: its web page
        assertTrue(page(nextIntent(WebActivity.class).getStringExtra("url")).contains("<h1>春季踏青</h1>"));
        // The second page needs a fresh layout pass before its view exists to be clicked.
        banners.setCurrentItem(1);
        layout(main);
        click(banners.findViewWithTag("https://www.travel-service.example/img/banner2.png")); // type 2: a scenic spot
        nextIntent(ScenicDetailActivity.class);

        // The first scenic row's praise toggles. One click adds and selects it, and a second click
        // removes and unselects it, each waiting for the server's toast.
        View zan = scenics.getChildAt(0).findViewById(R.id.sc_zan);
        click(zan);
        waitUntil(() -> "点赞成功".equals(lastToast()));
        assertTrue(zan.isSelected());
        click(zan);
        waitUntil(() -> "已取消点赞".equals(lastToast()));
        assertFalse(zan.isSelected());
    }

    @Test
    public void eachRowHidesOnlyItsOwnAllButtonAndTheBannerStopsWithTheScreen() throws Exception {
        // With this row added last, row five keeps its all button while row four, tickets, hides
        // its own; this checks that hiding is per row.
        server("put", "rows", "{\"am_name\": \"特色住宿\", \"am_img_url\": \"in_list\", \"am_is_show\": \"1\"}"); // inns last
        UserInfoBean.getInstance().setFirst(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> count(main.get(), R.id.recyclerView_five) > 0);
        assertEquals(View.GONE, main.get().findViewById(R.id.four_all).getVisibility()); // tickets
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.five_all).getVisibility());

        main.pause().stop().destroy(); // Back out of the app; its process lives on
        Thread.sleep(3500); // past the banner's next tick
        // No assertion follows: the test fails only if running queued work, including a banner
        // tick due after the screen is destroyed, throws.
        idle();
    }

    @Test
    public void startReportsTheLocationFix() throws Exception {
        // The test provides the fix as latitude, longitude and city through this property and
        // clears it in finally, so later tests see no fix.
        System.setProperty("baidu.location", "34.261,108.942,西安市");
        try {
            UserBean user = login("13800000012", "小周");
            start(MainActivity.class);
            // The report reaches the server asynchronously, so the test waits on the longitude.
            // The same row's latitude is then checked, and both values must also be kept in
            // UserInfoBean.
            waitUntil(() -> "108.942".equals(serverRow("users", "tm_id", user.tm_id).get("longitude")));
            assertEquals("34.261", serverRow("users", "tm_id", user.tm_id).get("latitude"));
            assertEquals("34.261", UserInfoBean.getInstance().getLatitude());
            assertEquals("108.942", UserInfoBean.getInstance().getLongitude());
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    @Test
    public void optionalUpdateShowsItsLogAndDownloadsThroughTheService() throws Exception {
        // With is_must_upt "2", the update is optional: the dialog lists the log and hides the
        // forced-update button.
        newVersion("1.2.0", "2");
        UserInfoBean.getInstance().setFirst(false);
        start(MainActivity.class);
        MyUpdateDialog dialog = next(MyUpdateDialog.class);
        layout(dialog);
        RecyclerView log = dialog.findViewById(R.id.update_recyclerView);
        assertEquals("新增讲解门票", text(log.getChildAt(0), R.id.update_item_tv));
        assertEquals(View.GONE, dialog.findViewById(R.id.update_ok).getVisibility());

        // The system's part: it runs the service the dialog starts and binds.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Robolectric starts and binds no services by itself, so binding to DownloadService is
        // routed to this service's binder.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), DownloadService.class), service.onBind(null));
        dialog.findViewById(R.id.update_yes).performClick();
        // The intent the dialog started is handed to onStartCommand by hand, which begins the
        // download.
        service.onStartCommand(shadowOf(app()).getNextStartedService(), 0, 1);
        // The package is written under /sdcard. finally removes the file and its folder, and
        // removes /sdcard too if the test created it.
        boolean hadSdcard = new File("/sdcard").exists();
        File apk = new File("/sdcard/updateapk/ybanerok.apk");
        try {
            // When the download ends, the service launches a view intent for the package;
            // versionIn then confirms the file holds 1.2.0.
            Intent install = nextIntent();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("1.2.0", versionIn(apk));
        } finally {
            apk.delete();
            apk.getParentFile().delete();
            if (!hadSdcard) {
                new File("/sdcard").delete();
            }
        }
    }

    @Test
    public void aFailedUpdateDownloadTakesItsNotificationAway() throws Exception {
        // The package URL points at a host that cannot be reached, so the download fails.
        server("put", "version", "{\"av_id\":\"1\",\"av_version_name\":\"1.2.0\",\"is_must_upt\":\"2\","
                + "\"av_apk_url\":\"https://www.unreachable.example/tourist-1.2.0.apk\",\"av_upt_log\":[\"修复已知问题\"]}");
        UserInfoBean.getInstance().setFirst(false);
        start(MainActivity.class);
        MyUpdateDialog dialog = next(MyUpdateDialog.class);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), DownloadService.class), service.onBind(null));
        dialog.findViewById(R.id.update_yes).performClick();
        service.onStartCommand(shadowOf(app()).getNextStartedService(), 0, 1);
        idle(); // bound: the progress notification is up and the download starts
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // After the failure, the progress notification must be cancelled, leaving no notification
        // behind.
        waitUntil(() -> shadowOf(notifications).size() == 0);
    }

    @Test
    public void forcedUpdateDownloadsThroughTheUpdater() throws Exception {
        newVersion("1.3.0", "1");
        UserInfoBean.getInstance().setFirst(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MyUpdateDialog dialog = next(MyUpdateDialog.class);
        // With is_must_upt "1", the update is forced: there is no cancel button, and OK finishes
        // the dialog with RESULT_OK.
        assertEquals(View.GONE, dialog.findViewById(R.id.update_no).getVisibility());
        click(dialog.findViewById(R.id.update_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
        // The server answers first: the download runs as soon as it is queued.
        Field updater = MainActivity.class.getDeclaredField("updateDialog"), executor = AppUpdater.class.getDeclaredField("executor");
        updater.setAccessible(true);
        executor.setAccessible(true);
        // A direct executor runs the updater's download on the calling thread, so it has finished
        // by the time receiveResult returns.
        executor.set(updater.get(main.get()), MoreExecutors.newDirectExecutorService());
        // Delivering the dialog's RESULT_OK to MainActivity is what starts the forced download.
        shadowOf(main.get()).receiveResult(dialog.getIntent(), Activity.RESULT_OK, null);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing()); // shown, then closed when the download ended
        // The test looks where the forced download writes: external storage when it is mounted and
        // present, otherwise the app's files directory.
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().exists() ? Environment.getExternalStorageDirectory() : app().getFilesDir();
        assertEquals("1.3.0", versionIn(new File(dir, "ybaneryk.apk")));
    }

    private static void newVersion(String name, String mustUpdate) throws Exception {
        // The package URL embeds the version name, which is what lets versionIn tell which version
        // was fetched.
        server("put", "version", "{\"av_id\":\"1\",\"av_version_name\":\"" + name + "\",\"is_must_upt\":\"" + mustUpdate
                + "\",\"av_apk_url\":\"https://www.travel-service.example/download/tourist-" + name + ".apk\","
                + "\"av_upt_log\":[\"新增讲解门票\",\"修复已知问题\"]}");
    }

    /** The version the downloaded package names (the stand-in serves a zip holding version.txt). */
    private static String versionIn(File apk) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            // Only the first zip entry is read, byte by byte until -1, and it is decoded as UTF-8.
            zip.getNextEntry();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            for (int b; (b = zip.read()) >= 0; ) {
                text.write(b);
            }
            return new String(text.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
