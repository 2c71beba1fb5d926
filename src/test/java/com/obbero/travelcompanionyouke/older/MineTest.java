/*
 * Drives the older screens of the mine area end to end under Robolectric: the two mine tabs, the
 * collect list, settings with cache clearing, update download, hotline and logout, about and
 * feedback, nickname editing, the pay page and the chat's service message row. Each test first
 * seeds state: it logs in, sets fields on the shared UserInfoBean singleton, or puts rows on the
 * server through helpers of AppTest. Then it opens the screen, clicks through it and checks the
 * views, the started intents, the toasts and the server rows the screen wrote. The helpers at the
 * bottom host fragments, open activities and upload an avatar so the tab can load a real picture.
 */
package com.obbero.travelcompanionyouke.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.widget.ChatRowService;
import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.activity.webview.WebActivity;
import com.obbero.travelcompanionyouke.findguide.GuideDetail2Activity;
import com.obbero.travelcompanionyouke.findguide.ServicerDeailActivity;
import com.obbero.travelcompanionyouke.login.LoginActivity;
import com.obbero.travelcompanionyouke.message.LocationSourceActivity;
import com.obbero.travelcompanionyouke.mine.AboutUsActivity;
import com.obbero.travelcompanionyouke.mine.EditContentActivity;
import com.obbero.travelcompanionyouke.mine.MineFragment;
import com.obbero.travelcompanionyouke.mine.MineFragment2;
import com.obbero.travelcompanionyouke.mine.MyCollectListActivity;
import com.obbero.travelcompanionyouke.mine.PayActivity;
import com.obbero.travelcompanionyouke.mine.ReplyContentActivity;
import com.obbero.travelcompanionyouke.mine.SettingActivity;
import com.obbero.travelcompanionyouke.mine.persion.PersonInfoActivity;
import com.obbero.travelcompanionyouke.mine.requiredorder.MyDemandActivity;
import com.obbero.travelcompanionyouke.mine.serviceorder.MyServiceActivity;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.ZipFile;

/** The older generation's mine tab, settings, about, feedback, edit text, pay page and the chat's service row. */
public class MineTest extends AppTest {

    @Test
    public void mineTabShowsTheTouristAndItsRowsOpenTheirScreens() throws Exception {
        // login returns the user bean whose tm_id the later server lookups and the avatar upload
        // key on.
        UserBean user = login("13900000011", "老王"); // a man ("1")
        UserInfoBean.getInstance().setCityName("西安市"); // what the last location fix leaves
        // The avatar must be uploaded before the fragment is hosted, because the tab reads the
        // head picture address from the singleton when it builds its view.
        UserInfoBean.getInstance().setTm_pic_head_url(avatar(user));
        View tab = host(new MineFragment()).getView();
        assertEquals("老王", text(tab, R.id.tv_name));
        assertEquals("西安市", text(tab, R.id.tv_city));
        assertTrue(tab.findViewById(R.id.iv_sex).isSelected());
        ImageView head = tab.findViewById(R.id.iv_headerpic);
        waitUntil(() -> !(head.getDrawable() instanceof BitmapDrawable)); // the picture, no more the placeholder

        // Each click is followed by nextIntent, which takes the started intent off the queue, so
        // every row is checked against its own screen and not against an earlier one still
        // waiting.
        click(tab.findViewById(R.id.rl_mine));
        nextIntent(PersonInfoActivity.class);
        click(tab.findViewById(R.id.tv_collet));
        nextIntent(MyCollectListActivity.class);
        click(tab.findViewById(R.id.tv_demand));
        nextIntent(MyDemandActivity.class);
        click(tab.findViewById(R.id.tv_service));
        nextIntent(MyServiceActivity.class);
        click(tab.findViewById(R.id.tv_wzgx));
        nextIntent(LocationSourceActivity.class);
        click(tab.findViewById(R.id.ll_title_right));
        nextIntent(SettingActivity.class);
    }

