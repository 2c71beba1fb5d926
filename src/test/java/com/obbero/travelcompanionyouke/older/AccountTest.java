/*
 * Tests the older account screens: password login, registration, password reset and the city
 * picker. Accounts are seeded through the server helper, with the password stored as its md5. Each
 * test checks three things: what the screens show (toasts, finished screens, started intents), the
 * rows the server ends up with, and the client-side login state. That state lives in the
 * UserInfoBean singleton, the EMClient chat user and the JPush alias. The private helpers open
 * screens, type into fields and log in through LoginActivity's button, so every login passes the
 * same checks a user's would.
 */
package com.obbero.travelcompanionyouke.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.obbero.travelcompanionyouke.AppTest;
import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.login.FindPwdActivity;
import com.obbero.travelcompanionyouke.login.LoginActivity;
import com.obbero.travelcompanionyouke.login.RegisterFirstActivity;
import com.obbero.travelcompanionyouke.login.RegisterTwoActivity;
import com.obbero.travelcompanionyouke.login.SelectCityActivity;
import com.obbero.travelcompanionyouke.login.SetNickNameActivity;
import com.obbero.travelcompanionyouke.login.SetPwdActivity;
import com.obbero.travelcompanionyouke.login.SetSexActivity;
import com.obbero.travelcompanionyouke.model.CityBean;
import com.obbero.travelcompanionyouke.model.UserBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.util.Md5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The older generation's account screens: password login, register, reset password, city picker. */
public class AccountTest extends AppTest {

