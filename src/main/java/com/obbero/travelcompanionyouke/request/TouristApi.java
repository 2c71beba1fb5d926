/*
 * Builds the tourist client's server requests as forms of string keys and values and hands each
 * form to NetworkRequests, through postForm or, for the one file upload, uploadFile. Every public
 * method starts from a new HashMap made by buildBaseParams, which holds the app version name and a
 * fixed client type, or by buildAuthParams, which adds the signed-in user's token and tm_id read
 * from the UserInfoBean singleton. The method then adds its own fields, most of them turned into
 * text with "" + value, and passes the map, the endpoint address, the caller's callback and a
 * numeric code. The class keeps no state of its own; the only shared state it reads is
 * UserInfoBean, sampled at the moment each method runs, so a form reflects whatever user data was
 * stored then.
 */
package com.obbero.travelcompanionyouke.request;

import android.content.Context;

import com.obbero.travelcompanionyouke.model.UserInfoBean;
import com.obbero.travelcompanionyouke.util.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName TouristApi
 * @Description http的接口封装
 */
public class TouristApi {

    /**
     * 创建需要认证的基础params
     *
     * @param context 上下文
     * @return Map 参数集合
     */
    private static Map<String, String> buildAuthParams(Context context) {
        // Starting from the base map means every authenticated request also carries version_name
        // and av_model_type; the two keys added next differ from those, so nothing from the base
        // is overwritten.
        Map<String, String> params = buildBaseParams(context);
        // The token is read from the UserInfoBean singleton on each call, so a map built before a
        // new token is stored keeps the old one. The value goes in directly, so a missing token
        // becomes a null value rather than the text null that the "" + pattern elsewhere would
        // produce.
        params.put("token", UserInfoBean.getInstance().getToken());
        // Read the same way as the token, at call time and without "" +, so an unset tm_id is
        // stored as a null value in the HashMap, which HashMap accepts.
        params.put("tm_id", UserInfoBean.getInstance().getTm_id());
        // The caller owns and mutates the returned map; since callers put their endpoint fields
        // after this, a caller key equal to token or tm_id would replace the value set here.
        return params;
    }

    /**
     * 创建基础params
     *
     * @param context 上下文
     * @return Map 参数集合
     */
    private static Map<String, String> buildBaseParams(Context context) {
        // A new HashMap per request keeps calls independent: fields added by one endpoint method
        // never carry over into another request, even when several requests are built one after
        // another.
        Map<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns a null versionName into the text null instead
        // of a null value, so this key always holds a non-null string.
        params.put("version_name", "" + AppUtils.getPackageInfo(context).versionName);
        // This fixed client type value of 1 goes into every request, both the token-free ones and
        // those built by buildAuthParams.
        params.put("av_model_type", "1");
        return params;
    }


    /*--------------------------APP模块---------------------------*/

    /**
     * 接口：检测APP更新接口
     * 接口地址：[/api/Home/Common/is_new_version]
     * -------------
     * ver_code:1,//版本号
     * av_member_type:1 //应用用户类型 1导游 2游客
     */
    public static void checkNewVersion(Context context, NetworkRequests.ResultCallback resultCallback) {
        // Uses the base map only, so this request carries no token or tm_id and does not depend on
        // anything stored in UserInfoBean.
        Map<String, String> params = buildBaseParams(context);
        // ver_code is filled from the same versionName text that buildBaseParams already put under
        // version_name, so both keys carry one value.
        params.put("ver_code", "" + AppUtils.getPackageInfo(context).versionName);
        // Member type 2 marks the tourist side here, where the comment above lists 1 as guide.
        params.put("av_member_type", "2");
        // The trailing number is the code passed along with this request; the result is delivered
        // through the caller's resultCallback.
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Home/Common/is_new_version", resultCallback, 1000010);
    }

    /**
     * 接口：微信授权登录
     * 接口地址：[/api/Tourist/Login/wx_login]
     * ------------
     * code:1,//授权返回的Code
     */
    public static void wxLogin(Context context, NetworkRequests.ResultCallback resultCallback, String code) {
        // Base map only, so neither token nor tm_id is sent with this call.
        Map<String, String> params = buildBaseParams(context);
        // The code is put as given, without "" +, so a null code is stored as a null value rather
        // than the text null.
        params.put("code", code);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Login/wx_login", resultCallback, 1000011);
    }

    /**
     * 接口：手机端快速登录接口
     * 接口地址：[/api/Tourist/Login/phone_login]
     * ------------
     * twl_id:1,//用户唯一标识
     * tm_phone:1,//手机号码
     * tm_code:1,//验证码
     */
    public static void phoneLogin(Context context, NetworkRequests.ResultCallback resultCallback, String tm_phone, String tm_code) {
        Map<String, String> params = buildBaseParams(context);
        // twl_id is not an argument but read from UserInfoBean when this runs; whatever is stored
        // there at that moment, including null, is what gets sent.
        params.put("twl_id", UserInfoBean.getInstance().getTwl_id());
        params.put("tm_phone", tm_phone);
        params.put("tm_code", tm_code);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Login/phone_login", resultCallback, 1000012);
    }

    /**
     * 接口：发送短信
     * 接口地址：[/api/Tourist/Login/send_sms]
     * -------------
     * tm_phone:1,//电话号码
     * type:1,//短信类型 1 验证码 2 客服电话
     * model_type:1,//客户端类型 1android 2IOS 3微信
     * ciphertext:1,//哈希
     * date_time:1,//请求时间
     */
    public static void sendSms(Context context, NetworkRequests.ResultCallback resultCallback, String tm_phone, String type, String ciphertext, String date_time) {
        // Unlike the two login calls above, this builds on the auth map, so token and tm_id go out
        // too, holding whatever UserInfoBean has at that moment.
        Map<String, String> params = buildAuthParams(context);
        params.put("tm_phone", tm_phone);
        params.put("type", type);
        // Client type is fixed at 1 here, the Android value in the list above; callers cannot
        // choose it.
        params.put("model_type", "1");
        // ciphertext and date_time are produced by the caller and forwarded unchanged; nothing in
        // this method computes or checks them.
        params.put("ciphertext", ciphertext);
        params.put("date_time", date_time);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Login/send_sms", resultCallback, 1000013);
    }

    /**
     * 接口：用户token自动登录
     * 接口地址：[/api/Tourist/Login/token_login]
     */
    public static void tokenLogin(Context context, NetworkRequests.ResultCallback resultCallback) {
        // No fields beyond the auth map: the stored token and tm_id, plus the two base fields,
        // make up the whole request.
        Map<String, String> params = buildAuthParams(context);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Login/token_login", resultCallback, 1000014);
    }

    /**
     * 接口：软件启动位置收集接口
     * 接口地址：[/api/Tourist/Tourist/set_tourist_location]
     */
    public static void setTouristLocation(Context context, NetworkRequests.ResultCallback resultCallback, String longitude, String latitude) {
        Map<String, String> params = buildAuthParams(context);
        // Coordinates arrive already as text; appending "" only turns a null into the text null.
        // Other methods read coordinates from UserInfoBean instead of taking them as arguments.
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/set_tourist_location", resultCallback, 10000015);
    }

