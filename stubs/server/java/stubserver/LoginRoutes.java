/* Part of the backend stand-in (see BackendServer): sign-in: WeChat code, SMS codes, phone binding, tokens. */
package stubserver;

import java.util.Map;
import java.util.UUID;

final class LoginRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
        s.on("Tourist/Login/token_login", c -> Reply.of("tmInfo", c.user()));
    }

    /** A new tourist with a fresh token. */
    static Map<String, Object> newUser(Store store, String phone, String nickname) {
        return store.insert("users", Reply.of("tm_id", store.nextId("users"), "tm_nickname", nickname, "tm_phone", phone,
                "tm_pic_head_url", "", "tm_sex", "1", "token", UUID.randomUUID().toString(), "latitude", "", "longitude", ""));
    }
}