    @Test
    public void passwordLoginSignsInToChatAndPushThenOpensTheMainScreen() throws Exception {
        // The seeded tourist's password is stored as md5("secret1"), which is the form the login
        // screen sends.
        UserBean user = tourist("13900000001", "老王", "secret1");
        LoginActivity login = open(LoginActivity.class);
        // logIn fails unless the next started activity is MainActivity, and it returns that
        // intent.
        Intent main = logIn(login, "13900000001", "secret1");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
        UserInfoBean me = UserInfoBean.getInstance();
        assertTrue(me.isLogin());
        assertEquals(user.tm_id, me.getTm_id());
        // The session token must be the one the server issued for this user.
        assertEquals(serverRow("users", "tm_phone", "13900000001").get("token"), me.getToken());
        // The chat login id is "hxyoubtm" followed by tm_id; for a tm_id of "7" it would be
        // "hxyoubtm7".
        assertEquals("hxyoubtm" + user.tm_id, EMClient.getInstance().getCurrentUser());
        assertEquals("老王", DemoHelper.getInstance().getCurrentUserName());
        assertEquals("老王", EMClient.getInstance().getCurrentUserNick());
        // The push alias is set after the screen has moved on, so it is polled rather than read
        // once.
        waitUntil(() -> user.tm_id.equals(pushAlias()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndLogsNobodyIn() throws Exception {
        tourist("13900000002", "老李", "secret1");
        LoginActivity login = open(LoginActivity.class);
        // The phone is checked first: "1390000" has seven digits, so the login is refused before
        // the empty password is looked at.
        type(login, R.id.et_phone, "1390000");
        click(login.findViewById(R.id.btn_login));
        assertEquals("账号不合法", lastToast());
        type(login, R.id.et_phone, "13900000002");
        click(login.findViewById(R.id.btn_login));
        assertEquals("密码不能为空", lastToast());
        type(login, R.id.et_password, "secret2");
        click(login.findViewById(R.id.btn_login));
        // Only this third try reaches the server, and the toast carries the server's reply, so it
        // is polled.
        waitUntil(() -> "账号或密码错误".equals(lastToast()));
        assertFalse(UserInfoBean.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerSetsPasswordNicknameAndSexThenThePasswordLogsIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tv_register));
        RegisterFirstActivity first = next(RegisterFirstActivity.class);
        type(first, R.id.edit_text_phone, "13900000003");
        click(first.findViewById(R.id.tv_sendcode));
        waitUntil(() -> "已发送成功".equals(lastToast()));
        String code = (String) serverRow("sms", "tm_phone", "13900000003").get("code");
        // The wrong code drops the first character and appends one that differs from it, so it
        // keeps its length and can never equal the real code: "123456" becomes "234569", and
        // "912345" becomes "123450".
        type(first, R.id.edit_text_code, code.substring(1) + (code.charAt(0) == '9' ? '0' : '9'));
        click(first.findViewById(R.id.btn_register));
        assertEquals("验证码有误", lastToast());
        type(first, R.id.edit_text_code, code);
        click(first.findViewById(R.id.btn_register));
        RegisterTwoActivity two = next(RegisterTwoActivity.class);
        type(two, R.id.edit_text_pwd, "newpass1");
        type(two, R.id.edit_text_pwd2, "newpass1");
        click(two.findViewById(R.id.btn_next));
        SetNickNameActivity nick = next(SetNickNameActivity.class);
        // Finishing the password step closes the whole chain from login to password, leaving only
        // the nickname screen.
        assertTrue(two.isFinishing() && first.isFinishing() && login.isFinishing());
        String tmId = (String) serverRow("users", "tm_phone", "13900000003").get("tm_id");
        assertEquals(tmId, UserInfoBean.getInstance().getTm_id());
        assertEquals("hxyoubtm" + tmId, EMClient.getInstance().getCurrentUser());
        type(nick, R.id.et_content, "小周");
        click(nick.findViewById(R.id.btn_next));
        SetSexActivity sex = next(SetSexActivity.class);
        click(sex.findViewById(R.id.tv_sex_boy)); // already chosen: stays
        click(sex.findViewById(R.id.tv_sex_girl));
        click(sex.findViewById(R.id.btn_next));
        nextIntent(MainActivity.class);
        assertEquals("小周", serverRow("users", "tm_id", tmId).get("tm_nickname"));
        // Choosing girl is stored as "2", both on the server and in UserInfoBean.
        assertEquals("2", serverRow("users", "tm_id", tmId).get("tm_sex"));
        assertEquals("2", UserInfoBean.getInstance().getTm_sex());
        assertTrue(UserInfoBean.getInstance().isLogin());
        assertEquals(serverRow("users", "tm_id", tmId).get("token"), UserInfoBean.getInstance().getToken());

        // A fresh login screen with the new password proves the account can log in on its own, not
        // only through the registration session.
        logIn(open(LoginActivity.class), "13900000003", "newpass1");
        assertTrue(UserInfoBean.getInstance().isLogin());
        assertEquals(tmId, UserInfoBean.getInstance().getTm_id());
    }

    @Test
    public void registerRefusesBadPhonesAndPasswords() throws Exception {
        tourist("13900000004", "老赵", "secret1");
        RegisterFirstActivity first = open(RegisterFirstActivity.class);
        click(first.findViewById(R.id.tv_sendcode));
        assertEquals("手机号不能为空", lastToast());
        type(first, R.id.edit_text_phone, "139000");
        click(first.findViewById(R.id.tv_sendcode));
        assertEquals("手机号格式不对", lastToast());
        type(first, R.id.edit_text_phone, "13900000004");
        click(first.findViewById(R.id.tv_sendcode));
        waitUntil(() -> "该手机号已注册".equals(lastToast()));
        // An already registered phone gets no code, so the server holds no sms row for it.
        assertNull(serverRow("sms", "tm_phone", "13900000004"));

        // The screen is built directly with a made-up code ("data") and an unregistered phone
        // ("datatwo"), so only the server can refuse it.
        RegisterTwoActivity two = Robolectric.buildActivity(RegisterTwoActivity.class,
                new Intent(app(), RegisterTwoActivity.class).putExtra("data", "123456").putExtra("datatwo", "13900000005")).setup().get();
        // Empty password fields are refused before the two fields are compared.
        click(two.findViewById(R.id.btn_next));
        assertEquals("密码不合法", lastToast());
        type(two, R.id.edit_text_pwd, "newpass1");
        type(two, R.id.edit_text_pwd2, "newpass2");
        click(two.findViewById(R.id.btn_next));
        assertEquals("两次密码不一致", lastToast());
        type(two, R.id.edit_text_pwd2, "newpass1");
        click(two.findViewById(R.id.btn_next));
        waitUntil(() -> "验证码错误".equals(lastToast())); // no code was texted to that phone
        assertNull(serverRow("users", "tm_phone", "13900000005"));
    }

    @Test
    public void resetPasswordLetsTheNewOneInAndNotTheOld() throws Exception {
        tourist("13900000006", "老孙", "oldpass1");
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tv_forgetpwd));
        FindPwdActivity find = next(FindPwdActivity.class);
        type(find, R.id.edit_text_phone, "13900000007");
        click(find.findViewById(R.id.tv_sendcode));
        // Reset is refused for an unregistered phone before any code is sent.
        waitUntil(() -> "该手机号未注册".equals(lastToast()));
        type(find, R.id.edit_text_phone, "13900000006");
        click(find.findViewById(R.id.tv_sendcode));
        waitUntil(() -> "已发送成功".equals(lastToast()));
        // With no code typed, the next step is refused locally.
        click(find.findViewById(R.id.btn_next));
        assertEquals("验证码有误", lastToast());
        type(find, R.id.edit_text_code, (String) serverRow("sms", "tm_phone", "13900000006").get("code"));
        click(find.findViewById(R.id.btn_next));
        SetPwdActivity set = next(SetPwdActivity.class);
        type(set, R.id.edit_text_pwd, "newpass1");
        type(set, R.id.edit_text_pwd2, "newpass");
        click(set.findViewById(R.id.btn_sure));
        assertEquals("两次密码不一致", lastToast());
        type(set, R.id.edit_text_pwd2, "newpass1");
        click(set.findViewById(R.id.btn_sure));
        // Saving the new password opens a new login screen and finishes both reset screens.
        LoginActivity again = next(LoginActivity.class);
        assertTrue(set.isFinishing());
        assertTrue(find.isFinishing());

        type(again, R.id.et_phone, "13900000006");
        type(again, R.id.et_password, "oldpass1");
        click(again.findViewById(R.id.btn_login));
        // The old password no longer works once the reset has gone through.
        waitUntil(() -> "账号或密码错误".equals(lastToast()));
        logIn(again, "13900000006", "newpass1");
        assertTrue(UserInfoBean.getInstance().isLogin());
    }

