/*
 * Builds form parameters for each server endpoint the app calls and hands them to AnsynHttpRequest
 * as a POST, together with the caller's callback and a UrlConfig constant. The endpoints cover
 * login, common lookups, guide browsing, favourites, requirements and orders, with one static
 * method per endpoint. Each method allocates a fresh HashMap and reads the tourist id and token
 * from the UserInfoBean singleton at the moment it runs, so the singleton is the only state calls
 * share. Every method returns void, and whatever the server replies reaches the caller only
 * through the callback it passed in.
 */
package com.obbero.http;

import android.content.Context;
import android.util.Log;

import com.obbero.travelcompanionyouke.model.DemandBean;
import com.obbero.travelcompanionyouke.model.SearchBean;
import com.obbero.travelcompanionyouke.model.ServiceBean;
import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.util.AppUtils;
import com.obbero.util.StringUtils;
import com.obbero.util.TimeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static methods and declares no fields. Each request depends only on its arguments and
 * on what is read from UserInfoBean when the method is called.
 */
public class HttpMethodUtil {
    ////////////// 登录//////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 游客发送验证码：(注册/忘记密码)
     */
    public static void send_sms(Context context, AnsynHttpRequest.ObserverCallBack callback, String phone, String type) {
        // The type string is sent unchanged. The server decides which values it accepts. No token
        // or tourist id is sent, so this can be called before any login.
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("tm_phone", phone);
        // Every endpoint address in this class is a full literal written inline, so changing the
        // host means editing each method.
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristmember/send_sms.html", map, callback, UrlConfig.HTTP_SEND_SMS);
    }

    /**
     * 游客注册
     */
    public static void register(Context context, AnsynHttpRequest.ObserverCallBack callback, String gm_password, String gm_phone, String gm_code) {
        // The gm_* parameters are sent under tm_* keys, so the server receives tm_password,
        // tm_phone and tm_code. Nothing here checks that the values are empty or well formed.
        Map<String, String> map = new HashMap<String, String>();
        map.put("tm_password", gm_password);
        map.put("tm_phone", gm_phone);
        map.put("tm_code", gm_code);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristmember/register.html", map, callback, UrlConfig.HTTP_REGISTER);
    }