    /**
     * 接口：游客的出行用户管理接口
     * 接口地址：[/api/Tourist/Tourist/trip_user_admin]
     * -------------
     * tp_id:1,//出行用户ID
     * tp_protect_name:1,//证件人姓名
     * tp_papers_number:1,//证件号码
     * type:1,//操作类型 1添加 2删除 3修改
     */
    public static void tripUserAdmin(Context context, NetworkRequests.ResultCallback resultCallback, String type, String... args) {
        Map<String, String> params = buildAuthParams(context);
        // type is put before the switch, so it is sent even when its value matches no case below.
        params.put("type", "" + type);
        // Switching on a null String throws NullPointerException here, before any request is sent.
        // A type outside 1 to 3 matches no case and posts only the auth fields and type.
        switch (type) {
            case "1":
                // 添加
                params.put("tp_protect_name", "" + args[0]); // 证件人姓名
                params.put("tp_papers_number", "" + args[1]); // 证件号码
                break;
            case "2":
                // 删除
                params.put("tp_id", "" + args[0]); // 出行用户ID
                break;
            case "3":
                // 修改
                params.put("tp_id", "" + args[0]); // 出行用户ID
                params.put("tp_protect_name", "" + args[1]); // 证件人姓名
                params.put("tp_papers_number", "" + args[2]); // 证件号码
                break;
        }
        // All three operation types share one endpoint and one numeric code; the server tells them
        // apart by the type field.
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/trip_user_admin", resultCallback, 10000016);
    }

    /**
     * 接口：获取游客的出行用户列表接口
     * 接口地址：[/api/Tourist/Tourist/trip_user_list]
     */
    public static void getTripUserList(Context context, NetworkRequests.ResultCallback resultCallback) {
        Map<String, String> params = buildAuthParams(context);
        // Nothing beyond the auth map is sent; the list is chosen by the stored token and tm_id.
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/trip_user_list", resultCallback, 10000161);
    }

    /**
     * 接口：添加收藏接口
     * 接口地址：[/api/Tourist/Collect/collectAdd]
     * -------------
     * belong_id:1,//所属id
     * type:1,//收藏类型
     */
    public static void addCollect(Context context, NetworkRequests.ResultCallback resultCallback, String belong_id, String type) {
        Map<String, String> params = buildAuthParams(context);
        // belong_id and type are forwarded as text; a null becomes the text null rather than being
        // left out.
        params.put("belong_id", "" + belong_id);
        params.put("type", "" + type);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Collect/collectAdd", resultCallback, 10000171);
    }

    /**
     * 接口：点赞添加接口
     * 接口地址：[/api/Tourist/Praise/praiseAdd]
     * -------------
     * belong_id:1,//所属id
     * type:1,//点赞类型
     */
    public static void addPraise(Context context, NetworkRequests.ResultCallback resultCallback, String belong_id, String type) {
        Map<String, String> params = buildAuthParams(context);
        // Same two fields as addCollect, sent to a different endpoint with a different code.
        params.put("belong_id", "" + belong_id);
        params.put("type", "" + type);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Praise/praiseAdd", resultCallback, 10000173);
    }

    /**
     * 接口:获取收藏列表接口
     * 接口地址：[/api/Tourist/Collect/collectList]
     */
    public static void getCollectList(Context context, NetworkRequests.ResultCallback resultCallback, String type, int page_no) {
        Map<String, String> params = buildAuthParams(context);
        params.put("type", "" + type);
        // page_no is an int, so "" + gives its decimal text, for example 2 becomes "2"; no lower
        // or upper bound is checked here.
        params.put("page_no", "" + page_no);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Collect/collectList", resultCallback, 10000174);
    }

    /*--------------------------APP模块---------------------------*/

    /*--------------------------个人信息---------------------------*/

    /**
     * 接口：游客更新个人信息接口
     * 接口地址：[/api/Tourist/Tourist/tourist_upt]
     * ---------
     * tm_pic_head_url:1,//头像图地址(http的完整地址)
     * tm_nickname:1,//用户昵称
     * tm_sex:1,//性别 1男2女
     * type:1,//操作类型 1修改名称 2修改性别 3修改手机 4头像的修改
     * new_tm_phone:1,//新手机号
     * tm_code:1,//验证码
     */
    public static void updateTourist(Context context, NetworkRequests.ResultCallback resultCallback, String type, String... args) {
        Map<String, String> params = buildAuthParams(context);
        // type is put before the switch, so even an unmatched type is still sent to the server.
        params.put("type", "" + type);
        // A null type throws NullPointerException at this switch; a type outside 1 to 4 sends only
        // the auth fields and type.
        switch (type) {
            case "1":
                // 修改昵称
                params.put("tm_nickname", args[0]);// 用户昵称
                break;
            case "2":
                // 修改性别
                params.put("tm_sex", args[0]);// 性别 1男2女
                break;
            case "3":
                // 修改手机号
                params.put("new_tm_phone", args[0]);// 新手机号
                params.put("tm_code", args[1]);// 验证码
                break;
            case "4":
                // 修改头像
                params.put("tm_pic_head_url", args[0]);// 头像图地址(http的完整地址)
                break;
        }
        // Every type posts to the one update endpoint with the same numeric code, so the callback
        // cannot tell the update kinds apart by code alone.
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/tourist_upt", resultCallback, 10000018);
    }

