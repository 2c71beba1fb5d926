/* Part of the backend stand-in (see BackendServer): sign-in: WeChat code, SMS codes, phone binding, tokens. */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class LoginRoutes implements Routes {
    /** The key the app signs its SMS requests with (the placeholder the app holds). */
    static final String SMS_SIGN_KEY = "YOUR_SMS_SIGN_KEY";
    private static final Random RANDOM = new Random();

    @Override
    public void register(BackendServer s) {
        s.on("Tourist/Login/token_login", c -> Reply.of("tmInfo", c.user()));
        // The code comes from the WeChat stand-in: "wxcode-<account>-<nonce>", good once.
        s.on("Tourist/Login/wx_login", c -> {
            String[] code = c.param("code").split("-");
            if (code.length != 3 || !"wxcode".equals(code[0]) || c.store.row("wx_codes", "code", c.param("code")) != null) {
                throw Reply.fail("微信授权失败，请重试");
            }
            c.store.insert("wx_codes", Reply.of("code", c.param("code"), "time", Store.now()));
            Map<String, Object> wx = c.store.row("wechats", "wx_account", code[1]);
            if (wx == null) {
                wx = c.store.insert("wechats", Reply.of("twl_id", c.store.nextId("wechats"), "wx_account", code[1],
                        "wx_nickname", code[1], "tm_id", ""));
            }
            Map<String, Object> user = c.store.row("users", "tm_id", wx.get("tm_id"));
            // As the app reads it: "0" = no phone bound yet (bind it next), "1" = signed in.
            return user == null ? Reply.of("twl_id", wx.get("twl_id"), "is_binding_phone", "0")
                    : Reply.of("twl_id", wx.get("twl_id"), "is_binding_phone", "1", "tmInfo", signIn(user));
        });
        s.on("Tourist/Login/send_sms", c -> {
            String phone = c.param("tm_phone");
            if (!phone.matches("1\\d{10}")) {
                throw Reply.fail("手机号码格式不正确");
            }
            if (!md5(SMS_SIGN_KEY + c.param("date_time") + phone).equals(c.param("ciphertext"))) {
                throw Reply.fail("请求签名错误");
            }
            return Reply.of("code", newCode(c.store, phone));
        });
        // Checks the phone's latest code (unused, under 10 minutes old), signs the tourist of that
        // phone in (a new one on the first login) and binds the WeChat account of twl_id to it.
        s.on("Tourist/Login/phone_login", c -> {
            String phone = c.param("tm_phone");
            sentCode(c, phone).put("used", "1");
            Map<String, Object> wx = c.store.row("wechats", "twl_id", c.param("twl_id"));
            Map<String, Object> user = c.store.row("users", "tm_phone", phone);
            if (user == null) {
                user = newUser(c.store, phone, wx != null ? String.valueOf(wx.get("wx_nickname")) : phone);
            }
            if (wx != null) {
                wx.put("tm_id", user.get("tm_id"));
            }
            return signIn(user);
        });
    }

    /** Makes and stores a new code for the phone (one per phone per 60 s); the older one stops working. */
    static String newCode(Store store, String phone) {
        Map<String, Object> last = store.row("sms", "tm_phone", phone);
        if (last != null && seconds() - Long.parseLong(String.valueOf(last.get("time"))) < 60) {
            throw Reply.fail("验证码已发送，请60秒后再试");
        }
        store.table("sms").remove(last);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.insert("sms", Reply.of("tm_phone", phone, "code", code, "time", Store.now(), "used", "0"));
        return code;
    }

    /** The phone's latest code (send_sms) when it is the one sent as tm_code, unused and under 10 minutes old. */
    static Map<String, Object> sentCode(Call c, String phone) {
        Map<String, Object> sms = c.store.row("sms", "tm_phone", phone);
        if (sms == null || "1".equals(sms.get("used")) || !sms.get("code").equals(c.param("tm_code"))
                || seconds() - Long.parseLong(String.valueOf(sms.get("time"))) > 600) {
            throw Reply.fail("验证码错误");
        }
        return sms;
    }

    /** A new tourist with a fresh token. */
    static Map<String, Object> newUser(Store store, String phone, String nickname) {
        return store.insert("users", Reply.of("tm_id", store.nextId("users"), "tm_nickname", nickname, "tm_phone", phone,
                "tm_pic_head_url", "", "tm_sex", "1", "token", UUID.randomUUID().toString(), "latitude", "", "longitude", ""));
    }

    /** Each sign-in issues a new token; the tourist's older token stops working. */
    static Map<String, Object> signIn(Map<String, Object> user) {
        user.put("token", UUID.randomUUID().toString());
        return user;
    }

    private static long seconds() {
        return Long.parseLong(Store.now());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