    /**
     * 游客登录
     */
    public static void login(Context context, AnsynHttpRequest.ObserverCallBack callback, String gm_password, String gm_phone) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("tm_password", gm_password);
        map.put("tm_phone", gm_phone);
        // The token is read from UserInfoBean even though this is the login call itself, so the
        // request carries whatever token the singleton holds at that moment.
        map.put("token", UserInfoBean.getInstance().getToken());
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristmember/login.html", map, callback, UrlConfig.HTTP_LOGIN);
    }

    /**
     * token验证
     */
    public static void token_yanzhen(Context context, AnsynHttpRequest.ObserverCallBack callback) {
        Map<String, String> map = new HashMap<>();
        // The stored tourist id is sent under the key gm_id, not tm_id. is_new_version uses the
        // same key.
        map.put("gm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristmember/token_login.html", map, callback, UrlConfig.HTTP_TOKEN_LOGIN);
    }


    /**
     * 游客 忘记密码
     */
    public static void save_password(Context context, AnsynHttpRequest.ObserverCallBack callback, String gm_password, String gm_phone, String gm_code) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("tm_password", gm_password);
        map.put("tm_phone", gm_phone);
        map.put("tm_code", gm_code);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristmember/save_password.html", map, callback, UrlConfig.HTTP_SAVE_PASSWORD);
    }


    /**
     * 更新用户资料
     *
     * @param type  1 修改昵称 2 性别 3 电话
     * @param value 类型 3 时依次为旧电话、新电话、验证码
     */
    public static void tourist_upt(Context context, AnsynHttpRequest.ObserverCallBack callback, int type, String... value) {
        // The id and token are read before the switch, so they are sent for every type, including
        // types the switch does not handle.
        Map<String, String> map = new HashMap<String, String>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // The int becomes text by concatenation, so type 2 is sent as "2".
        map.put("type", "" + type);
        // type decides which varargs are read. Types 1 and 2 read only value[0], and type 3 reads
        // value[0] to value[2] in the order old phone, new phone, SMS code. Passing too few values
        // throws ArrayIndexOutOfBoundsException before any request starts. For example, type 3
        // with two values fails at value[2].
        switch (type) {
            case 1:
                map.put("tm_nickname", value[0]);
                break;
            case 2:
                map.put("tm_sex", value[0]);
                break;
            case 3:
                map.put("old_tm_phone", value[0]);
                map.put("new_tm_phone", value[1]);
                map.put("sms_code", value[2]);
                break;
        }
        // Any type other than 1, 2 or 3 matches no case. In that case only tm_id, token and type
        // are sent, and value is never read.
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristmember/tourist_upt.html", map, callback, UrlConfig.HTTP_TOURIST_UPT);
    }

    ///////////////////////  公共接口  //////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 城市列表
     */
    public static void city_list(Context context, AnsynHttpRequest.ObserverCallBack callback) {
        // The map stays empty, so the city list is requested without a token or user id and can be
        // fetched before login.
        Map<String, String> map = new HashMap<>();
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Home/Common/city_list.html", map, callback, UrlConfig.HTTP_CITY_LIST);
    }

    /**
     * 更新查询
     */
    public static void is_new_version(Context context, AnsynHttpRequest.ObserverCallBack callback) {
        Map<String, String> map = new HashMap<>();
        map.put("gm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // ver_code is the installed package's versionCode obtained through
        // AppUtils.getPackageInfo, turned into text. A versionCode of 12, for example, is sent as
        // "12".
        map.put("ver_code", "" + AppUtils.getPackageInfo(context).versionCode);
        // av_member_type and av_model_type are fixed literals that no argument can change.
        map.put("av_member_type", "2");
        map.put("av_model_type", "1");
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Home/Common/is_new_version.html", map, callback, UrlConfig.HTTP_IS_NEW_VERSION);
    }

    /**
     * 意见反馈（游客，联系方式为其手机号）
     */
    public static void suggestion_feedback(Context context, AnsynHttpRequest.ObserverCallBack callback, String sf_des) {
        // Apart from sf_des, every field comes from the current UserInfoBean, so the feedback
        // carries the signed-in tourist's phone as sf_relation_mode. sf_member_type uses the same
        // literal "2" as av_member_type in is_new_version.
        Map<String, String> map = new HashMap<>();
        map.put("token", UserInfoBean.getInstance().getToken());
        map.put("sf_des", sf_des);
        map.put("sf_member_type", "2");
        map.put("sf_relation_mode", UserInfoBean.getInstance().getTm_phone());
        map.put("sf_member_name", UserInfoBean.getInstance().getTm_nickname());
        map.put("sf_member_id", UserInfoBean.getInstance().getTm_id());
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Home/Common/suggestion_feedback.html", map, callback, UrlConfig.HTTP_SUGGESTION_FEEDBACK);
    }

    /////////////////////////  获取导游列表  ///////////////////////////////////////////////////////

    /**
     * 推荐导游
     */
    public static void hot_guide(Context context, AnsynHttpRequest.ObserverCallBack callback, int page_no) {
        // page_no has no range check. 0 or a negative page is sent as "0" or "-1", and the server
        // handles it.
        Map<String, String> map = new HashMap<>();
        map.put("page_no", "" + page_no);
        map.put("token", UserInfoBean.getInstance().getToken());
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Guidemember/hot_guide.html", map, callback, UrlConfig.HTTP_HOT_GUIDE);
    }

    /**
     * 条件查询导游
     */
    public static void search_guide(Context context, AnsynHttpRequest.ObserverCallBack callback, int page_no, SearchBean sb) {
        Map<String, String> map = new HashMap<>();
        // The session fields are put directly, while every filter below goes through
        // StringUtils.addStrToMap. What a filter finally contributes to the map therefore depends
        // on that helper.
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // Each SearchBean field is concatenated with an empty string before it is added. In Java a
        // null field then becomes the text "null" rather than staying null, and a numeric field
        // such as 3 becomes "3". gs_type is also passed through StringUtils.getgs_type before it
        // is added.
        StringUtils.addStrToMap(map, "gs_type", StringUtils.getgs_type(sb.gs_type + ""));
        StringUtils.addStrToMap(map, "gm_ciyt_id", sb.gm_ciyt_id + "");
        // start_ymd and end_ymd pass through TimeUtil.getTime, so the bean's raw date values are
        // never sent directly.
        StringUtils.addStrToMap(map, "start_ymd", TimeUtil.getTime(sb.start_ymd));
        StringUtils.addStrToMap(map, "end_ymd", TimeUtil.getTime(sb.end_ymd));
        StringUtils.addStrToMap(map, "gm_is_provide_car", sb.gm_is_provide_car + "");
        StringUtils.addStrToMap(map, "gm_language_id", sb.gm_language_id + "");
        StringUtils.addStrToMap(map, "gm_sex", sb.gm_sex + "");
        StringUtils.addStrToMap(map, "gm_name", sb.gm_name + "");
        StringUtils.addStrToMap(map, "gm_guide_appraise", sb.gm_guide_appraise + "");
        StringUtils.addStrToMap(map, "day_price", sb.day_price + "");
        StringUtils.addStrToMap(map, "gm_guide_total_order", sb.gm_guide_total_order + "");
        StringUtils.addStrToMap(map, "gm_office_grade", sb.gm_office_grade + "");
        StringUtils.addStrToMap(map, "gm_guide_grade_id", sb.gm_guide_grade_id + "");
        // page_no is added last, after the filters, and through the same helper. A null sb would
        // already have thrown NullPointerException at the first field access above.
        StringUtils.addStrToMap(map, "page_no", "" + page_no);
        // 日志中不输出 token
        Map<String, String> logged = new HashMap<>(map);
        // The copy is a separate HashMap, so removing token changes only what is logged. The
        // request below still sends map with its token.
        logged.remove("token");
        // The parameters are logged at error level under the tag yzc on every search.
        Log.e("yzc", logged.toString());
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Guidemember/search_guide.html", map, callback, UrlConfig.HTTP_SEARCH_GUIDE);
    }

    /**
     * 城市导游列表
     */
    public static void city_guide(Context context, AnsynHttpRequest.ObserverCallBack callback, int page_no, String gm_ciyt_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // The city id is put exactly as given. search_guide passes the same key through
        // addStrToMap instead.
        map.put("gm_ciyt_id", gm_ciyt_id);
        map.put("page_no", "" + page_no);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Guidemember/city_guide.html", map, callback, UrlConfig.HTTP_CITY_GUIDE);
    }

    //导游详情
    public static void guide_detail(Context context, AnsynHttpRequest.ObserverCallBack callback, String gm_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // The viewer's tourist id and token are sent together with the guide's id gm_id.
        map.put("gm_id", gm_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Guidemember/guide_detail.html", map, callback, UrlConfig.HTTP_GUIDE_DETAIL);
    }

    /**
     * 导游服务列表
     */
    public static void service_list(Context context, AnsynHttpRequest.ObserverCallBack callback, String gm_id) {
        Map<String, String> map = new HashMap<>();
        // Only the guide id is sent, with no token or tourist id. service_detail, calendar_detail
        // and evaluate_lst follow the same pattern with a single id.
        map.put("gm_id", gm_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Guidemember/service_list.html", map, callback, UrlConfig.HTTP_SERVICE_LIST);
    }

    /**
     * 服务详情
     */
    public static void service_detail(Context context, AnsynHttpRequest.ObserverCallBack callback, String gs_id) {
        Map<String, String> map = new HashMap<>();
        map.put("gs_id", gs_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Guidemember/service_detail.html", map, callback, UrlConfig.HTTP_SERVICE_DETAIL);
    }

    /**
     * 日历详情
     */
    public static void calendar_detail(Context context, AnsynHttpRequest.ObserverCallBack callback, String gm_id) {
        Map<String, String> map = new HashMap<>();
        map.put("gm_id", gm_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Guidemember/calendar_detail.html", map, callback, UrlConfig.HTTP_CALENDAR_DETAIL);
    }

    /**
     * 获取导游评价
     */
    public static void evaluate_lst(Context context, AnsynHttpRequest.ObserverCallBack callback, String gm_id) {
        Map<String, String> map = new HashMap<>();
        map.put("gm_id", gm_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Guidemember/evaluate_lst.html", map, callback, UrlConfig.HTTP_EVALUATE_LST);
    }


    /////////////////////  我的收藏  ///////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 添加收藏
     */
    public static void collect_add(Context context, AnsynHttpRequest.ObserverCallBack callback, String gm_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        map.put("gm_id", gm_id);
        // This is the only method that calls requestGetOrPost2 rather than requestGetOrPost.
        // Adding is keyed by the guide id gm_id, whereas collect_del takes a tc_id.
        AnsynHttpRequest.requestGetOrPost2(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristmember/collect_add.html", map, callback, UrlConfig.HTTP_COLLECT_ADD);
    }

    /**
     * 删除收藏
     */
    public static void collect_del(Context context, AnsynHttpRequest.ObserverCallBack callback, String tc_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // Removal uses tc_id, not the guide id that collect_add was given.
        map.put("tc_id", tc_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristmember/collect_del.html", map, callback, UrlConfig.HTTP_COLLECT_DEL);
    }


    /**
     * 查询收藏列表
     */
    public static void collect_lst(Context context, AnsynHttpRequest.ObserverCallBack callback) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // Only the session fields are sent, so the list always belongs to whoever is signed in
        // when the method runs.
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristmember/collect_lst.html", map, callback, UrlConfig.HTTP_COLLECT_LST);
    }


    /////////////////  需求   ////////////////////////////////////////////////////////////////


    /**
     * 发布需求
     */
    public static void rqmt_add(Context context, AnsynHttpRequest.ObserverCallBack callback, SearchBean sb) {
        // Every requirement field is read from the SearchBean, so the bean must be filled before
        // this call. A null bean throws NullPointerException at the first field access below.
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // Each field is concatenated with "", so a null name becomes "null" and a number becomes
        // its decimal text. For example, 5 people is sent as "5".
        map.put("tr_place_cityid", "" + sb.tr_place_cityid);
        map.put("tr_place_cityname", "" + sb.tr_place_cityname);
        // Start and end times are turned into text first and then passed through TimeUtil.getTime.
        // rqmt_upt, by contrast, sends its time strings unchanged.
        map.put("tr_start_time", TimeUtil.getTime("" + sb.tr_start_time));
        map.put("tr_end_time", TimeUtil.getTime("" + sb.tr_end_time));
        map.put("tr_forecast", "" + sb.tr_forecast);
        map.put("tr_language_id", "" + sb.tr_language_id);
        map.put("tr_language_name", "" + sb.tr_language_name);
        map.put("tr_content", "" + sb.tr_content);
        map.put("tr_perople_num", "" + sb.tr_perople_num);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristrequirement/rqmt_add.html", map, callback, UrlConfig.HTTP_RQMT_ADD);
    }

    /**
     * 修改（编辑）需求
     */
    public static void rqmt_upt(Context context, AnsynHttpRequest.ObserverCallBack callback, String tr_id, String tr_place_cityid, String tr_place_cityname, String tr_start_time, String tr_end_time, String tr_forecast, String tr_language_id, String tr_language_name, String tr_content) {
        // Every field arrives as a ready string and is put unchanged, including both times, so the
        // caller must supply them already formatted. tr_perople_num is not part of this update.
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        map.put("tr_id", tr_id);
        map.put("tr_place_cityid", tr_place_cityid);
        map.put("tr_place_cityname", tr_place_cityname);
        map.put("tr_start_time", tr_start_time);
        map.put("tr_end_time", tr_end_time);
        map.put("tr_forecast", tr_forecast);
        map.put("tr_language_id", tr_language_id);
        map.put("tr_language_name", tr_language_name);
        map.put("tr_content", tr_content);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristrequirement/rqmt_upt.html", map, callback, UrlConfig.HTTP_RQMT_UPT);
    }

    /**
     * 删除需求
     */
    public static void rqmt_del(Context context, AnsynHttpRequest.ObserverCallBack callback, String tr_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // The requirement is identified by tr_id alone, with the session fields alongside.
        map.put("tr_id", tr_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristrequirement/rqmt_del.html", map, callback, UrlConfig.HTTP_RQMT_DEL);
    }

    /**
     * 需求列表
     */
    public static void rqmt_tourist_list(Context context, AnsynHttpRequest.ObserverCallBack callback, int page_no) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // page_no is converted by concatenation, with no lower or upper bound applied.
        map.put("page_no", "" + page_no);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristrequirement/rqmt_tourist_list.html", map, callback, UrlConfig.HTTP_RQMT_TOURIST_LIST);
    }

    /**
     * 需求详情
     */
    public static void rqmt_detail(Context context, AnsynHttpRequest.ObserverCallBack callback, String tr_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        map.put("tr_id", tr_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristrequirement/rqmt_detail.html", map, callback, UrlConfig.HTTP_RQMT_DETAIL);
    }

    /**
     * 添加 预约 悬赏
     */
    public static void encourage_add(Context context, AnsynHttpRequest.ObserverCallBack callback, String tr_id, String tr_encourage_price) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        map.put("tr_id", tr_id);
        // The reward price is a string put as given without parsing, so its numeric format is left
        // to the caller and the server.
        map.put("tr_encourage_price", tr_encourage_price);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristrequirement/encourage_add.html", map, callback, UrlConfig.HTTP_ENCOURAGE_ADD);
    }

    /**
     * 预约列表
     */
    public static void vie_list(Context context, AnsynHttpRequest.ObserverCallBack callback, String tr_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // The list is requested by requirement id tr_id. vie_del, below, removes a single entry by
        // its own trv_id.
        map.put("tr_id", tr_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristrequirement/vie_list.html", map, callback, UrlConfig.HTTP_VIE_LIST);
    }

    /**
     * 删除预约
     */
    public static void vie_del(Context context, AnsynHttpRequest.ObserverCallBack callback, String trv_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        map.put("trv_id", trv_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Touristrequirement/vie_del.html", map, callback, UrlConfig.HTTP_VIE_DEL);
    }


    //语种列表   language_list
    public static void language_list(Context context, AnsynHttpRequest.ObserverCallBack callback) {
        Map<String, String> map = new HashMap<>();
        // An empty map is sent, so the language list needs no login.
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Home/Common/language_list.html", map, callback, UrlConfig.HTTP_LANGUAGE_LIST);
    }

    //"ybgrade_list" 导游等级
    public static void ybgrade_list(Context context, AnsynHttpRequest.ObserverCallBack callback) {
        Map<String, String> map = new HashMap<>();
        // An empty map is sent, just as in language_list and city_list.
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Home/Common/ybgrade_list.html", map, callback, UrlConfig.HTTP_YBGRADE_LIST);
    }

    //订单管理接口
    //添加服务订单
    public static void add_service_order(Context context, AnsynHttpRequest.ObserverCallBack callback, ServiceBean sb) {
        // Every order field comes from the ServiceBean. gs_guide_id is sent as gm_id, gs_id as
        // gs_id, and gs_service_people as so_perople_num.
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        map.put("gm_id", "" + sb.gs_guide_id);
        map.put("gs_id", "" + sb.gs_id);
        // gs_start_time and gs_end_time are turned into text and then run through
        // TimeUtil.getTime, the same treatment rqmt_add gives requirement times.
        map.put("so_order_start_datetime", TimeUtil.getTime("" + sb.gs_start_time));
        map.put("so_order_end_datetime", TimeUtil.getTime("" + sb.gs_end_time));
        map.put("so_perople_num", "" + sb.gs_service_people);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/add_service_order.html", map, callback, UrlConfig.HTTP_ADD_SERVICE_ORDER);
    }

    //添加基础服务订单
    public static void add_wufuwuservice_order(Context context, AnsynHttpRequest.ObserverCallBack callback, SearchBean sb, String gmguide) {
        // The guide id comes from the separate gmguide argument rather than from the bean. The
        // price, times, people count and detail come from the SearchBean's so_base_* fields.
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        map.put("gm_id", "" + gmguide);
        map.put("so_base_price", "" + sb.so_base_price);
        // Both base-order times go through TimeUtil.getTime after being turned into text, as in
        // add_service_order.
        map.put("so_base_order_start_datetime", TimeUtil.getTime("" + sb.so_base_order_start_datetime));
        map.put("so_base_order_end_datetime", TimeUtil.getTime("" + sb.so_base_order_end_datetime));
        map.put("so_base_perople_num", "" + sb.so_base_perople_num);
        map.put("so_base_detail", "" + sb.so_base_detail);
        // This call passes UrlConfig.HTTP_ADD_SERVICE_ORlER, a different constant from the
        // HTTP_ADD_SERVICE_ORDER used by add_service_order.
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/add_base_service_order.html", map, callback, UrlConfig.HTTP_ADD_SERVICE_ORlER);
    }

    //获取导游价格
    public static void acquisition_cost(Context context, AnsynHttpRequest.ObserverCallBack callback, String gu_guide) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        map.put("gm_id", gu_guide);
        // Only the session fields and the guide id are sent, and the reply goes to callback
        // together with UrlConfig.HTTP_ADD_SERVICE_ORDEL.
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/get_guide_base_price.html", map, callback, UrlConfig.HTTP_ADD_SERVICE_ORDEL);
    }


    //添加需求订单
    public static void add_requirement_order(Context context, AnsynHttpRequest.ObserverCallBack callback, DemandBean sb) {
        // Everything except the session fields comes from the DemandBean.
        // tro_tourist_requirement_id is filled from sb.tr_tourist_id, and tro_req_title from
        // sb.tr_content.
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        map.put("gm_id", "" + sb.gm_id);
        map.put("tr_id", "" + sb.tr_id);
        map.put("tro_tourist_requirement_id", "" + sb.tr_tourist_id);
        // Unlike rqmt_add and add_service_order, these times are sent as the bean's raw text
        // without TimeUtil.getTime, so they must already be in the form the server takes.
        map.put("tro_order_start_time", "" + sb.tr_start_time);
        map.put("tro_order_end_time", "" + sb.tr_end_time);
        map.put("tro_req_title", "" + sb.tr_content);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/add_requirement_order.html", map, callback, UrlConfig.HTTP_ADD_REQUIREMENT_ORDER);
    }

    //服务订单列表
    public static void service_order_lst(Context context, AnsynHttpRequest.ObserverCallBack callback, String So_state, int page_no) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // The state argument goes in as so_state, while req_order_lst sends its state argument
        // under tro_state. page_no becomes text before addStrToMap, so 2 is passed as "2".
        StringUtils.addStrToMap(map, "so_state", So_state);
        StringUtils.addStrToMap(map, "page_no", "" + page_no);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/service_order_lst.html", map, callback, UrlConfig.HTTP_SERVICE_ORDER_LST);
    }

    //预约订单列表
    public static void req_order_lst(Context context, AnsynHttpRequest.ObserverCallBack callback, String So_state, int page_no) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // This method differs from service_order_lst only in this key and in the endpoint.
        StringUtils.addStrToMap(map, "tro_state", So_state);
        StringUtils.addStrToMap(map, "page_no", "" + page_no);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/req_order_lst.html", map, callback, UrlConfig.HTTP_REQ_ORDER_LST);
    }

    //查询订单 服务订单详情
    public static void service_order_detail(Context context, AnsynHttpRequest.ObserverCallBack callback, String So_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // service_order_detail and req_order_detail differ only in the id key (so_id versus
        // tro_id) and the endpoint, so each needs an id taken from its own kind of order.
        StringUtils.addStrToMap(map, "so_id", So_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/service_order_detail.html", map, callback, UrlConfig.HTTP_SERVICE_ORDER_DETAIL);
    }


    //查询订单 预约订单详情
    public static void req_order_detail(Context context, AnsynHttpRequest.ObserverCallBack callback, String tro_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        StringUtils.addStrToMap(map, "tro_id", tro_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/req_order_detail.html", map, callback, UrlConfig.HTTP_REQ_ORDER_DETAIL);
    }

    //评价接口
    public static void evaluate_service_order(Context context, AnsynHttpRequest.ObserverCallBack callback, String order_id, String ge_grade, String ge_content, String ge_server_order_type) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // order_id carries no so_ or tro_ prefix. ge_server_order_type travels alongside it as a
        // caller-supplied string, and ge_grade is also a string with no range check here.
        StringUtils.addStrToMap(map, "order_id", order_id);
        StringUtils.addStrToMap(map, "ge_grade", ge_grade);
        StringUtils.addStrToMap(map, "ge_content", ge_content);
        StringUtils.addStrToMap(map, "ge_server_order_type", ge_server_order_type);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/evaluate_service_order.html", map, callback, UrlConfig.HTTP_EVALUATE_SERVICE_ORDER);
    }

    //完成预约订单
    public static void finish_req_order(Context context, AnsynHttpRequest.ObserverCallBack callback, String tro_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // finish, cancel and start each come as a service form keyed by so_id and a requirement
        // form keyed by tro_id. Within each pair the maps differ only in that key and the
        // endpoint.
        StringUtils.addStrToMap(map, "tro_id", tro_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/finish_req_order.html", map, callback, UrlConfig.HTTP_FINISH_REQ_ORDER);
    }

    //完成服务订单
    public static void finish_service_order(Context context, AnsynHttpRequest.ObserverCallBack callback, String so_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        StringUtils.addStrToMap(map, "so_id", so_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/finish_service_order.html", map, callback, UrlConfig.HTTP_FINISH_SERVICE_ORDER);
    }

    //取消服务订单
    public static void cancle_service_order(Context context, AnsynHttpRequest.ObserverCallBack callback, String so_id, String so_cancle_reason) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        StringUtils.addStrToMap(map, "so_id", so_id);
        // The cancel reason goes through addStrToMap like the id. cancle_req_order sends its
        // reason under tro_cancle_reason.
        StringUtils.addStrToMap(map, "so_cancle_reason", so_cancle_reason);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/cancle_service_order.html", map, callback, UrlConfig.HTTP_CANCLE_SERVICE_ORDER);
    }

    //取消预约订单
    public static void cancle_req_order(Context context, AnsynHttpRequest.ObserverCallBack callback, String tro_id, String tro_cancle_reason) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        StringUtils.addStrToMap(map, "tro_id", tro_id);
        StringUtils.addStrToMap(map, "tro_cancle_reason", tro_cancle_reason);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/cancle_req_order.html", map, callback, UrlConfig.HTTP_CANCLE_REQ_ORDER);
    }

    //开始服务订单
    public static void start_service_order(Context context, AnsynHttpRequest.ObserverCallBack callback, String so_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // The service order is started by so_id alone, with the session fields alongside.
        StringUtils.addStrToMap(map, "so_id", so_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/start_service_order.html", map, callback, UrlConfig.HTTP_START_SERVICE_ORDER);
    }

    //开始预约订单
    public static void start_req_order(Context context, AnsynHttpRequest.ObserverCallBack callback, String tro_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // The requirement-order form of the start call, keyed by tro_id.
        StringUtils.addStrToMap(map, "tro_id", tro_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/start_req_order.html", map, callback, UrlConfig.HTTP_START_REQ_ORDER);
    }

    //导游有无空余时间
    public static void get_free_view(Context context, AnsynHttpRequest.ObserverCallBack callback, String gcv_year, String gcv_month, String gm_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        map.put("gm_id", gm_id);
        // Year and month are separate strings put without validation, so a value such as "13" for
        // the month is still sent.
        map.put("gcv_year", gcv_year);
        map.put("gcv_month", gcv_month);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Guidemember/get_free_view.html", map, callback, UrlConfig.HTTP_GET_FREE_VIEW);
    }

    /**
     * 将服务订单设为已删除状态
     */
    public static void delete_service_order(Context context, AnsynHttpRequest.ObserverCallBack callback, String so_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // Only the session fields and so_id are sent. delete_req_order mirrors this with tro_id.
        map.put("so_id", so_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/delete_service_order", map, callback, UrlConfig.HTTP_DELETE_SERVICE_ORDER);
    }

    /**
     * 将预约订单设为已删除状态
     */
    public static void delete_req_order(Context context, AnsynHttpRequest.ObserverCallBack callback, String tro_id) {
        Map<String, String> map = new HashMap<>();
        map.put("tm_id", UserInfoBean.getInstance().getTm_id());
        map.put("token", UserInfoBean.getInstance().getToken());
        // The requirement order is identified by tro_id alone, so the caller needs the id from
        // req_order_lst or req_order_detail.
        map.put("tro_id", tro_id);
        AnsynHttpRequest.requestGetOrPost(context, AnsynHttpRequest.POST, "http://www.guide-service.example/app/app/index.php/Tourist/Order/delete_req_order.html", map, callback, UrlConfig.HTTP_DELETE_REQ_ORDER);
    }


}