    @Test
    public void cityPickerListsHotAndAllCitiesJumpsToALetterAndHandsTheCityBack() throws Exception {
        // With only 100dp of height the list cannot show every row, so a letter jump must scroll
        // it.
        RuntimeEnvironment.setQualifiers("h100dp"); // a short screen: the list scrolls to the letter
        SelectCityActivity picker = open(SelectCityActivity.class);
        ListView list = picker.findViewById(R.id.lv_content);
        waitUntil(() -> list.getAdapter().getCount() == 4); // the header and the seed's three cities
        GridView hot = picker.findViewById(R.id.gv_content);
        // Two hot cities fill the grid.
        assertEquals(2, hot.getAdapter().getCount());
        assertEquals("北京市", ((CityBean) list.getAdapter().getItem(1)).city_name); // sorted by letter
        View sideBar = picker.findViewById(R.id.sideBar1);
        // The bar is treated as 27 equal slots, A (index 0) to # (index 26); "X" is index 23, so
        // its centre lies at 23.5/27 of the height, which is y = 235 for a 270px bar.
        float y = sideBar.getHeight() * (23.5f / 27); // "X" of A..Z, #
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        idle();
        // After the jump, the first visible row is the first city under that letter.
        int xian = list.getFirstVisiblePosition();
        assertEquals("西安市", ((CityBean) list.getAdapter().getItem(xian)).city_name);

        // Tapping a city finishes the picker with RESULT_OK and the CityBean as the "data" extra.
        list.performItemClick(list.getChildAt(0), xian, xian);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        CityBean city = shadowOf(picker).getResultIntent().getParcelableExtra("data");
        assertEquals("272", city.city_id);
    }

    /** A tourist signed up at the stand-in with that password (its md5, as the app sends it). */
    private static UserBean tourist(String phone, String nickname, String password) throws Exception {
        // addUser answers the new user as JSON; its tm_id keys the password row.
        UserBean user = new Gson().fromJson((String) server("addUser", phone, nickname), UserBean.class);
        // The password row is stored separately in the "passwords" table, holding the md5 rather
        // than the plain text.
        server("put", "passwords", "{\"tm_id\":\"" + user.tm_id + "\",\"tm_password\":\"" + Md5Utils.md5(password) + "\"}");
        return user;
    }

    private static <T extends Activity> T open(Class<T> type) {
        // The screen is built with an explicit intent and taken through setup; idle() then lets
        // any looper work it posted finish.
        T screen = Robolectric.buildActivity(type, new Intent(app(), type)).setup().get();
        idle();
        return screen;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Logs in on the login screen; answers the screen it opens. */
    private static Intent logIn(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.btn_login));
        return nextIntent(MainActivity.class);
    }

    /** The alias the JPush stand-in holds. */
    private static String pushAlias() throws Exception {
        // The JPushInterface class on the test classpath keeps the alias in a private static
        // field, read here by reflection.
        Field alias = cn.jpush.android.api.JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        return (String) alias.get(null);
    }
}
