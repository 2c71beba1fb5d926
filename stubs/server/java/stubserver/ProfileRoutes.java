/* Part of the backend stand-in (see BackendServer): profile and settings: tourist updates (name, sex, phone, avatar), feedback. The travellers (trip_user_*) are in OrderRoutes. */
package stubserver;

import java.util.Map;

final class ProfileRoutes implements Routes {
    @Override
    public void register(BackendServer s) {
        // Settings > feedback: kept with who sent it (a guest sends "" or "null" as name and id).
        s.on("Home/Common/suggestion_feedback", c -> {
            if (c.param("sf_des").trim().isEmpty() || c.param("sf_relation_mode").trim().isEmpty()) {
                throw Reply.fail("请输入反馈内容和联系方式");
            }
            c.store.insert("feedbacks", Reply.of("sf_id", c.store.nextId("feedbacks"), "sf_des", c.param("sf_des"),
                    "sf_member_type", c.param("sf_member_type"), "sf_relation_mode", c.param("sf_relation_mode"),
                    "sf_member_name", c.param("sf_member_name"), "sf_member_id", c.param("sf_member_id"),
                    "sf_add_datetime", Store.now()));
            return null;
        });
        // Personal info: type 1 nickname, 2 sex, 3 phone (with the code sent to the new phone), 4 avatar
        // (an uploaded picture in the field tm_pic_head_url, or a URL in the same field).
        s.on("Tourist/Tourist/tourist_upt", c -> {
            Map<String, Object> user = c.user();
            switch (c.param("type")) {
                case "1":
                    if (c.param("tm_nickname").trim().isEmpty()) {
                        throw Reply.fail("请输入您的昵称");
                    }
                    user.put("tm_nickname", c.param("tm_nickname"));
                    break;
                case "2":
                    if (!c.param("tm_sex").matches("[12]")) {
                        throw Reply.fail("请选择性别");
                    }
                    user.put("tm_sex", c.param("tm_sex"));
                    break;
                case "3":
                    changePhone(c, user);
                    break;
                case "4":
                    byte[] picture = c.files.get("tm_pic_head_url");
                    String url = picture != null ? c.server.keepFile("header.png", picture) : c.param("tm_pic_head_url");
                    if (url.isEmpty()) {
                        throw Reply.fail("请上传头像");
                    }
                    user.put("tm_pic_head_url", url);
                    break;
                default:
                    throw Reply.fail("操作类型错误");
            }
            return Reply.of("tm_pic_head_url", user.get("tm_pic_head_url"));
        });
    }

    /**
     * The new phone takes the latest code send_sms (LoginRoutes) texted to it, unused and under 10
     * minutes old; a wrong code or a phone another tourist holds is refused.
     */
    private static void changePhone(Call c, Map<String, Object> user) {
        String phone = c.param("new_tm_phone");
        Map<String, Object> sms = LoginRoutes.sentCode(c, phone);
        Map<String, Object> holder = c.store.row("users", "tm_phone", phone);
        if (holder != null && holder != user) {
            throw Reply.fail("该手机号已被绑定");
        }
        sms.put("used", "1");
        user.put("tm_phone", phone);
    }
}
