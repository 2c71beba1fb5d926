/*
 * Part of the backend stand-in (see BackendServer): the older generation's accounts on its old host
 * (routed as "app/index.php/Tourist/Touristmember/..."): SMS codes to register (type 1) or reset a
 * password (type 2), register and login with the md5 of a password, token login, a new password and
 * the tourist's updates. The tourists are the program's (table "users", LoginRoutes); their password
 * digests are kept beside them in "passwords", so no reply carries one.
 */
package stubserver;

import java.util.Map;

final class OldAccountRoutes implements Routes {
    private static final String PATH = OldCommonRoutes.OLD + "Tourist/Touristmember/";

    @Override
    public void register(BackendServer s) {
        s.on(PATH + "send_sms", c -> {
            String phone = c.param("tm_phone");
            if (!phone.matches("1\\d{10}")) {
                throw Reply.fail("手机号码格式不正确");
            }
            boolean known = c.store.row("users", "tm_phone", phone) != null;
            if (!c.param("type").matches("[12]")) {
                throw Reply.fail("操作类型错误");
            }
            if (known != "2".equals(c.param("type"))) {
                throw Reply.fail(known ? "该手机号已注册" : "该手机号未注册");
            }
            return Reply.of("code", LoginRoutes.newCode(c.store, phone));
        });
        // A new tourist of that phone, signed in (the reply is the tourist's row with a token).
        s.on(PATH + "register", c -> {
            String phone = c.param("tm_phone");
            Map<String, Object> sms = LoginRoutes.sentCode(c, phone);
            if (c.store.row("users", "tm_phone", phone) != null) {
                throw Reply.fail("该手机号已注册");
            }
            String password = password(c);
            sms.put("used", "1");
            Map<String, Object> user = LoginRoutes.newUser(c.store, phone, phone);
            c.store.insert("passwords", Reply.of("tm_id", user.get("tm_id"), "tm_password", password));
            return user;
        });
        s.on(PATH + "login", c -> {
            Map<String, Object> user = c.store.row("users", "tm_phone", c.param("tm_phone"));
            if (user == null || c.store.row("passwords", "tm_id", user.get("tm_id"), "tm_password", c.param("tm_password")) == null) {
                throw Reply.fail("账号或密码错误");
            }
            return LoginRoutes.signIn(user);
        });
        // The old screens send the tourist's id as gm_id.
        s.on(PATH + "token_login", c -> {
            Map<String, Object> user = c.store.row("users", "token", c.param("token"));
            if (user == null || !Store.text(user, "tm_id").equals(c.param("gm_id"))) {
                throw Reply.invalid();
            }
            return user;
        });
        // A new password for the phone's tourist (one who signed up on the program's screens too).
        s.on(PATH + "save_password", c -> {
            String phone = c.param("tm_phone");
            Map<String, Object> sms = LoginRoutes.sentCode(c, phone);
            Map<String, Object> user = c.store.row("users", "tm_phone", phone);
            if (user == null) {
                throw Reply.fail("该手机号未注册");
            }
            String password = password(c);
            sms.put("used", "1");
            c.store.table("passwords").removeAll(c.store.rows("passwords", "tm_id", user.get("tm_id")));
            c.store.insert("passwords", Reply.of("tm_id", user.get("tm_id"), "tm_password", password));
            return null;
        });
        // Type 1 nickname, 2 sex, 3 phone: the program's update, whose phone change reads the code as tm_code.
        BackendServer.Handler update = s.route("Tourist/Tourist/tourist_upt");
        s.on(PATH + "tourist_upt", c -> {
            c.params.put("tm_code", c.param("sms_code"));
            return update.handle(c);
        });
    }

    /** The md5 digest of the password the app sends. */
    private static String password(Call c) {
        if (!c.param("tm_password").matches("[0-9a-f]{32}")) {
            throw Reply.fail("密码不合法");
        }
        return c.param("tm_password");
    }
}
