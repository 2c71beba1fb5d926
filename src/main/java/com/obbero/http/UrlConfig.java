/*
 * Holds the server endpoint URLs as string constants, each followed by an int request code.
 * Endpoints built on ROOT_URL reach controllers of the Tourist module: Touristmember, Guidemember,
 * Guideservice, Touristrequirement and Order. Endpoints built on ROOT_URL_TWO reach Home/Common
 * actions. A code can be passed to AnsynHttpRequest as requestId, which hands it back as
 * requestCode so one ObserverCallBack can tell replies apart. All members are compile-time
 * constants, so changing one needs every class that reads it to be recompiled.
 */
package com.obbero.http;

/** 网络请求地址及请求码 */
public class UrlConfig {
    /** 连接头http:// */
    public static final String HTTP = "http://www.tour-companion.example/";
    /** 服务端项目路径 */
    public static final String PATH = "tourapp/tourapp";
    /** 游客端接口根地址 */
    public static final String ROOT_URL = "http://www.tour-companion.example/tourapp/tourapp/index.php/Tourist/";

    /**
     * ROOT_URL and ROOT_URL_TWO repeat the prefix of HTTP and PATH as literal text instead of
     * joining them. Changing HTTP or PATH alone therefore leaves every endpoint below at the old
     * location.
     */
    public static final String ROOT_URL_TWO = "http://www.tour-companion.example/tourapp/tourapp/index.php/";

    /**
     * The %s must be filled before use, for example with String.format(WEB_URl, type).
     * Unformatted, the literal %s would be sent.
     */
    public static final String WEB_URl = "http://www.tour-companion.example/tourapp/tourapp/index.php/Home/Common/get_html.html?type=%s";

    /**
     * Ends with a slash, so a file name can be appended directly.
     */
    public static final String PiC_URl =  "http://www.tour-companion.example/tourapp/tourapp/Public/Uploads/memberfile/";

    /**
     * Each endpoint is controller/action.html, and the action matches the lower-case constant name
     * after TC_. For example, TC_TOKEN_LOGIN maps to token_login.html, with code 1000012.
     */
    public static final String TC_TOKEN_LOGIN = ROOT_URL + "Touristmember/token_login.html";
    public static final int HTTP_TOKEN_LOGIN = 1000012;
    public static final String TC_REGISTER = ROOT_URL + "Touristmember/register.html";
    public static final int HTTP_REGISTER = 1000015;
    public static final String TC_LOGIN = ROOT_URL + "Touristmember/login.html";
    public static final int HTTP_LOGIN = 1000011;

    /**
     * Built on ROOT_URL_TWO rather than ROOT_URL, so it goes to Home/Common instead of the Tourist
     * module.
     */
    public static final String TC_CITY_LIST = ROOT_URL_TWO + "Home/Common/city_list.html";
    public static final int HTTP_CITY_LIST = 1000031;

    /**
     * This is the only endpoint here that uses the Guideservice controller.
     */
    public static final String TC_SERVICE_UPT = ROOT_URL + "Guideservice/service_upt.html";
    public static final int HTTP_SERVICE_UPT = 1000023;

    public static final String TC_SAVE_PASSWORD = ROOT_URL + "Touristmember/save_password.html";
    public static final int HTTP_SAVE_PASSWORD = 1000014;
    public static final String TC_SEND_SMS = ROOT_URL + "Touristmember/send_sms.html";
    public static final int HTTP_SEND_SMS = 1000013;

    public static final String TC_SERVICE_LIST = ROOT_URL + "Guidemember/service_list.html";
    /**
     * Codes range from seven to nine digits. Every one stays below Integer.MAX_VALUE (2147483647),
     * and the largest is 100000791.
     */
    public static final int HTTP_SERVICE_LIST = 100000241;

    public static final String TC_CALENDAR_DETAIL = ROOT_URL + "Guidemember/calendar_detail.html";
    public static final int HTTP_CALENDAR_DETAIL = 100000242;

    public static final String TC_EVALUATE_LST = ROOT_URL + "Guidemember/evaluate_lst.html";
    public static final int HTTP_EVALUATE_LST = 100000243;

    /**
     * Requirement actions in the Touristrequirement controller follow the same naming rule, for
     * example TC_RQMT_ADD maps to rqmt_add.html.
     */
    public static final String TC_RQMT_ADD = ROOT_URL + "Touristrequirement/rqmt_add.html";
    public static final int HTTP_RQMT_ADD = 10000041;

