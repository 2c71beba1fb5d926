/*
 * Walks the login flows against the server data. From the avatar, it goes through the WeChat
 * screen and its answer to the phone screen. An SMS code there leads to a signed-in main screen
 * whose token matches the server's users row and whose push alias carries the tourist id. Once the
 * phone is bound, a second WeChat sign-in logs in directly. The other tests check the phone
 * screen's input checks and its countdown, and that each menu entry asks a guest to log in but
 * opens its own screen afterwards.
 */
package com.obbero.travelcompanionyouke.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.activity.collect.CollectActivity;
import com.obbero.travelcompanionyouke.activity.login.LoginPhoneActivity;
import com.obbero.travelcompanionyouke.activity.login.LoginWxActivity;
import com.obbero.travelcompanionyouke.jpush.JPushManager;
import com.obbero.travelcompanionyouke.mine.persion.PersonInfoActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.order.OrderActivity;
import com.obbero.travelcompanionyouke.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class LoginTest extends CoreAppTest {

    @Test
    public void avatarLeadsThroughWeChatAndSmsToALoggedInMainScreen() throws Exception {
        UserInfoBean.getInstance().setFirst(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.head));
        LoginPhoneActivity phone = signInWithWeChat();
        ((EditText) phone.findViewById(R.id.login_etphone)).setText("13800000001");
        click(phone.findViewById(R.id.login_msgEt));
        // Sending is asynchronous, so the test waits for the success toast before reading the code
        // back from the server's sms table.
        waitUntil(() -> "验证码发送成功".equals(lastToast()));
        ((EditText) phone.findViewById(R.id.login_etmsg)).setText(smsCode("13800000001"));
        click(phone.findViewById(R.id.login_phonetv));
        waitUntil(phone::isFinishing);
        assertEquals("登录成功", lastToast());
        // Pausing and resuming the main screen makes it read the new login, so the header name and
        // the token can be checked right after.
        main.pause().resume();
        assertEquals("tourist", text(main.get(), R.id.head_name));
        assertEquals(serverRow("users", "tm_phone", "13800000001").get("token"), UserInfoBean.getInstance().getToken());
        assertEquals("youbanertm" + UserInfoBean.getInstance().getTm_id(), JPushManager.alias); // push reaches this tourist

        // Signed out, the same WeChat account now has its phone: wx_login signs in directly.
        UserInfoBean.getInstance().clearUserinfo();
        // With the user info cleared, the header name leads to the WeChat login screen again.
        click(main.get().findViewById(R.id.head_name));
        ActivityController<LoginWxActivity> wx = nextController(LoginWxActivity.class);
        click(wx.get().findViewById(R.id.login_btn));
        next(WXEntryActivity.class);
        // Resuming the WeChat screen after WXEntryActivity delivers WeChat's answer. Because this
        // account's phone is already known, the screen finishes with a login instead of opening
        // the phone screen.
        wx.pause().resume();
        waitUntil(wx.get()::isFinishing);
        assertEquals("登录成功", lastToast());
        assertEquals(serverRow("users", "tm_phone", "13800000001").get("token"), UserInfoBean.getInstance().getToken());
    }

    @Test
    public void wrongSmsCodeAndPhoneMistakesAreRefused() throws Exception {
        LoginPhoneActivity phone = start(LoginPhoneActivity.class);
        EditText number = phone.findViewById(R.id.login_etphone);
        EditText code = phone.findViewById(R.id.login_etmsg);
        TextView send = phone.findViewById(R.id.login_msgEt);
        TextView login = phone.findViewById(R.id.login_phonetv);
        click(send);
        assertEquals("请输入手机号码", lastToast());
        number.setText("1380000");
        click(send);
        assertEquals("请输入正确的手机号码", lastToast());
        number.setText("13800000002");
        click(send);
        waitUntil(() -> "验证码发送成功".equals(lastToast()));
        assertFalse(send.isClickable()); // no second request during the 60 s countdown
        click(login);
        assertEquals("验证码输入错误", lastToast());
        String sent = smsCode("13800000002");
        // Builds a code of the same length that always differs from the sent one: the first digit
        // is dropped and a different digit appended, so 123456 becomes 234569 and 999999 becomes
        // 999990. The button turns selected, but the server refuses the code.
        code.setText(sent.substring(1) + (sent.charAt(0) == '9' ? '0' : '9'));
        assertTrue(login.isSelected());
        click(login);
        assertEquals("验证码输入错误", lastToast());
        assertFalse(UserInfoBean.getInstance().isLogin());
        // Advancing the main looper by 61 seconds runs out the 60-second countdown, after which
        // the send button is clickable again and shows the resend label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isClickable());
        assertEquals("重新发送", send.getText().toString());
    }

    @Test
    public void menuEntriesAskForLoginThenOpenTheirScreens() throws Exception {
        UserInfoBean.getInstance().setFirst(false);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.head));
        nextIntent(LoginWxActivity.class);
        // Each of the four menu entries is tried as a guest, using touch because the menu reacts
        // to touch events; every one must open the login screen.
        for (int entry : new int[]{R.id.footprint, R.id.collect, R.id.guide, R.id.order}) {
            touch(main.findViewById(entry));
            nextIntent(LoginWxActivity.class);
        }
        login("13800000003", "小明");
        click(main.findViewById(R.id.head_name));
        next(PersonInfoActivity.class);
        touch(main.findViewById(R.id.collect));
        next(CollectActivity.class);
        touch(main.findViewById(R.id.order));
        next(OrderActivity.class);
        touch(main.findViewById(R.id.guide));
        // Once signed in, the guide entry places a phone call, while footprint only shows a
        // coming-soon toast.
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        touch(main.findViewById(R.id.footprint));
        assertEquals("功能升级中,敬请期待!", lastToast());
    }

    /** The login screen's WeChat button, WeChat's answer, then the phone screen wx_login opens. */
    private static LoginPhoneActivity signInWithWeChat() throws Exception {
        ActivityController<LoginWxActivity> wx = nextController(LoginWxActivity.class);
        click(wx.get().findViewById(R.id.login_btn));
        next(WXEntryActivity.class);
        // Pausing and resuming hands WeChat's answer to the login screen, which opens the phone
        // screen and finishes itself.
        wx.pause().resume();
        LoginPhoneActivity phone = next(LoginPhoneActivity.class);
        assertTrue(wx.get().isFinishing());
        return phone;
    }

    /** The code the stand-in texted to the phone. */
    private static String smsCode(String phone) throws Exception {
        // Looks up the code column of the sms row keyed by this phone number.
        return (String) serverRow("sms", "tm_phone", phone).get("code");
    }
}