    @Test
    public void secondMineTabShowsAWomanAndHasNoLocationRow() throws Exception {
        login("13900000012", "小芳");
        // Setting sex to "2" after login overrides what login stored, so the unselected name below
        // reflects the woman's state.
        UserInfoBean.getInstance().setTm_sex("2");
        View tab = host(new MineFragment2()).getView();
        assertEquals("小芳", text(tab, R.id.tv_name1));
        assertFalse(tab.findViewById(R.id.tv_name1).isSelected());

        click(tab.findViewById(R.id.iv_headerpic1));
        nextIntent(PersonInfoActivity.class);
        click(tab.findViewById(R.id.tv_collet));
        nextIntent(MyCollectListActivity.class);
        click(tab.findViewById(R.id.tv_demand));
        nextIntent(MyDemandActivity.class);
        click(tab.findViewById(R.id.tv_service));
        nextIntent(MyServiceActivity.class);
        click(tab.findViewById(R.id.tv_wzgx));
        // This row starts nothing on the second tab; a null next activity proves no intent was
        // queued by the click.
        assertNull(shadowOf(app()).getNextStartedActivity());
        click(tab.findViewById(R.id.tv_settings));
        nextIntent(SettingActivity.class);
    }

    @Test
    public void collectListShowsTheCollectedGuidesRemovesOneAndOpensADetail() throws Exception {
        UserBean me = login("13900000016", "老周");
        collect(me, "1", "1699963200"); // 2023-11-14, noon UTC
        collect(me, "3", "1700049600"); // a day later
        MyCollectListActivity list = open(MyCollectListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Rows load asynchronously from the server, so the test polls until both collects are
        // bound before reading them.
        waitUntil(() -> count(rows) == 2);
        // Collects are ordered by time descending, so the one with the larger timestamp (belong_id
        // 3) sits at position 0.
        View zhao = row(rows, 0); // the latest collect first
        assertEquals("赵导", text(zhao, R.id.tv_name));
        assertEquals("10年", text(zhao, R.id.tv_year));
        assertEquals("4.9分", text(zhao, R.id.tv_score));
        assertEquals("2023年11月15日", text(zhao, R.id.tv_time));
        assertTrue(zhao.findViewById(R.id.tv_name).isSelected()); // a man

        click(zhao.findViewById(R.id.tv_delete));
        // Cancelling the confirm dialog must leave the list untouched; the count is read at once
        // because nothing is sent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        assertEquals(2, count(rows));
        click(zhao.findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        waitUntil(() -> count(rows) == 1);
        // After confirming, the server row for belong_id 3 is gone, proving the delete reached the
        // server and not just the adapter.
        assertNull(serverRow("collects", "belong_id", "3"));
        View wang = row(rows, 0);
        assertEquals("王导", text(wang, R.id.tv_name));
        click(wang);
        // The remaining row is the guide with id 1, and its click passes that id as the "data"
        // extra of the detail screen.
        assertEquals("1", nextIntent(GuideDetail2Activity.class).getStringExtra("data"));
    }

    @Test
    public void settingsClearTheCacheCallTheHotlineAndLogOutOfChatAndAccount() throws Exception {
        UserBean user = login("13900000013", "老张");
        // The chat login uses a prefix plus the tourist's tm_id so that the logout below has a
        // current chat user to clear; the Signed callback ignores every outcome.
        EMClient.getInstance().login("hxyoubtm" + user.tm_id, "123456", new Signed());
        // Constants.Preferences.enabled is a static flag shared by all tests; false means the
        // version row reports the app as up to date.
        Constants.Preferences.enabled = false; // the start found no newer version
        File junk = new File(app().getCacheDir(), "junk.tmp");
        // Writing 10 * 1024 = 10240 bytes into the cache directory makes the size row show exactly
        // 10.00KB.
        Files.write(junk.toPath(), new byte[10 * 1024]);
        SettingActivity settings = open(SettingActivity.class);
        assertEquals("10.00KB", text(settings, R.id.tv_cache));
        assertEquals("已是最新版本", text(settings, R.id.tv_version));

        click(settings.findViewById(R.id.rl_cache));
        // The clearing posts its work on the main looper with a delay, so the clock is advanced
        // two seconds before the file and label are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(junk.exists());
        assertEquals("0K", text(settings, R.id.tv_cache));
        assertEquals("清除成功", lastToast());
        click(settings.findViewById(R.id.rl_version));
        assertEquals("已经是最新版本", lastToast());

        click(settings.findViewById(R.id.tv_callphone));
        // The call needs the dialog's confirm; the resulting intent is ACTION_CALL with a tel URI.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:4000000000"), call.getData());

        click(settings.findViewById(R.id.btn_exit));
        // Exiting starts the login screen, finishes settings and clears both the chat user and the
        // account's login flag.
        next(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertFalse(UserInfoBean.getInstance().isLogin());
    }

    @Test
    public void aNewerVersionFoundAtTheStartIsDownloadedFromSettings() throws Exception {
        // The server's version record carries the new version name and the apk address the
        // download will fetch.
        server("put", "version", "{\"av_id\":\"1\",\"av_version_name\":\"1.2.0\",\"is_must_upt\":\"2\","
                + "\"av_apk_url\":\"https://www.travel-service.example/download/tourist-1.2.0.apk\",\"av_upt_log\":[]}");
        UserInfoBean.getInstance().setFirst(false);
        // The apk is looked for in external storage when it is mounted and present, otherwise in
        // the app's files directory.
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().exists() ? Environment.getExternalStorageDirectory() : app().getFilesDir();
        File apk = new File(dir, "ybaneryk.apk");
        // Deleting the file first means only this run's download can satisfy the zip check.
        apk.delete();
        Constants.Preferences.enabled = false;
        try {
            start(MainActivity.class);
            // Starting the main activity runs the version check, which sets the shared flag when a
            // newer version is found.
            waitUntil(() -> Constants.Preferences.enabled);
            SettingActivity settings = open(SettingActivity.class);
            assertEquals("有新版本可更新", text(settings, R.id.tv_version));
            click(settings.findViewById(R.id.rl_version));
            ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
            // The progress dialog closes when the download ends, so its closing is the signal that
            // the file is complete.
            waitUntil(() -> !progress.isShowing()); // shown, then closed when the download ended
            try (ZipFile zip = new ZipFile(apk)) { // the stand-in's package names its version
                // The first token of version.txt inside the downloaded archive must equal the
                // version name put on the server, 1.2.0.
                assertEquals("1.2.0", new Scanner(zip.getInputStream(zip.getEntry("version.txt")), "UTF-8").next());
            }
        } finally {
            // The flag and the file are reset even on failure, so later tests start with no
            // pending update and no leftover apk.
            Constants.Preferences.enabled = false;
            apk.delete();
        }
    }

    @Test
    public void aboutUsOpensTheAgreementAndPrivacyPagesAndFeedbackIsStored() throws Exception {
        UserBean user = login("13900000014", "老刘");
        SettingActivity settings = open(SettingActivity.class);
        click(settings.findViewById(R.id.tv_about));
        AboutUsActivity about = next(AboutUsActivity.class);
        assertEquals("游伴儿 V1.1.1", text(about, R.id.tv_version));
        click(about.findViewById(R.id.tv_one));
        Intent agreement = nextIntent(WebActivity.class);
        assertEquals("服务协议", agreement.getStringExtra("data"));
        // page fetches the address from the intent and the test only checks that the fetched HTML
        // contains the expected heading.
        assertTrue(page(agreement.getStringExtra("url")).contains("<h1>服务条款</h1>"));
        click(about.findViewById(R.id.tv_two));
        Intent privacy = nextIntent(WebActivity.class);
        assertEquals("隐私政策", privacy.getStringExtra("data"));
        assertTrue(page(privacy.getStringExtra("url")).contains("<h1>隐私政策</h1>"));

        click(settings.findViewById(R.id.tv_feedback));
        ReplyContentActivity reply = next(ReplyContentActivity.class);
        click(reply.findViewById(R.id.ll_title_right));
        // Sending an empty feedback is refused with a toast and the screen stays open.
        assertEquals("请输入反馈内容", lastToast());
        ((EditText) reply.findViewById(R.id.et_content)).setText("希望多些讲解员");
        // The counter shows characters left out of 150: the seven characters typed leave 143.
        assertEquals("143/150", text(reply, R.id.tv_textnum));
        click(reply.findViewById(R.id.ll_title_right));
        waitUntil(reply::isFinishing);
        assertEquals("反馈成功", lastToast());
        // The stored feedback is found by the member id and must carry the text and the login
        // phone as contact.
        Map<String, Object> feedback = serverRow("feedbacks", "sf_member_id", user.tm_id);
        assertEquals("希望多些讲解员", feedback.get("sf_des"));
        assertEquals("13900000014", feedback.get("sf_relation_mode"));
    }

    @Test
    public void editContentSavesTheNicknameThroughTheOldUpdate() throws Exception {
        UserBean user = login("13900000015", "老陈");
        // Extra "data" 0 selects the nickname field, and "datatwo" prefills it with the current
        // name.
        EditContentActivity edit = open(EditContentActivity.class, new Intent(app(), EditContentActivity.class).putExtra("data", 0).putExtra("datatwo", "老陈"));
        assertEquals("昵称", text(edit.findViewById(R.id.view2), R.id.tv_title));
        EditText name = edit.findViewById(R.id.et_content);
        name.setText("");
        click(edit.findViewById(R.id.ll_title_right));
        // An empty nickname is refused with the same toast text the feedback screen uses.
        assertEquals("请输入反馈内容", lastToast());
        name.setText("小陈");
        click(edit.findViewById(R.id.ll_title_right));
        waitUntil(edit::isFinishing);
        assertEquals("小陈", UserInfoBean.getInstance().getTm_nickname());
        // The new name must land both in the local singleton and in the server's users row.
        assertEquals("小陈", serverRow("users", "tm_id", user.tm_id).get("tm_nickname"));
    }

    @Test
    public void payPageOpensWithItsTitle() throws Exception {
        PayActivity pay = open(PayActivity.class);
        assertEquals("支付", text(pay.findViewById(R.id.view2), R.id.tv_title));
        // The left title button finishes the page.
        click(pay.findViewById(R.id.ll_title_left));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void serviceMessageRowShowsTheServiceAndOpensItsDetail() throws Exception {
        // The message is built locally as received from a chat id, and its attributes carry what
        // the row displays.
        EMMessage message = new EMMessage("[服务]", "hxyoubtm1", EMMessage.Direct.RECEIVE);
        message.setAttribute("is_service_msg", true);
        message.setAttribute("titleName", "西安一日游");
        message.setAttribute("price", "300");
        message.setAttribute("sericeid", "7");
        message.setStatus(EMMessage.Status.SUCCESS);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // The row is created directly with a throwaway adapter, so no chat screen or conversation
        // is needed to bind it.
        ChatRowService row = new ChatRowService(chat, message, 0, new ArrayAdapter<String>(chat, 0));
        assertEquals("西安一日游", text(row, R.id.tv_title));
        assertEquals("300", text(row, R.id.tv_price));
        click(row);
        // Clicking the row opens the service detail with the "sericeid" attribute as its "data"
        // extra.
        assertEquals("7", nextIntent(ServicerDeailActivity.class).getStringExtra("data"));
    }

    /** The tourist's collect of a guide, made at that time (seconds), as the guide detail's collect makes it. */
    private static void collect(UserBean me, String gmId, String time) throws Exception {
        // The collect row is put straight on the server with type "3" and the given time in
        // seconds; the time decides the list order.
        server("put", "collects", "{\"belong_id\":\"" + gmId + "\",\"tm_id\":\"" + me.tm_id + "\",\"type\":\"3\",\"time\":\"" + time + "\"}");
    }

    /** The old fragment in a plain FragmentActivity, as its missing tab host held it. */
    private static <T extends Fragment> T host(T tab) {
        // A plain FragmentActivity is set up and the fragment is added to its content view with
        // commitNow, so its view exists on return.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // idle lets the fragment's posted work and loads run before the caller inspects the view.
        idle();
        return tab;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, and idle then drains its
        // queued work.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    /** The tourist's avatar, uploaded as the program's personal info uploads it: its address at the stand-in. */
    private static String avatar(UserBean user) throws Exception {
        // An 8 by 8 PNG is written to the files directory to give the upload a small valid image.
        File file = new File(app().getFilesDir(), "head.png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The upload's callback is empty; completion is detected by polling the server row
        // instead.
        TouristApi.uploadTouristFile(app(), (result, code, type) -> { }, "4", file);
        // Polls the user's row until the upload has set the head picture address, then returns
        // that address.
        waitUntil(() -> !"".equals(serverRow("users", "tm_id", user.tm_id).get("tm_pic_head_url")));
        return (String) serverRow("users", "tm_id", user.tm_id).get("tm_pic_head_url");
    }

    /**
     * Chat callback that ignores success, error and progress; the test only needs the login to
     * have been started.
     */
    private static class Signed implements EMCallBack {
        public void onSuccess() {
        }

        public void onError(int code, String message) {
        }

        public void onProgress(int progress, String status) {
        }
    }
}
