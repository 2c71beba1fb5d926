/*
 * Wraps OkHttpUtils string requests and reports each result to an ObserverCallBack as a body, a
 * status and the caller's requestId. requestGetOrPost first checks connectivity and fails at once
 * with FAILURE_HTTP and a toast when offline. Otherwise it sends either a POST carrying form
 * params or a plain GET, both tagged with the Context. On a reply, isJson decides whether the body
 * goes on as SUCCESS_HTTP or is swapped for a fixed message with FAILURE_HTTP. requestGetOrPost2
 * follows the same path but splices the request's gm_id into successful POST replies.
 */
package com.obbero.http;

import android.content.Context;
import android.util.Log;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.util.NetworkUtils;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/** 网络请求工具 */
public class AnsynHttpRequest {
    /** 请求成功 */
    public static final int REQUESTSUCCESS = 1;
    /** 请求失败 */
    public static final int REQUESTFAILURE = 2;
    /** 请求成功 */
    public static final int SUCCESS_HTTP = 10000;
    /** 请求失败 */
    public static final int FAILURE_HTTP = 40001;
    /** 字符编码方式 */
    public static final String ENCODED_TYPE = "UTF-8";
    /** post请求 */
    public static final int POST = 1;
    /** get请求 */
    public static final int GET = 2;

    /**
     * resultCode is SUCCESS_HTTP or FAILURE_HTTP, and requestCode echoes the requestId given to
     * the request, so one observer can serve several calls. On failure, json holds an error text
     * or "" rather than JSON.
     */
    public interface ObserverCallBack {
        public void back(String json, int resultCode, int requestCode);
    }

    public static void requestGetOrPost(final Context ctx, int send_type, String http, Map<String, String> param,
            final ObserverCallBack callback, final int requestId) {
        // When offline, the callback runs synchronously before this method returns, with an empty
        // body and a toast.
        if (!NetworkUtils.isNetworkAvailable(ctx)) {
            callback.back("", FAILURE_HTTP, requestId);
            ToastUtil.showToast(ctx, R.string.netnotenble);
            return;
        }
        // A send_type other than POST or GET falls to default, and the callback is never called.
        switch (send_type) {
            case POST:
                Logger.e(http);
                // param is sent as form fields. tag(ctx) marks the call with the Context, which
                // OkHttpUtils can use to cancel requests by that tag.
                OkHttpUtils.post().url(http).params(param).tag(ctx).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        callback.back(e.toString(), FAILURE_HTTP, requestId);
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        // Any exception thrown while handling the reply, including one from the
                        // callback, is caught here and only logged.
                        try {
                            Log.e("yzc", "response11");
                            if (isJson(response)) {
                                Log.e("yzc", "response22");
                                callback.back(response, SUCCESS_HTTP, requestId);
                            } else {
                                Log.e("yzc", "response33");
                                // A body that is not a JSON object, such as an array like [1,2] or
                                // an HTML error page, is reported as a failure with this fixed
                                // message in place of the body.
                                callback.back("非json数据，数据解析失败", FAILURE_HTTP, requestId);
                            }
                            Logger.e(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("yzc", e.toString());
                        }
                    }
                });
                break;
            case GET:
                // GET sends no param at all, so any query values must already be part of http.
                OkHttpUtils.get().url(http).tag(ctx).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        callback.back(e.toString(), FAILURE_HTTP, requestId);
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        // Unlike the POST branch, no try/catch surrounds this callback.
                        if (isJson(response)) {
                            callback.back(response, SUCCESS_HTTP, requestId);
                        } else {
                            callback.back("非json数据，数据解析失败", FAILURE_HTTP, requestId);
                        }
                        Logger.e(response);
                    }
                });
                break;
            default:
                break;
        }
    }

    /** 与requestGetOrPost相同，POST成功时在返回的json中插入请求参数gm_id */
    public static void requestGetOrPost2(final Context ctx, int send_type, String http, final Map<String, String> param,
            final ObserverCallBack callback, final int requestId) {
        if (!NetworkUtils.isNetworkAvailable(ctx)) {
            callback.back("", FAILURE_HTTP, requestId);
            ToastUtil.showToast(ctx, R.string.netnotenble);
            return;
        }
        switch (send_type) {
            case POST:
                Logger.e(http);
                OkHttpUtils.post().url(http).params(param).tag(ctx).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        callback.back(e.toString(), FAILURE_HTTP, requestId);
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.e("yzc", "response11");
                            if (isJson(response)) {
                                Log.e("yzc", "response22");
                                // The opening character is dropped and a gm_id member is put in
                                // front. For example, {"a":1} with gm_id 7 becomes
                                // {"gm_id":"7","a":1}. A missing gm_id key inserts the text null
                                // inside the quotes.
                                String str = response.substring(1);
                                response = "{\"gm_id\":\"" + param.get("gm_id") + "\"," + str;
                                callback.back(response, SUCCESS_HTTP, requestId);
                            } else {
                                Log.e("yzc", "response33");
                                callback.back("非json数据，数据解析失败", FAILURE_HTTP, requestId);
                            }
                            // Because response was reassigned, this logs the rewritten body, not
                            // the raw reply.
                            Logger.e(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("yzc", e.toString());
                        }
                    }
                });
                break;
            case GET:
                OkHttpUtils.get().url(http).tag(ctx).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        callback.back(e.toString(), FAILURE_HTTP, requestId);
                        Logger.e(e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        // GET replies pass through unchanged; only POST replies get gm_id added.
                        if (isJson(response)) {
                            callback.back(response, SUCCESS_HTTP, requestId);
                        } else {
                            callback.back("非json数据，数据解析失败", FAILURE_HTTP, requestId);
                        }
                        Logger.e(response);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the text parses as a JSON object. Arrays and plain text return false
     * after printing the parse error's stack trace. The parsed object is discarded, so callers
     * parse the text again.
     */
    public static boolean isJson(String content) {
        try {
            new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