    public static final String TC_VIE_LIST = ROOT_URL + "Touristrequirement/vie_list.html";
    public static final int HTTP_VIE_LIST = 10000042;

    public static final String TC_RQMT_UPT = ROOT_URL + "Touristrequirement/rqmt_upt.html";
    public static final int HTTP_RQMT_UPT = 10000042;

    public static final String TC_VIE_DEL = ROOT_URL + "Touristrequirement/vie_del.html";
    public static final int HTTP_VIE_DEL = 10000048;

    public static final String TC_RQMT_DETAIL = ROOT_URL + "Touristrequirement/rqmt_detail.html";
    public static final int HTTP_RQMT_DETAIL = 10000045;

    public static final String TC_RQMT_DEL = ROOT_URL + "Touristrequirement/rqmt_del.html";
    public static final int HTTP_RQMT_DEL = 10000043;

    public static final String TC_RQMT_TOURIST_LIST = ROOT_URL + "Touristrequirement/rqmt_tourist_list.html";
    public static final int HTTP_RQMT_TOURIST_LIST = 10000044;

    public static final String TC_ENCOURAGE_ADD = ROOT_URL + "Touristrequirement/encourage_add.html";
    public static final int HTTP_ENCOURAGE_ADD = 10000046;

    public static final String TC_CITY_GUIDE = ROOT_URL + "Guidemember/city_guide.html";
    public static final int HTTP_CITY_GUIDE = 10000023;

    public static final String TC_HOT_GUIDE = ROOT_URL + "Guidemember/hot_guide.html";
    public static final int HTTP_HOT_GUIDE = 10000021;

    public static final String TC_SEARCH_GUIDE = ROOT_URL + "Guidemember/search_guide.html";
    public static final int HTTP_SEARCH_GUIDE = 10000022;

    public static final String TC_GUIDE_DETAIL = ROOT_URL + "Guidemember/guide_detail.html";
    public static final int HTTP_GUIDE_DETAIL = 10000024;

    public static final String TC_SERVICE_DETAIL = ROOT_URL + "Guidemember/service_detail.html";
    public static final int HTTP_SERVICE_DETAIL = 10000024;

    /**
     * Feedback, invite, version check, city, language and grade lists all use ROOT_URL_TWO and the
     * Home/Common controller.
     */
    public static final String TC_SUGGESTION_FEEDBACK = ROOT_URL_TWO + "Home/Common/suggestion_feedback.html";
    public static final int HTTP_SUGGESTION_FEEDBACK = 10000033;

    public static final String TC_INVITE = ROOT_URL_TWO + "Home/Common/invite.html";
    public static final int HTTP_INVITE = 10000034;

    public static final String TC_IS_NEW_VERSION = ROOT_URL_TWO + "Home/Common/is_new_version.html";
    public static final int HTTP_IS_NEW_VERSION = 10000035;

    public static final String TC_IS_EXIST_PHONE = ROOT_URL + "Guidemember/is_exist_phone.html";
    public static final int HTTP_IS_EXIST_PHONE = 10000035;

    /**
     * The path and the constant name differ here: this one calls add_base_service_order, and the
     * next constant calls add_service_order.
     */
    public static final String TC_ADD_SERVICE_ORLER = ROOT_URL + "Order/add_base_service_order.html";
    public static final int HTTP_ADD_SERVICE_ORlER = 10000050;

    public static final String TC_ADD_SERVICE_ORDER = ROOT_URL + "Order/add_service_order.html";
    public static final int HTTP_ADD_SERVICE_ORDER = 10000051;

    public static final String TC_ADD_REQUIREMENT_ORDER = ROOT_URL + "Order/add_requirement_order.html";
    public static final int HTTP_ADD_REQUIREMENT_ORDER = 10000052;

    public static final String TC_SERVICE_ORDER_LST = ROOT_URL + "Order/service_order_lst.html";
    public static final int HTTP_SERVICE_ORDER_LST = 10000053;

    public static final String TC_SERVICE_ORDER_DETAIL = ROOT_URL + "Order/service_order_detail.html";
    public static final int HTTP_SERVICE_ORDER_DETAIL = 10000053;

    public static final String TC_REQ_ORDER_DETAIL = ROOT_URL + "Order/req_order_detail.html";
    public static final int HTTP_REQ_ORDER_DETAIL = 10000055;

