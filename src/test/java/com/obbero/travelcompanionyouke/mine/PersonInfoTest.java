/*
 * Checks the personal-info screen and the screens it opens (sex picker, avatar camera and album,
 * nickname, phone and travellers) against the backend. Each test logs in, opens PersonInfoActivity
 * through the main screen's avatar, works the UI by clicks, dialogs, popups and results handed to
 * started activities, and then checks both the views and the stored users row. tourist() reads
 * that row so a change is proven stored, not only shown. After a sub-screen finishes,
 * SettingsTest.resume brings the info screen back so it shows the new value.
 */
package com.obbero.travelcompanionyouke.mine;

import static com.obbero.travelcompanionyouke.mine.SettingsTest.resume;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.activity.trip.TripAddActivity;
import com.obbero.travelcompanionyouke.activity.trip.TripUserActivity;
import com.obbero.travelcompanionyouke.mine.persion.InfoNameActivity;
import com.obbero.travelcompanionyouke.mine.persion.InfoPhoneActivity;
import com.obbero.travelcompanionyouke.mine.persion.PersonInfoActivity;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.util.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class PersonInfoTest extends AppTest {

    /**
     * Looks up u's row in the backend's "users" table by tm_id and answers one column of it.
     */
    static Object tourist(UserBean u, String field) throws Exception {
        return serverRow("users", "tm_id", u.tm_id).get(field);
    }

    /** Personal info, opened as a user opens it: the avatar in the side menu of the main screen. */
    static PersonInfoActivity openPersonInfo() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.head));
        // next() answers the activity that the click just started.
        return next(PersonInfoActivity.class);
    }

    static PopupWindow popup() {
        // The popup shown last, which is where the avatar source menu appears.
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** A picture as a camera or gallery app writes it. */
    static void picture(OutputStream out, int size) throws Exception {
        // The try-with-resources closes the caller's stream even if compress throws; the content
        // is a blank size×size bitmap saved as JPEG at quality 90.
        try (OutputStream o = out) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
    }

    @Test
    public void sexIsPickedFromThePicker() throws Exception {
        UserBean user = login("13800000001", "小游");
        PersonInfoActivity person = openPersonInfo();
        assertEquals("小游", text(person, R.id.mine_info_name));
        assertEquals("男", text(person, R.id.mine_info_sex));
        assertEquals("13800000001", text(person, R.id.mine_info_phone));

        click(person.findViewById(R.id.mine_info_sexrl));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picker dialog's context wraps the info activity itself.
        assertEquals(person, ((ContextWrapper) picker.getContext()).getBaseContext());
        // Reached by position: child 1 of the content root holds the NumberPicker, where value 1
        // is the second entry, and child 0 is a top bar whose child 2 saves the choice.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setValue(1);
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
        // Saving is asynchronous; tm_sex "2" is then shown as "女" and stored on the backend.
        waitUntil(() -> "2".equals(UserInfoBean.getInstance().getTm_sex()));
        assertEquals("修改成功", lastToast());
        assertEquals("女", text(person, R.id.mine_info_sex));
        assertEquals("2", tourist(user, "tm_sex"));
        click(person.findViewById(R.id.ll_title_left));
        assertTrue(person.isFinishing());
    }

    @Test
    public void avatarFromCameraOrAlbumIsCroppedAndUploaded() throws Exception {
        UserBean user = login("13800000001", "小游");
        PersonInfoActivity person = openPersonInfo();
        ShadowActivity shadow = shadowOf(person);

        // In the popup, tv_xiangce shows "拍照" and starts ACTION_IMAGE_CAPTURE, while tv_paizhao
        // shows "相册" and starts ACTION_PICK.
        click(person.findViewById(R.id.mine_info_head));
        assertEquals("拍照", text(popup().getContentView(), R.id.tv_xiangce));
        click(popup().getContentView().findViewById(R.id.tv_xiangce));
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera saves its shot in the file the app named (in the app's image folder).
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes an 800-pixel JPEG into the app's image folder under the last path segment of
        // EXTRA_OUTPUT, where the activity expects the camera's shot.
        picture(new FileOutputStream(new File(AppUtils.getStoragePath(person) + "/image/", shot.getLastPathSegment())), 800);
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        // A successful shot starts one more activity for result, with request code 3.
        assertEquals(3, shadow.getNextStartedActivityForResult().requestCode);

        click(person.findViewById(R.id.mine_info_head));
        assertEquals("相册", text(popup().getContentView(), R.id.tv_paizhao));
        click(popup().getContentView().findViewById(R.id.tv_paizhao));
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File chosen = new File(person.getCacheDir(), "chosen.jpg");
        picture(new FileOutputStream(chosen), 1200);
        // The album answers with a file URI to a 1200-pixel JPEG in the cache dir.
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop screen answers with a 200×200 bitmap in the "data" extra, which starts the
        // upload.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));

        // The upload is asynchronous; the head URL is empty until it ends.
        waitUntil(() -> !UserInfoBean.getInstance().getTm_pic_head_url().isEmpty());
        String url = UserInfoBean.getInstance().getTm_pic_head_url();
        assertEquals(url, tourist(user, "tm_pic_head_url"));
        // The stored URL serves at least one byte.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.read() >= 0);
        }
        assertEquals("修改成功", lastToast());
    }

    @Test
    public void nameIsChanged() throws Exception {
        UserBean user = login("13800000001", "小游");
        PersonInfoActivity person = openPersonInfo();
        click(person.findViewById(R.id.mine_info_namerl));
        InfoNameActivity name = next(InfoNameActivity.class);
        // The nickname field opens holding the current nickname.
        assertEquals("小游", ((EditText) name.findViewById(R.id.infoname_et)).getText().toString());
        ((EditText) name.findViewById(R.id.infoname_et)).setText("旅行者");
        click(name.findViewById(R.id.infoname_send));
        waitUntil(name::isFinishing);
        assertEquals("修改昵称成功", lastToast());
        // The info screen reloads the nickname only when resumed.
        resume(person);
        assertEquals("旅行者", text(person, R.id.mine_info_name));
        assertEquals("旅行者", tourist(user, "tm_nickname"));
    }

    @Test
    public void nameLongerThanEightOrUnchangedIsRefused() throws Exception {
        login("13800000001", "小游");
        InfoNameActivity name = start(InfoNameActivity.class);
        EditText field = name.findViewById(R.id.infoname_et);
        // Nine characters exceeds the 8-character limit and is refused with a toast.
        field.setText("一二三四五六七八九");
        click(name.findViewById(R.id.infoname_send));
        assertEquals("您的昵称最多8个字", lastToast());
        // A nickname equal to the current one is refused with a different toast; neither refusal
        // closes the screen or changes the user.
        field.setText("小游");
        click(name.findViewById(R.id.infoname_send));
        assertEquals("您的昵称没有修改", lastToast());
        assertFalse(name.isFinishing());
        assertEquals("小游", UserInfoBean.getInstance().getTm_nickname());
    }

    @Test
    public void phoneIsChangedWithTheCodesTexted() throws Exception {
        UserBean user = login("13800000001", "小游");
        PersonInfoActivity person = openPersonInfo();
        click(person.findViewById(R.id.mine_info_phonerl));
        InfoPhoneActivity phone = next(InfoPhoneActivity.class);
        assertEquals("13800000001", text(phone, R.id.oldphone));
        // Asks for a code for the old number; the button turns into a countdown ending in "秒" once
        // sent.
        click(phone.findViewById(R.id.login_msgEt));
        waitUntil(() -> text(phone, R.id.login_msgEt).endsWith("秒"));
        ((EditText) phone.findViewById(R.id.phonecodeEt)).setText((String) serverRow("sms", "tm_phone", "13800000001").get("code"));
        // The correct code for the old number switches the same screen to its second step: a new
        // title and a visible phoneEt.
        click(phone.findViewById(R.id.infoname_send));
        assertEquals("绑定新手机号", text(phone, R.id.cancel));
        assertTrue(phone.findViewById(R.id.phoneEt).isShown());

        ((EditText) phone.findViewById(R.id.phoneEt)).setText("13900000009");
        click(phone.findViewById(R.id.login_msgOk));
        waitUntil(() -> text(phone, R.id.login_msgOk).endsWith("秒"));
        // The code the backend stored for the new number.
        String code = (String) serverRow("sms", "tm_phone", "13900000009").get("code");
        EditText codeField = phone.findViewById(R.id.phone_codeOk);
        // A wrong code of the same length: drop the first digit and append 9, or 0 when the first
        // digit is 9, e.g. "1234" gives "2349"; the result never equals the code.
        codeField.setText(code.substring(1) + (code.charAt(0) == '9' ? '0' : '9'));
        click(phone.findViewById(R.id.infoname_send));
        assertEquals("验证码输入错误", lastToast());
        codeField.setText(code);
        click(phone.findViewById(R.id.infoname_send));
        // The right code finishes the screen and stores the new number.
        waitUntil(phone::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("13900000009", tourist(user, "tm_phone"));
        resume(person);
        assertEquals("13900000009", text(person, R.id.mine_info_phone));
    }

    @Test
    public void travellersListOpensAndATravellerIsEdited() throws Exception {
        UserBean user = login("13800000001", "小游");
        server("put", "trip_users", "{\"tp_id\": \"1\", \"tm_id\": \"" + user.tm_id
                + "\", \"tp_protect_name\": \"张三\", \"tp_papers_number\": \"11010519491231002X\"}");
        // Traveller tp_id 1, seeded above for this user, is the one edited.
        PersonInfoActivity person = openPersonInfo();
        click(person.findViewById(R.id.mine_info_triprl));
        TripUserActivity trips = next(TripUserActivity.class);
        // The travellers list is opened with "1" in its "type" extra.
        assertEquals("1", trips.getIntent().getStringExtra("type"));
        RecyclerView rows = trips.findViewById(R.id.recyclerView);
        waitUntil(() -> count(rows) == 1);

        click(laidOutRow(rows, 0).findViewById(R.id.tv_xg)); // 修改
        TripAddActivity edit = next(TripAddActivity.class);
        // The add screen, opened from the edit button, titles itself for editing.
        assertEquals("修改出行人", text(edit, R.id.login));
        ((EditText) edit.findViewById(R.id.trip_etname)).setText("张三丰");
        click(edit.findViewById(R.id.tripBtn));
        waitUntil(edit::isFinishing);
        // The backend row carries the new name once the edit screen finishes.
        assertEquals("张三丰", serverRow("trip_users", "tp_id", "1").get("tp_protect_name"));
        // The list reloads on resume, and its first row shows the new name.
        resume(trips);
        waitUntil(() -> text(laidOutRow(rows, 0), R.id.trip_name).equals("张三丰"));
    }
}