    /**
     * 接口：用户修改修改头像接口（上传文件）
     * 接口地址：[/api/Tourist/Tourist/tourist_upt]
     * -------------
     * tm_pic_head_file：图片文件地址
     * type：类型 4用户修改头像
     */
    public static void uploadTouristFile(Context context, NetworkRequests.ResultCallback resultCallback, String type, File file) {
        Map<String, String> params = buildAuthParams(context);
        // Only type goes into the form fields; the File travels to uploadFile as its own argument.
        // The caller supplies the type, listed above as 4.
        params.put("type", "" + type);
        // Same endpoint address and same numeric code 10000018 as updateTourist, so both paths
        // hand that code to NetworkRequests.
        NetworkRequests.uploadFile(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/tourist_upt", resultCallback, 10000018, file);
    }

    /**
     * 接口 : 用户反馈接口
     * 接口地址：[/api/Home/Common/suggestion_feedback]
     * -------------
     * sf_des:参观景区有在线导览就好了,//备注
     * sf_member_type:1,//用户类 1 导游 2 游客
     * sf_relation_mode:1,//联系方式
     * sf_member_name:游客,//用户名称
     * sf_member_id:1,//用户id
     */
    public static void submitSuggestion(Context context, NetworkRequests.ResultCallback callback, String sf_des, String sf_relation_mode) {
        // Base map, not the auth one: no token is sent, yet the user id still goes out below under
        // sf_member_id from UserInfoBean.
        Map<String, String> params = buildBaseParams(context);
        params.put("sf_des", "" + sf_des);// 备注
        params.put("sf_member_type", "2");// 游客
        params.put("sf_relation_mode", "" + sf_relation_mode);// 联系方式
        // Nickname and id are read from UserInfoBean at call time; if nothing is stored, "" +
        // sends the text null for either field.
        params.put("sf_member_name", "" + UserInfoBean.getInstance().getTm_nickname());// 用户名称
        params.put("sf_member_id", "" + UserInfoBean.getInstance().getTm_id());// 用户id
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Home/Common/suggestion_feedback", callback, 10000181);
    }

    /**
     * 接口:获取隐藏号码
     * 接口地址：[/api/Tourist/Tourist/get_hide_phone]
     * -------------
     * fk_id:1,//对象id
     * type:1,//对象 1导服 2个人
     */
    public static void getHidePhone(Context context, NetworkRequests.ResultCallback resultCallback, String fk_id, String type) {
        Map<String, String> params = buildAuthParams(context);
        // fk_id names the target and type says what kind it is, 1 or 2 as listed above; both are
        // forwarded as text.
        params.put("fk_id", "" + fk_id);
        params.put("type", "" + type);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/get_hide_phone", resultCallback, 10000019);
    }
    /*--------------------------个人信息---------------------------*/

    /*--------------------------首页模块---------------------------*/

    /**
     * 接口：游客首页接口
     * 接口地址：[/api/Tourist/Tourist/tourist_index]
     */
    public static void getTouristIndex(Context context, NetworkRequests.ResultCallback resultCallback) {
        Map<String, String> params = buildAuthParams(context);
        // The request holds only the auth and base fields.
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/tourist_index", resultCallback, 1000043);
    }

    /**
     * 接口: 景区首页搜索接口
     * 接口地址：[/api/Tourist/Tourist/search]
     * -------------
     * type:1,//搜索条件
     */
    public static void searchTourist(Context context, NetworkRequests.ResultCallback resultCallback, String name) {
        Map<String, String> params = buildAuthParams(context);
        // The argument called name is sent under the key type.
        params.put("type", name);
        // This passes the numeric code 10000019, the same one getHidePhone passes.
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/search", resultCallback, 10000019);
    }
    /*--------------------------首页模块---------------------------*/

    /*--------------------------景区模块---------------------------*/

    /**
     * 接口：获取景区列表接口
     * 接口地址：[/api/Tourist/Scenic/scenic_list]
     * -------------
     * scenic_name:故宫,//景区名称（选填）
     * page_no:1,//商品页码
     * city_id:1,//城市id（选填）
     */
    public static void getScenicList(Context context, NetworkRequests.ResultCallback resultCallback, int page_no, String scenic_name, String city_id) {
        Map<String, String> params = buildAuthParams(context);
        params.put("page_no", "" + page_no);
        // Optional filters are always sent: a null scenic_name or city_id goes out as the text
        // null rather than being left out of the form.
        params.put("scenic_name", "" + scenic_name);
        params.put("city_id", "" + city_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Scenic/scenic_list", resultCallback, 1000022);
    }

    /**
     * 接口：景区详情接口
     * 接口地址：[/api/Tourist/Scenic/scenic_details]
     * smId 景区id
     * guideName  导游姓名
     * type  //类型 1景区页面进入的3游客服务页进入 4 游客详情页面进入(必填)
     * sex //性别 1男 2女 0全部
     * year //年龄  0 全部
     * languageIds //语言id(可多选 多选用英文 , 连接)
     * page_no //导服页码
     * longitude  //经度
     * latitude //纬度
     */
    public static void getScenicDetails(Context context, NetworkRequests.ResultCallback resultCallback, String smId, String guideName, String type,
                                        String sex, String year, String languageIds, int page_no) {
        Map<String, String> params = buildAuthParams(context);
        // smId is sent under sm_id and languageIds under language_ids, while guideName keeps its
        // camel-case key.
        params.put("sm_id", "" + smId);
        params.put("guideName", "" + guideName);
        params.put("page_no", "" + page_no);
        params.put("type", "" + type);
        params.put("sex", "" + sex);
        params.put("year", "" + year);
        // Several language ids are joined with commas by the caller before this call; nothing here
        // splits, trims or checks them.
        params.put("language_ids", "" + languageIds);
        // Latitude and longitude are not arguments; they are read from UserInfoBean at call time,
        // so whatever is stored goes out, and "" + renders a number or a null as text.
        params.put("latitude", "" + UserInfoBean.getInstance().getLatitude());
        params.put("longitude", "" + UserInfoBean.getInstance().getLongitude());
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Scenic/scenic_details", resultCallback, 1000023);
    }

    /**
     * 接口：语言列表接口
     * 接口地址：[/api/Tourist/Scenic/language]
     * -------------
     * limit:10,//限制个数（选填）
     */
    public static void getLanguageList(Context context, NetworkRequests.ResultCallback resultCallback, String limit) {
        Map<String, String> params = buildBaseParams(context);
        // Base map only, no token; limit is forwarded as text, so a null limit becomes the text
        // null instead of being omitted.
        params.put("limit", "" + limit);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Scenic/language", resultCallback, 1000231);
    }

    /**
     * 接口：景区评价接口
     * 接口地址：[/api/Tourist/Evaluate/evaluateScenic]
     * -------------
     * sm_id:1,//景区id
     * level:1,// 1 评论 2 回复评论 3 回复回复
     * parent_id:1,// 上级
     * content:1,//评论内容
     */
    public static void evaluateScenic(Context context, NetworkRequests.ResultCallback resultCallback, String sm_id, String level, String parent_id, String content) {
        Map<String, String> params = buildAuthParams(context);
        params.put("sm_id", "" + sm_id);
        // level picks the comment depth (1 comment, 2 reply, 3 reply to a reply) and parent_id
        // names the entry being answered; both go out unchanged as text.
        params.put("level", "" + level);
        params.put("parent_id", "" + parent_id);
        params.put("content", "" + content);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Evaluate/evaluateScenic", resultCallback, 1000232);
    }

    /**
     * 接口：获取相册接口
     * 接口地址：[/api/Tourist/Scenic/select_album_list]
     * -------------
     * sm_id:1,//景区id
     * sa_id:1,//相册id
     */
    public static void getSelectAlbumList(Context context, NetworkRequests.ResultCallback resultCallback, String sm_id, String sa_id) {
        Map<String, String> params = buildBaseParams(context);
        // Base map only, so the album is fetched without sending the token.
        params.put("sm_id", "" + sm_id);
        params.put("sa_id", "" + sa_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Scenic/select_album_list", resultCallback, 1000233);
    }
    /*--------------------------景区模块---------------------------*/

    /*--------------------------导服模块---------------------------*/

    /**
     * 接口：导服详情接口
     * 接口地址：[/api/Tourist/Scenic/scenic_guide_details]
     * -------------
     * gm_id:1,//导服id
     */
    public static void getScenicGuideDetails(Context context, NetworkRequests.ResultCallback resultCallback, String gm_id) {
        Map<String, String> params = buildAuthParams(context);
        // One id field added to the auth map; a null id becomes the text null.
        params.put("gm_id", "" + gm_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Scenic/scenic_guide_details", resultCallback, 1000024);
    }

    /*--------------------------导服模块---------------------------*/

    /*--------------------------解说模块---------------------------*/

    /**
     * 接口：解说详情接口
     * 接口地址：[/api/Tourist/Scenic/scenic_commentator_details]
     * -------------
     * cm_id:1,//解说id
     */
    public static void getScenicCommentatorDetails(Context context, NetworkRequests.ResultCallback resultCallback, String cm_id) {
        Map<String, String> params = buildAuthParams(context);
        // Same shape as getScenicGuideDetails, keyed by cm_id instead of gm_id.
        params.put("cm_id", "" + cm_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Scenic/scenic_commentator_details", resultCallback, 1000025);
    }

    /*--------------------------解说模块---------------------------*/

    /*--------------------------主页搜索模块---------------------------*/

    /**
     * 接口：游客的标记接口
     * 接口地址：[/api/Tourist/Tourist/mark]
     * -------------
     * type:1,//标记类型 1商户 2导游 3解说
     */
    public static void markTourist(Context context, NetworkRequests.ResultCallback resultCallback, String type) {
        Map<String, String> params = buildAuthParams(context);
        // type picks one of the three kinds listed above; it is forwarded as text.
        params.put("type", "" + type);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/mark", resultCallback, 1000026);
    }

    /**
     * 接口：搜索导服、商户、解说接口
     * 接口地址：[/api/Tourist/Tourist/IndexSearch]
     * -------------
     * type:1,//搜索类型 1商户 2导服 3解说 4景区 5民宿
     * name:1,//搜索的关键字
     * page_no:1,//页码
     */
    public static void searchIndex(Context context, NetworkRequests.ResultCallback resultCallback, String type, String name, int page_no) {
        // Base map: this search sends no token, unlike searchTourist which uses the auth map.
        Map<String, String> params = buildBaseParams(context);
        params.put("type", "" + type);
        params.put("name", "" + name);
        // page_no is an int turned into decimal text, for example 1 becomes "1".
        params.put("page_no", "" + page_no);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/IndexSearch", resultCallback, 1000027);
    }
    /*--------------------------主页搜索模块---------------------------*/

    /*--------------------------导服评价模块---------------------------*/

    /**
     * 接口：点赞详情添加接口
     * 接口地址：[/api/Tourist/CommentPraise/CommentpraiseAdd]
     * -------------
     * belong_id:1,//所属id
     * type:1,//1 导游 2导服
     */
    public static void commentPraiseAdd(Context context, NetworkRequests.ResultCallback resultCallback, String belong_id, String type) {
        Map<String, String> params = buildAuthParams(context);
        // belong_id and type are the same keys used by addPraise, sent to a different endpoint and
        // code.
        params.put("belong_id", "" + belong_id);
        params.put("type", "" + type);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/CommentPraise/CommentpraiseAdd", resultCallback, 1000028);
    }


    /*--------------------------导服评价模块---------------------------*/

    /*--------------------------导服支付模块---------------------------*/

    /**
     * 接口：导服预约支付接口
     * 接口地址：[/api/Tourist/Order/add_scenic_order]
     * -------------
     * tm_phone:1,//手机号码
     * gm_id:1,//导游id
     * guide_type:1,//导服类型 1导游 2解说
     * service_remark:来北京,//备注说明
     * people_num:4,//出行人数
     */
    public static void addScenicOrder(Context context, NetworkRequests.ResultCallback resultCallback, String tm_phone, String gm_id, String guide_type, String service_remark,
                                      String people_num) {
        Map<String, String> params = buildAuthParams(context);
        // All five order fields are strings forwarded as given; people_num is not parsed or
        // range-checked here.
        params.put("tm_phone", "" + tm_phone);
        params.put("gm_id", "" + gm_id);
        params.put("guide_type", "" + guide_type);
        params.put("service_remark", "" + service_remark);
        params.put("people_num", "" + people_num);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/add_scenic_order", resultCallback, 1000031);
    }

    /**
     * 接口：获取服务价格相关信息
     * 接口地址：[/api/Tourist/Order/scenic_order_serve_info]
     * -------
     * gm_id 导游ID
     * guide_type 导服类型 1导游 2解说
     */
    public static void getScenicOrderServeInfo(Context context, NetworkRequests.ResultCallback resultCallback, String gm_id, String guide_type) {
        Map<String, String> params = buildAuthParams(context);
        // gm_id with guide_type 1 or 2 selects the service whose price data is asked for.
        params.put("gm_id", "" + gm_id);
        params.put("guide_type", "" + guide_type);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/scenic_order_serve_info", resultCallback, 1000311);
    }


    /**
     * 接口：导服解说订单保险信息接口
     * 接口地址：[/api/api/Tourist/Order/explainOrderInfo]
     * -------
     * o_id：订单id
     */
    public static void explainOrderInfo(Context context, NetworkRequests.ResultCallback resultCallback, String o_id) {
        Map<String, String> params = buildAuthParams(context);
        // Only the order id is added to the auth map.
        params.put("o_id", "" + o_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/explainOrderInfo", resultCallback, 1000032);
    }

    /**
     * 接口:导服解说订单保存购买的保险
     * 接口地址：[/api/Tourist/Order/save_insurance_info]
     * -------------
     * o_id:1,//订单id
     * o_guard_id:1,//保险id
     */
    public static void saveInsuranceInfo(Context context, NetworkRequests.ResultCallback resultCallback, String o_id, String o_guard_id) {
        Map<String, String> params = buildAuthParams(context);
        params.put("o_id", "" + o_id);
        // o_guard_id carries the chosen insurance id for order o_id.
        params.put("o_guard_id", "" + o_guard_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/save_insurance_info", resultCallback, 1000321);
    }

    /**
     * 接口：微信预下单接口
     * 接口地址：[/api/api/Tourist/Order/wx_prepay_order]
     * -------------
     * o_id：1,//订单id
     * o_state：2,//订单状态 1预约 2解说 3返还 4打赏
     */
    public static void wxPrepayOrder(Context context, NetworkRequests.ResultCallback resultCallback, String o_id, String o_state) {
        Map<String, String> params = buildAuthParams(context);
        params.put("o_id", "" + o_id);
        // o_state picks the order kind being paid; alipayGetPayData sends the same o_id and
        // o_state pair to its own endpoint.
        params.put("o_state", "" + o_state);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/wx_prepay_order", resultCallback, 1000033);
    }

    /**
     * 接口：微信支付异步回调
     * 接口地址：[/api/api/Tourist/PaymentInform/wx_return]
     * -------------
     * o_id：1,//订单id
     */
    public static void wxReturn(Context context, NetworkRequests.ResultCallback resultCallback, String o_id) {
        Map<String, String> params = buildAuthParams(context);
        // Only the order id is added; the request goes out with the auth fields.
        params.put("o_id", "" + o_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/PaymentInform/wx_return", resultCallback, 1000331);
    }

    /**
     * 接口：支付宝支付预下单数据接口
     * 接口地址：[/api/api/Tourist/Order/alipay_get_pay_data]
     * -------------
     * o_id：1,//订单id
     * o_state：1,//订单状态 1预约 2解说 3返还 4打赏
     */
    public static void alipayGetPayData(Context context, NetworkRequests.ResultCallback resultCallback, String o_id, String o_state) {
        Map<String, String> params = buildAuthParams(context);
        params.put("o_id", "" + o_id);
        // Same two fields as wxPrepayOrder, sent to the Alipay endpoint with its own code.
        params.put("o_state", "" + o_state);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/alipay_get_pay_data", resultCallback, 1000034);
    }

    /**
     * 接口：支付宝异步回调
     * 接口地址：[/api/api/Tourist/PaymentInform/alipay_return]
     * -------------
     * result：{} //Alipay sdk 返回的数据
     */
    public static void alipayReturn(Context context, NetworkRequests.ResultCallback resultCallback, String result) {
        Map<String, String> params = buildAuthParams(context);
        // The SDK result string is forwarded whole under result, without parsing or checking here.
        params.put("result", "" + result);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/PaymentInform/alipay_return", resultCallback, 1000341);
    }

    /**
     * 接口：导服解说预约取消接口
     * 接口地址：[/api/api/Tourist/Order/cancelExplainOrder]
     * -------------
     * o_id：1,//订单id
     * cancelType：1,//取消类型 0游客违约 1游客正常取消 2车辆事故 3家中亲人过世 4游客生病
     */
    public static void cancelExplainOrder(Context context, NetworkRequests.ResultCallback resultCallback, String o_id, String cancelType) {
        Map<String, String> params = buildAuthParams(context);
        params.put("o_id", "" + o_id);
        // The key is the camel-case cancelType; the value is one of the codes listed above.
        params.put("cancelType", "" + cancelType);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/cancelExplainOrder", resultCallback, 1000035);
    }

    /*--------------------------导服支付模块---------------------------*/

    /*--------------------------向导支付模块---------------------------*/

    /**
     * 接口：导服服务下单接口
     * 接口地址：[/api/Tourist/Order/add_serve_order]
     * -------------
     * gm_id:1,//导游id
     * o_order_start_datetime:1,//开始日期
     * o_order_end_datetime:1,//结束日期
     * service_remark:1,//服务备注
     * people_num:1,//服务人数
     */
    public static void addServeOrder(Context context, NetworkRequests.ResultCallback resultCallback, String gm_id,
                                     String o_order_start_datetime, String o_order_end_datetime, String service_remark, String people_num) {
        Map<String, String> params = buildAuthParams(context);
        params.put("gm_id", "" + gm_id);
        // Start and end dates are text in whatever format the caller produced; no parsing or
        // ordering check is done here.
        params.put("o_order_start_datetime", "" + o_order_start_datetime);
        params.put("o_order_end_datetime", "" + o_order_end_datetime);
        params.put("service_remark", "" + service_remark);
        params.put("people_num", "" + people_num);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/add_serve_order", resultCallback, 1000036);
    }

    /**
     * 接口：导服服务取消接口
     * 接口地址：[/api/Tourist/Order/cancel_serve_order]
     * -------------
     * o_id：1,//订单id
     * cancelType：1,//取消类型 0游客违约 1游客正常取消 2车辆事故 3家中亲人过世 4游客生病
     */
    public static void cancelServeOrder(Context context, NetworkRequests.ResultCallback resultCallback, String o_id, String cancelType) {
        Map<String, String> params = buildAuthParams(context);
        params.put("o_id", "" + o_id);
        // Same fields and keys as cancelExplainOrder, posted to the serve-order cancel endpoint.
        params.put("cancelType", "" + cancelType);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/cancel_serve_order", resultCallback, 1000037);
    }

    /**
     * 接口：导服服务订单信息
     * 接口地址：[/api/Tourist/Order/serveOrderInfo]
     * -------------
     * o_id：1,//订单id
     */
    public static void getServeOrderInfo(Context context, NetworkRequests.ResultCallback resultCallback, String o_id) {
        Map<String, String> params = buildAuthParams(context);
        // Only the order id is added to the auth map.
        params.put("o_id", "" + o_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/serveOrderInfo", resultCallback, 1000038);
    }

    /*--------------------------向导支付模块---------------------------*/

    /*---------------------------订单列表-----------------------------*/

    /**
     * 接口:游客、导游的订单列表
     * 接口地址：[/api/Tourist/Order/order_list]
     * -------------
     * o_state:1,//订单类型 1导服、解说 2向导服务
     * pageno:1,//页码
     */
    public static void getOrderList(Context context, NetworkRequests.ResultCallback resultCallback, String o_state, int pageno) {
        Map<String, String> params = buildAuthParams(context);
        params.put("o_state", "" + o_state);
        // This endpoint uses the key pageno without an underscore, unlike most list calls that
        // send page_no.
        params.put("pageno", "" + pageno);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/order_list", resultCallback, 1000039);
    }

    /**
     * 接口：游客的订单详情
     * 接口地址：[/api/Tourist/Order/order_details]
     * -------------
     * o_id:1,//订单id
     */
    public static void getOrderDetails(Context context, NetworkRequests.ResultCallback resultCallback, String o_id) {
        Map<String, String> params = buildAuthParams(context);
        // Only the order id is added to the auth map.
        params.put("o_id", "" + o_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/order_details", resultCallback, 1000391);
    }


    /*---------------------------订单列表-----------------------------*/

    /*-------------------------向导服务--------------------------*/
    /**
     * 接口：导游列表接口
     * 接口地址：[/api/Tourist/Guide/getMoreGACList]
     * -------------
     * latitude:1,//纬度
     * longitude:1,//经度
     * name:1,//导游姓名（选填）
     * cityId:40,//城市id
     * province_id:1,//省份id
     * sex:1,//性别 0 全部 1男 2女
     * year:1,//年龄 0 全部
     * language_names:1,//语言
     * page_no:1,//页码
     */
    public static void getMoreGuides(Context context, NetworkRequests.ResultCallback resultCallback, String name, String city_id, String province_id,
                                     String sex, String year, String language, int page_no) {
        Map<String, String> params = buildAuthParams(context);
        // Coordinates come from UserInfoBean at call time rather than from arguments, as in
        // getScenicDetails.
        params.put("latitude", "" + UserInfoBean.getInstance().getLatitude());
        params.put("longitude", "" + UserInfoBean.getInstance().getLongitude());
        params.put("name", "" + name);
        // The argument city_id is sent under cityId, while province_id keeps its snake-case key.
        params.put("cityId", "" + city_id);
        params.put("province_id", "" + province_id);
        params.put("sex", "" + sex);
        params.put("year", "" + year);
        // The argument called language is sent under language_names.
        params.put("language_names", "" + language);
        params.put("page_no", "" + page_no);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Guide/getMoreGACList", resultCallback, 1000041);
    }

    /**
     * 接口：有导游的城市
     * 接口地址：[/api/api/Tourist/Guide/city]
     */
    public static void getGuideCities(Context context, NetworkRequests.ResultCallback resultCallback) {
        Map<String, String> params = buildAuthParams(context);
        // Nothing beyond the auth map is sent for the city list.
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Guide/city", resultCallback, 1000412);
    }

    /**
     * 接口: 获取导游详情
     * 接口地址：[/api/Tourist/Guide/guide_detail]
     * -------------
     * gmId:1,//获取导服id
     */
    public static void getGuideDetail(Context context, NetworkRequests.ResultCallback resultCallback, String gmId) {
        Map<String, String> params = buildAuthParams(context);
        // The key is camel-case gmId here, while the guide-service calls above send gm_id.
        params.put("gmId", "" + gmId);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Guide/guide_detail", resultCallback, 1000042);
    }

    /*-------------------------向导服务--------------------------*/

    /*-------------------------城市特色详情--------------------------*/

    /**
     * 接口: 城市特色详情
     * 接口地址：[/api/Tourist/City/feature_details]
     * -------------
     * cf_id:1,//特色id
     * page_no:1,//页面
     * type：导服类型 1导游 2解说
     */
    public static void getFeatureDetails(Context context, NetworkRequests.ResultCallback resultCallback, String cf_id, int page_no, String type) {
        Map<String, String> params = buildAuthParams(context);
        params.put("cf_id", "" + cf_id);
        // page_no is an int turned into decimal text; type picks guide or commentary as listed
        // above.
        params.put("page_no", "" + page_no);
        params.put("type", "" + type);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/City/feature_details", resultCallback, 1000511);
    }

    /**
     * 接口: 城市特色评论
     * 接口地址：[/api/Tourist/Evaluate/evaluateCityFeature]
     * -------------
     * cf_id:1,//特色id
     * level:1,// 1 评论 2 回复评论 3 回复回复
     * parent_id:1,// 上级
     * content:1,//评论内容
     */
    public static void evaluateCityFeature(Context context, NetworkRequests.ResultCallback resultCallback, String cf_id, String level, String parent_id, String content) {
        Map<String, String> params = buildAuthParams(context);
        params.put("cf_id", "" + cf_id);
        // Same level and parent_id scheme as evaluateScenic, keyed by cf_id instead of sm_id.
        params.put("level", "" + level);
        params.put("parent_id", "" + parent_id);
        params.put("content", "" + content);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Evaluate/evaluateCityFeature", resultCallback, 1000512);
    }

    /**
     * 接口: 城市相册
     * 接口地址：[/api/Tourist/City/city_album_list]
     * -------------
     * city_id:1,//城市id
     * ca_id:1,//相册id
     */
    public static void getCityAlbumList(Context context, NetworkRequests.ResultCallback resultCallback, String city_id, String ca_id) {
        Map<String, String> params = buildAuthParams(context);
        // city_id and ca_id are forwarded as text; a null becomes the text null.
        params.put("city_id", "" + city_id);
        params.put("ca_id", "" + ca_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/City/city_album_list", resultCallback, 1000513);
    }

    /*-------------------------城市特色详情--------------------------*/

    /*-------------------------民宿模块--------------------------*/

    /**
     * 接口: 民宿列表
     * 接口地址：[/api/Tourist/Homestay/inn_list]
     * -------------
     * city_id:1,//城市ID
     * page_no:1,//页面
     * name:1,//民宿名称（选填）
     */
    public static void getInnList(Context context, NetworkRequests.ResultCallback resultCallback, String cityId, String name, int page_no) {
        Map<String, String> params = buildAuthParams(context);
        // The argument cityId is sent under city_id; name is optional but still sent, so a null
        // goes out as the text null.
        params.put("city_id", "" + cityId);
        params.put("name", "" + name);
        params.put("page_no", "" + page_no);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Homestay/inn_list", resultCallback, 1000061);
    }

    /**
     * 接口：民宿房间接口
     * 接口地址：[/api/Tourist/Homestay/homeMember]
     * -------------
     * hm_id:1,//民宿id（选填）
     * type//类别：0房间共用房间其他：其他民宿的房间
     */
    public static void getHomeMembers(Context context, NetworkRequests.ResultCallback resultCallback, String hm_id, String type) {
        Map<String, String> params = buildAuthParams(context);
        params.put("hm_id", "" + hm_id);
        // type 0 and other values select the room set as listed above; both fields are forwarded
        // as text.
        params.put("type", "" + type);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Homestay/homeMember", resultCallback, 1000062);
    }

    /**
     * 接口：民宿相册
     * 接口地址：[/api/Tourist/Homestay/photo_list]
     * -------------
     * hm_id:1,//民宿Id
     * sa_id:1,//相册id
     */
    public static void getHomestayPhotos(Context context, NetworkRequests.ResultCallback resultCallback, String hm_id, String sa_id) {
        Map<String, String> params = buildAuthParams(context);
        params.put("hm_id", "" + hm_id);
        // hm_id and sa_id go out as text under the keys shown.
        params.put("sa_id", "" + sa_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Homestay/photo_list", resultCallback, 1000623);
    }

    /**
     * 接口：民宿预约日历列表接口
     * 接口地址：[/api/Tourist/HomestayOrder/getHomestayCalendarById]
     * -------------
     * hm_id:1,//民宿id
     */
    public static void getHomestayCalendar(Context context, NetworkRequests.ResultCallback resultCallback, String hm_id) {
        Map<String, String> params = buildAuthParams(context);
        // Only the homestay id is added to the auth map.
        params.put("hm_id", "" + hm_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/HomestayOrder/getHomestayCalendarById", resultCallback, 1000711);
    }

    /**
     * 接口：民宿到购买计算价格接口
     * 接口地址：[/api/Tourist/HomestayOrder/getOrderServeInfoByCalendar]
     * -------------
     * hm_id:4,//民宿ID
     * start_datetime:1,//开始时间
     * end_datetime:1,//结束时间
     */
    public static void getOrderServeInfoByCalendar(Context context, NetworkRequests.ResultCallback resultCallback, String hm_id, String startDateTime, String endDateTime) {
        Map<String, String> params = buildAuthParams(context);
        params.put("hm_id", "" + hm_id);
        // startDateTime and endDateTime are sent under start_datetime and end_datetime; their
        // format is left to the caller.
        params.put("start_datetime", "" + startDateTime);
        params.put("end_datetime", "" + endDateTime);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/HomestayOrder/getOrderServeInfoByCalendar", resultCallback, 1000712);
    }

    /**
     * 接口：民宿房间生成订单接口
     * 接口地址：[/api/Tourist/HomestayOrder/add_homestay_order]
     * -------------
     * ho_tourist_nickname:1,//入住人
     * ho_tourist_phone:1,//入住电话
     * ho_price_type:1,//计价方式 1入住 2自定义
     * hm_id:1,//民宿id
     * hr_id:1,//房间id
     * ho_room_num:1,//房间数量
     * ho_order_amount:1,//订单价格
     * ho_order_start_datetime:1,//入住时间
     * ho_order_end_datetime:1,//离开时间
     * ho_plan_arrive_datetime:1,//计划到达时间
     */
    public static void addHomestayOrder(Context context, NetworkRequests.ResultCallback resultCallback, String ho_tourist_nickname, String ho_tourist_phone, String ho_price_type,
                                        String hm_id, String hr_id, String ho_room_num, String ho_order_amount, String ho_order_start_datetime, String ho_order_end_datetime, String ho_plan_arrive_datetime) {
        Map<String, String> params = buildAuthParams(context);
        // All ten order fields are strings put with "" +, so any null argument is sent as the text
        // null.
        params.put("ho_tourist_nickname", "" + ho_tourist_nickname);
        params.put("ho_tourist_phone", "" + ho_tourist_phone);
        params.put("ho_price_type", "" + ho_price_type);
        params.put("hm_id", "" + hm_id);
        params.put("hr_id", "" + hr_id);
        params.put("ho_room_num", "" + ho_room_num);
        // The amount is whatever the caller passes; nothing here recomputes or checks it against
        // room count or dates.
        params.put("ho_order_amount", "" + ho_order_amount);
        params.put("ho_order_start_datetime", "" + ho_order_start_datetime);
        params.put("ho_order_end_datetime", "" + ho_order_end_datetime);
        params.put("ho_plan_arrive_datetime", "" + ho_plan_arrive_datetime);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/HomestayOrder/add_homestay_order", resultCallback, 1000713);
    }

    /**
     * 接口：获取预约订单的信息
     * 接口地址：[/api/Tourist/HomestayOrder/getNotarizeOrderInfoById]
     * -------------
     * ho_id:1,//民宿预约ID
     */
    public static void getNotarizeOrderInfo(Context context, NetworkRequests.ResultCallback resultCallback, String ho_id) {
        Map<String, String> params = buildAuthParams(context);
        // Only the reservation id is added to the auth map.
        params.put("ho_id", "" + ho_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/HomestayOrder/getNotarizeOrderInfoById", resultCallback, 1000714);
    }

    /**
     * 接口：民宿订单取消接口
     * 接口地址：[/api/Tourist/HomestayOrder/cancelHomestayOrder]
     * -------------
     * ho_id:4,//民宿预约id
     * ho_cancel_reason:1,//取消说明
     */
    public static void cancelHomestayOrder(Context context, NetworkRequests.ResultCallback resultCallback, String ho_id, String cancel_reason) {
        Map<String, String> params = buildAuthParams(context);
        params.put("ho_id", "" + ho_id);
        // The argument cancel_reason is sent under ho_cancel_reason.
        params.put("ho_cancel_reason", "" + cancel_reason);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/HomestayOrder/cancelHomestayOrder", resultCallback, 1000715);
    }

    /**
     * 接口：微信预约接口
     * 接口地址：[/api/Tourist/HomestayOrder/wx_prepay_order]
     * -------------
     * ho_id:4,//民宿预约id
     * ho_state:1,//订单状态 1全款 2 预约
     */
    public static void wxPrepayHomestayOrder(Context context, NetworkRequests.ResultCallback resultCallback, String ho_id, String ho_state) {
        Map<String, String> params = buildAuthParams(context);
        params.put("ho_id", "" + ho_id);
        // ho_state picks full payment 1 or reservation 2; getAlipayPayData sends the same pair to
        // its own endpoint.
        params.put("ho_state", "" + ho_state);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/HomestayOrder/wx_prepay_order", resultCallback, 1000716);
    }

    /**
     * 接口：支付宝购买民宿订购接口
     * 接口地址：[/api/Tourist/HomestayOrder/alipay_get_pay_data]
     * -------------
     * ho_id:4,//民宿预约id
     * ho_state:1,//订单状态 1全款 2 预约
     */
    public static void getAlipayPayData(Context context, NetworkRequests.ResultCallback resultCallback, String ho_id, String ho_state) {
        Map<String, String> params = buildAuthParams(context);
        params.put("ho_id", "" + ho_id);
        // Same two fields as wxPrepayHomestayOrder, posted to the Alipay endpoint with its own
        // code.
        params.put("ho_state", "" + ho_state);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/HomestayOrder/alipay_get_pay_data", resultCallback, 1000717);
    }

    /**
     * 接口：游客到达支付接口
     * 接口地址：[/api/Tourist/HomestayOrder/reservation_arrive_pay_order]
     * -------------
     * ho_id:4,//民宿预约id
     */
    public static void reservationArrivePay(Context context, NetworkRequests.ResultCallback resultCallback, String ho_id) {
        Map<String, String> params = buildAuthParams(context);
        // Only the reservation id is added to the auth map.
        params.put("ho_id", "" + ho_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/HomestayOrder/reservation_arrive_pay_order", resultCallback, 1000718);
    }

    /**
     * 接口：获取民宿订单列表接口
     * 接口地址：[/api/Tourist/HomestayOrder/homestay_order_list]
     * -------------
     * pageno:6,//页码
     * ho_state:6,//订单状态
     */
    public static void getHomestayOrderList(Context context, NetworkRequests.ResultCallback resultCallback, String ho_state, int page_no) {
        Map<String, String> params = buildAuthParams(context);
        params.put("ho_state", "" + ho_state);
        // The argument page_no is sent under pageno, matching getOrderList rather than the page_no
        // used elsewhere.
        params.put("pageno", "" + page_no);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/HomestayOrder/homestay_order_list", resultCallback, 1000721);
    }

    /**
     * 接口：获取民宿订单详情接口
     * 接口地址：[/api/Tourist/HomestayOrder/homestay_order_info]
     * -------------
     * ho_id:1,//预约id
     */
    public static void getHomestayOrderInfo(Context context, NetworkRequests.ResultCallback resultCallback, String ho_id) {
        Map<String, String> params = buildAuthParams(context);
        // Only the reservation id is added to the auth map.
        params.put("ho_id", "" + ho_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/HomestayOrder/homestay_order_info", resultCallback, 1000722);
    }

    /**
     * 接口：删除民宿订单接口
     * 接口地址：[/api/Tourist/HomestayOrder/deleteHomestayOrder]
     * -------------
     * ho_id:1,//预约id
     */
    public static void deleteHomestayOrder(Context context, NetworkRequests.ResultCallback resultCallback, String ho_id) {
        Map<String, String> params = buildAuthParams(context);
        // Same single field as getHomestayOrderInfo, sent to the delete endpoint.
        params.put("ho_id", "" + ho_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/HomestayOrder/deleteHomestayOrder", resultCallback, 1000724);
    }

    /*-------------------------民宿模块--------------------------*/

    /* -------------------------投诉---------------------------*/

    /**
     * 接口：游客投诉
     * 接口地址：[/api/api/Tourist/Tourist/complaint]
     * -------
     * type：投诉类型 1导服 2民宿
     * name：投诉导服or投诉民宿
     * order_id：投诉的订单ID
     * lable：投诉标签
     * content：投诉内容
     */
    public static void submitComplaint(Context context, NetworkRequests.ResultCallback resultCallback, String type, String name, String order_id, String lable, String content) {
        Map<String, String> params = buildAuthParams(context);
        params.put("type", "" + type);
        params.put("name", "" + name);
        params.put("order_id", "" + order_id);
        // The key lable is sent as written; changing its spelling changes the form field name the
        // server receives.
        params.put("lable", "" + lable);
        params.put("content", "" + content);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/complaint", resultCallback, 1000073);
    }

    /* -------------------------读消息---------------------------*/

    /**
     * 接口：获取订单消息接口
     * 接口地址：[/api/api/Tourist/Tourist/order_news]
     * -------
     * order_type：订单类型 1导服 2向导 3 民宿
     * page_no：页数
     */
    public static void getOrderNews(Context context, NetworkRequests.ResultCallback resultCallback, String order_type, int page_no) {
        Map<String, String> params = buildAuthParams(context);
        // page_no is an int turned into decimal text; order_type is one of the kinds listed above.
        params.put("page_no", "" + page_no);
        params.put("order_type", "" + order_type);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/order_news", resultCallback, 1000741);
    }

    /**
     * 接口：获取点赞消息接口
     * 接口地址：[/api/api/Tourist/Tourist/praise_news]
     * -------
     * page_no：页数
     */
    public static void getPraiseNews(Context context, NetworkRequests.ResultCallback resultCallback, int page_no) {
        Map<String, String> params = buildAuthParams(context);
        // Only the page number is added to the auth map.
        params.put("page_no", "" + page_no);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/praise_news", resultCallback, 1000742);
    }

    /**
     * 接口：获取评论消息接口
     * 接口地址：[/api/api/Tourist/Tourist/evaluate_news]
     * -------
     * page_no：页数
     */
    public static void getEvaluateNews(Context context, NetworkRequests.ResultCallback resultCallback, int page_no) {
        Map<String, String> params = buildAuthParams(context);
        // Same shape as getPraiseNews, posted to the comment-message endpoint.
        params.put("page_no", "" + page_no);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/evaluate_news", resultCallback, 1000743);
    }

    /**
     * 接口：读取评论消息接口
     * 接口地址：[/api/api/Tourist/Tourist/label_read_news]
     * -------
     * major_id：消息id
     * type：1 点赞 2评论
     */
    public static void readLabelNews(Context context, NetworkRequests.ResultCallback resultCallback, String eg_id, String type) {
        Map<String, String> params = buildAuthParams(context);
        // The argument eg_id is sent under major_id.
        params.put("major_id", "" + eg_id);
        params.put("type", "" + type);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Tourist/label_read_news", resultCallback, 1000744);
    }


    /* -------------------------读消息---------------------------*/

    /*-------------------------质量团队支付----------------------------*/

    /**
     * 接口：质量团队列表接口
     * 接口地址：[/api/api/Tourist/Quality/qualityList]
     * -------------
     * <p/>
     * city_id:1,//城市id
     * page_no:1,//页码
     */
    public static void getQualityList(Context context, NetworkRequests.ResultCallback resultCallback, String city_id, int page_no) {
        Map<String, String> params = buildAuthParams(context);
        // page_no is an int turned into decimal text; city_id goes out as given.
        params.put("page_no", "" + page_no);
        params.put("city_id", "" + city_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Quality/qualityList", resultCallback, 1000081);
    }

    /**
     * 接口：获取质量团队队员接口
     * 接口地址：[/api/api/Tourist/Quality/qualityMember]
     * -------------
     * qgp_id:1,//质量团队id
     * type:1,//类型 1质量导游 2质量商户（选填）
     * page_no:1,//页码
     */
    public static void getQualityMembers(Context context, NetworkRequests.ResultCallback resultCallback, String qgp_id, String type, int page_no) {
        Map<String, String> params = buildAuthParams(context);
        params.put("qgp_id", "" + qgp_id);
        // type is optional on the server side but always sent here, so a null becomes the text
        // null.
        params.put("type", "" + type);
        params.put("page_no", "" + page_no);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Quality/qualityMember", resultCallback, 1000082);
    }

    /**
     * 接口 ：质量团队的相关信息接口
     * 接口地址: [/api/api/Tourist/Order/get_quality_order_info]
     * ---------------
     * qgp_id:1,//质量团队id
     * qs_qgc_id:1,//质量信息id
     */
    public static void getQualityOrderInfo(Context context, NetworkRequests.ResultCallback resultCallback, String qgp_id, String qs_qgc_id) {
        Map<String, String> params = buildAuthParams(context);
        // qgp_id and qs_qgc_id go out as text under the keys shown.
        params.put("qgp_id", "" + qgp_id);
        params.put("qs_qgc_id", "" + qs_qgc_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/get_quality_order_info", resultCallback, 1000831);
    }


    /**
     * 接口： 质量团队的日期数据
     * 接口地址: [/api/api/Tourist/Order/get_quality_guide_calendar_list]
     * ---------------
     * qgp_id:1,//质量团队id
     * qs_qgc_id:1,//质量信息id
     */
    public static void getQualityGuideCalendar(Context context, NetworkRequests.ResultCallback resultCallback, String qgp_id, String qs_qgc_id) {
        Map<String, String> params = buildAuthParams(context);
        // Same two fields as getQualityOrderInfo, sent to the calendar endpoint.
        params.put("qgp_id", "" + qgp_id);
        params.put("qs_qgc_id", "" + qs_qgc_id);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/get_quality_guide_calendar_list", resultCallback, 1000832);
    }

    /**
     * 接口 ：质量团队返回的验证码
     * 接口地址: [/api/api/Tourist/Order/verify_quality_guide_code]
     * ---------------
     * guardLeng:1,//所选的保险id
     * qs_id:1,//
     * qt_id:1,//质量团队id
     * quality_guide_code:1,//验证码
     */
    public static void verifyQualityGuideCode(Context context, NetworkRequests.ResultCallback resultCallback, String guardLeng, String qs_id, String qt_id, String quality_guide_code) {
        Map<String, String> params = buildAuthParams(context);
        // The key guardLeng is sent as written; its value is forwarded unchanged.
        params.put("guardLeng", "" + guardLeng);
        params.put("qs_id", "" + qs_id);
        params.put("qt_id", "" + qt_id);
        params.put("quality_guide_code", "" + quality_guide_code);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/verify_quality_guide_code", resultCallback, 1008321);
    }

    /**
     * 接口： 质量团队订单的信息
     * 接口地址: [/api/api/Tourist/Order/add_quality_order]
     * ---------------
     * tourist_phone:1,//预约电话
     * qs_id:1,//日服务id
     * order_amount:1,//订单价格
     * guard_id:1,//保险id
     * people_num:1,//游客人数
     * qs_qgc_id:1,//日期
     * qt_id:1,//质量队伍id
     * quality_guide_code:1,//验证码
     */
    public static void addQualityOrder(Context context, NetworkRequests.ResultCallback resultCallback, String tourist_phone, String qs_id, String o_order_amount,
                                       String guard_id, String people_num, String qs_qgc_id, String qt_id, String quality_guide_code) {
        Map<String, String> params = buildAuthParams(context);
        // Several arguments go out under o_ prefixed keys: guard_id as o_guard_id, people_num as
        // o_people_num and tourist_phone as o_tourist_phone.
        params.put("o_guard_id", "" + guard_id);
        params.put("o_order_amount", "" + o_order_amount);
        params.put("o_people_num", "" + people_num);
        params.put("o_tourist_phone", "" + tourist_phone);
        params.put("qs_id", "" + qs_id);
        params.put("qs_qgc_id", "" + qs_qgc_id);
        params.put("qt_id", "" + qt_id);
        params.put("quality_guide_code", "" + quality_guide_code);
        // The amount, people count and code are forwarded as given; nothing here validates them.
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/add_quality_order", resultCallback, 1000833);
    }

    /**
     * 接口 ：质量团队服务取消接口
     * 接口地址: [/api/api/Tourist/Order/cancel_quality_guide_order]
     * ---------------
     * o_id:1,//订单id
     * cancelType:1,//取消类型 0游客违约 2 家中亲人过世 3游客生病 4疫区游客
     */
    public static void cancelQualityGuideOrder(Context context, NetworkRequests.ResultCallback resultCallback, String o_id, String cancelType) {
        Map<String, String> params = buildAuthParams(context);
        params.put("o_id", "" + o_id);
        // Same cancelType key as the other cancel calls, with its own list of codes shown above.
        params.put("cancelType", "" + cancelType);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/cancel_quality_guide_order", resultCallback, 1000834);
    }

    /*-------------------------质量团队支付----------------------------*/

    /*-------------------------退款信息查询----------------------------*/

    /**
     * 接口：订单退款信息查询接口
     * 接口地址：[/api/api/Tourist/Order/get_order_refund_info]
     * -------------
     * o_id:1,//订单id
     * order_type:1,//订单类型 1 导服 2服务 3质量团队预约 4打赏
     */
    public static void getOrderRefundInfo(Context context, NetworkRequests.ResultCallback resultCallback, String o_id, String order_type) {
        Map<String, String> params = buildAuthParams(context);
        // order_type picks which kind of order o_id belongs to, as listed above.
        params.put("o_id", "" + o_id);
        params.put("order_type", "" + order_type);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/Order/get_order_refund_info", resultCallback, 1000091);
    }

    /*-------------------------退款信息查询----------------------------*/

    /*-------------------------打赏----------------------------*/

    /**
     * 接口：获取打赏接口
     * 接口地址：[/api/api/Tourist/tourist/reward]
     */
    public static void getReward(Context context, NetworkRequests.ResultCallback resultCallback) {
        Map<String, String> params = buildAuthParams(context);
        // Nothing beyond the auth map is sent.
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/tourist/reward", resultCallback, 10000101);
    }

    /**
     * 接口：微信打赏接口
     * 接口地址：[/api/api/Tourist/order/wx_reward]
     * ------------
     * order_sn：类型 导服编码 民宿编码
     * reward_value：打赏金额
     */
    public static void wxReward(Context context, NetworkRequests.ResultCallback resultCallback, String order_sn, String reward_value) {
        Map<String, String> params = buildAuthParams(context);
        // reward_value is forwarded as text; no amount check happens here.
        params.put("order_sn", "" + order_sn);
        params.put("reward_value", "" + reward_value);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/order/wx_reward", resultCallback, 10001011);
    }

    /**
     * 接口：支付宝打赏接口
     * 接口地址：[/api/api/Tourist/order/alipay_reward]
     * ------------
     * order_sn：类型 导服编码 民宿编码
     * reward_value：打赏金额
     */
    public static void alipayReward(Context context, NetworkRequests.ResultCallback resultCallback, String order_sn, String reward_value) {
        Map<String, String> params = buildAuthParams(context);
        // Same two fields as wxReward, posted to the Alipay endpoint with its own code.
        params.put("order_sn", "" + order_sn);
        params.put("reward_value", "" + reward_value);
        NetworkRequests.postForm(context, params, "https://www.travel-service.example/api/api/Tourist/order/alipay_reward", resultCallback, 10001012);
    }
}