    public static final String TC_EVALUATE_SERVICE_ORDER = ROOT_URL + "Order/evaluate_service_order.html";
    public static final int HTTP_EVALUATE_SERVICE_ORDER = 10000056;

    public static final String TC_FINISH_REQ_ORDER = ROOT_URL + "Order/finish_req_order.html";
    public static final int HTTP_FINISH_REQ_ORDER = 10000057;

    /** 完成服务订单 */
    public static final String TC_FINISH_SERVICE_ORDER = ROOT_URL + "Order/finish_service_order.html";
    public static final int HTTP_FINISH_SERVICE_ORDER = 10000058;

    /**
     * The action path keeps the spelling cancle, and the server route must match it exactly.
     */
    public static final String TC_CANCLE_SERVICE_ORDER = ROOT_URL + "Order/cancle_service_order.html";
    public static final int HTTP_CANCLE_SERVICE_ORDER = 10000059;

    /**
     * The collection endpoints under Touristmember use codes 100000031 to 100000033, for add,
     * delete and list.
     */
    public static final String TC_COLLECT_ADD = ROOT_URL + "Touristmember/collect_add.html";
    public static final int HTTP_COLLECT_ADD = 100000031;

    public static final String TC_COLLECT_DEL = ROOT_URL + "Touristmember/collect_del.html";
    public static final int HTTP_COLLECT_DEL = 100000032;

    public static final String TC_COLLECT_LST = ROOT_URL + "Touristmember/collect_lst.html";
    public static final int HTTP_COLLECT_LST = 100000033;

    public static final String TC_START_SERVICE_ORDER = ROOT_URL + "Order/start_service_order.html";
    /**
     * The nine-digit codes 100000510 to 100000512 share their leading digits with the eight-digit
     * 10000051 of HTTP_ADD_SERVICE_ORDER but are different values.
     */
    public static final int HTTP_START_SERVICE_ORDER = 100000511;

    public static final String TC_CANCLE_REQ_ORDER = ROOT_URL + "Order/cancle_req_order.html";
    public static final int HTTP_CANCLE_REQ_ORDER = 100000510;

    public static final String TC_START_REQ_ORDER = ROOT_URL + "Order/start_req_order.html";
    public static final int HTTP_START_REQ_ORDER = 100000512;

    public static final String TC_REQ_ORDER_LST = ROOT_URL + "Order/req_order_lst.html";
    public static final int HTTP_REQ_ORDER_LST = 100000531;

    public static final String TC_DELETE_REQ_ORDER = ROOT_URL + "Order/delete_req_order.html";
    public static final int HTTP_DELETE_REQ_ORDER = 100000186;

    public static final String TC_DELETE_SERVICE_ORDER = ROOT_URL + "Order/delete_service_order";
    public static final int HTTP_DELETE_SERVICE_ORDER = 100000185;

    public static final String TC_GET_FREE_VIEW = ROOT_URL + "Guidemember/get_free_view.html";
    public static final int HTTP_GET_FREE_VIEW = 100000184;

    public static final String TC_TOURIST_UPT = ROOT_URL + "Touristmember/tourist_upt.html";
    public static final int HTTP_TOURIST_UPT = 100000173;

    /**
     * The Touristmember profile actions are tourist_upt and detail_by_id; their codes are nine and
     * eight digits respectively.
     */
    public static final String TC_DETAIL_BY_ID = ROOT_URL + "Touristmember/detail_by_id.html";
    public static final int HTTP_DETAIL_BY_ID = 10000171;

    /**
     * Calls Order/get_guide_base_price, whatever the constant's name suggests.
     */
    public static final String TC_ADD_SERVICE_ORDEL = ROOT_URL + "Order/get_guide_base_price.html";
    public static final int HTTP_ADD_SERVICE_ORDEL = 10000054;

    // /////////////////////////////////////// 语言
    public static final String TC_LANGUAGE_LIST = ROOT_URL_TWO + "Home/Common/language_list.html";
    /**
     * Request code for the language list, which like the grade list below is served from
     * Home/Common.
     */
    public static final int HTTP_LANGUAGE_LIST = 10000079;

    // /////////////////////////////////////////会员等级
    public static final String TC_YBGRADE_LIST = ROOT_URL_TWO + "Home/Common/ybgrade_list.html";
    /**
     * Largest request code in the class, and still well inside the int range.
     */
    public static final int HTTP_YBGRADE_LIST = 100000791;

}
