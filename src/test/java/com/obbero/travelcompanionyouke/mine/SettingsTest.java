/*
 * Robolectric tests of the settings screen (MineActivity) and of the feedback and about screens it
 * opens, each driven by clicks through the AppTest helpers. The first test carries one
 * MainActivity/MineActivity pair through cache clearing, a notification-permission change, logout
 * and back navigation, so its steps must stay in order. Results are read from three places: view
 * text, the last toast, and rows the server helper holds. Asynchronous work is awaited with
 * waitUntil or by advancing the main looper before anything is asserted.
 */
package com.obbero.travelcompanionyouke.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.activity.login.LoginWxActivity;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.mine.about.AboutActivity;
import com.obbero.travelcompanionyouke.mine.about.AboutWxActivity;
import com.obbero.travelcompanionyouke.mine.about.FeedBackActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class SettingsTest extends AppTest {

    /** Back on a screen: the system pauses and resumes it. */
    static void resume(Activity a) {
        // Pause then resume, so anything the screen reloads in onResume runs again; idle() then
        // drains the main looper so that reload has finished before the caller asserts.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        idle();
    }

    @Test
    public void settingsShowNotificationsClearCacheAndLogOut() throws Exception {
        login("13800000001", "小游");
        MainActivity main = start(MainActivity.class);
        // The file is written before settings opens, so the size shown on open includes it: 10 *
        // 1024 = 10240 bytes, and 10240 / 1024 gives "10.00KB".
        File junk = new File(main.getCacheDir(), "junk.tmp");
        Files.write(junk.toPath(), new byte[10 * 1024]);
        click(main.findViewById(R.id.setting));
        MineActivity mine = next(MineActivity.class);
        assertEquals("通知已开启", text(mine, R.id.mine_msgTv));
        assertEquals("10.00KB", text(mine, R.id.clean_content));
        assertEquals("退出登录", text(mine, R.id.mine_loginTv));

        click(mine.findViewById(R.id.mine_cacheRl));
        // Clearing finishes on a delayed main-looper task, so the paused looper clock is moved on
        // two seconds; only then is the file gone and "0K" shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(junk.exists());
        assertEquals("0K", text(mine, R.id.clean_content));
        assertEquals("清除成功", lastToast());

        // The shadow only flips what the system reports; the screen shows the change only after
        // the resume below.
        shadowOf(mine.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        resume(mine);
        assertEquals("通知已关闭", text(mine, R.id.mine_msgTv));
        // With notifications off, tapping the row sends the system notification-settings intent.
        click(mine.findViewById(R.id.mine_msgto));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextIntent().getAction());

        // The same row toggles: while logged in the tap logs out and relabels it "登录", and the
        // second tap below, now logged out, opens LoginWxActivity instead.
        click(mine.findViewById(R.id.mine_login));
        assertFalse(UserInfoBean.getInstance().isLogin());
        assertEquals("登录", text(mine, R.id.mine_loginTv));
        click(mine.findViewById(R.id.mine_login));
        nextIntent(LoginWxActivity.class);
        // Back finishes settings; the main screen shows "未登录" only after its own resume, which
        // re-reads the login state.
        click(mine.findViewById(R.id.back_left));
        assertTrue(mine.isFinishing());
        resume(main);
        assertEquals("未登录", text(main, R.id.head_name));
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        MineActivity mine = start(MineActivity.class);
        click(mine.findViewById(R.id.mine_yjRl));
        FeedBackActivity feedback = next(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.feed_et)).setText("13800000002");
        ((EditText) feedback.findViewById(R.id.feed_content)).setText("景区里有在线导览就好了");
        click(feedback.findViewById(R.id.feed_send));
        // Sending goes through the network, so the test polls until the screen closes itself.
        waitUntil(feedback::isFinishing);
        assertEquals("意见反馈成功", lastToast());
        // The server stores the contact in sf_relation_mode and the text in sf_des, so the row is
        // looked up by the phone typed above.
        assertEquals("景区里有在线导览就好了", serverRow("feedbacks", "sf_relation_mode", "13800000002").get("sf_des"));
    }

    @Test
    public void feedbackWithShortTextOrNoContactIsRefused() throws Exception {
        FeedBackActivity feedback = start(FeedBackActivity.class);
        EditText contact = feedback.findViewById(R.id.feed_et);
        EditText content = feedback.findViewById(R.id.feed_content);
        contact.setText("13800000002");
        // "太短了" is three characters, under the eight-character minimum the toast names, so the
        // contact is never checked.
        content.setText("太短了");
        click(feedback.findViewById(R.id.feed_send));
        assertEquals("请输入8-150字反馈内容", lastToast());
        content.setText("景区里有在线导览就好了");
        // feed_iv empties the contact field, which makes the next send fail on the contact rule
        // instead.
        click(feedback.findViewById(R.id.feed_iv));
        assertEquals("", contact.getText().toString());
        click(feedback.findViewById(R.id.feed_send));
        assertEquals("请输入您的联系方式", lastToast());
        // Neither refusal closes the screen.
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndOpensItsPages() throws Exception {
        MineActivity mine = start(MineActivity.class);
        click(mine.findViewById(R.id.mine_gyRl));
        AboutActivity about = next(AboutActivity.class);
        assertEquals("1.1.1", text(about, R.id.about_versionname));
        click(about.findViewById(R.id.about_xy));
        Intent terms = nextIntent(WebActivity.class);
        assertEquals("服务条款", terms.getStringExtra("data"));
        assertEquals("https://www.travel-guide.example/app/Tourist/Tourist/get_html?type=1", terms.getStringExtra("url"));
        // page() fetches the URL that was handed over, so this checks that the server actually
        // serves the terms at it.
        assertTrue(page(terms.getStringExtra("url")).contains("<h1>服务条款</h1>"));
        click(about.findViewById(R.id.about_wx));
        AboutWxActivity wx = next(AboutWxActivity.class);
        click(wx.findViewById(R.id.cancel_iv));
        assertTrue(wx.isFinishing());
        click(about.findViewById(R.id.ll_title_left));
        assertTrue(about.isFinishing());
    }
}
