/*
 * Sends form POSTs and single-file uploads through OkHttpUtils and reports each outcome to a
 * ResultCallback tagged with the caller's requestCode. When the device is offline the callback is
 * called at once on the calling thread with code 4002 and no request is sent. Otherwise
 * TextResponseCallback or UploadResponseCallback turn the reply into 200, 4001 or 4003.
 */
package com.obbero.travelcompanionyouke.request;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.obbero.travelcompanionyouke.util.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.Map;

public class NetworkRequests {

    /**
     * The request is tagged with context, so it can be cancelled by that tag. It uses 61 s read
     * and write timeouts and a 122 s connect timeout. The URL and parameters are logged before
     * sending.
     */
    public static void postForm(Context context, Map<String ,String> params,
                                String url, ResultCallback callback, int requestCode) {
        if(!NetworkUtils.isNetworkAvailable(context)){
            callback.onResult("", 4002, requestCode);
        }else {
            Logger.d(url+params.toString(), new Object[0]);
            OkHttpUtils.post()
                    .params(params)
                    .url(url)
                    .tag(context)
                    .build()
                    .readTimeOut(61000L)
                    .writeTimeOut(61000L)
                    .connTimeOut(122000L)
                    .execute(new TextResponseCallback(callback, requestCode));
        }

    }

    /**
     * Sends the file under the form field "tm_pic_head_url" with the name "header.png". No
     * per-request timeouts or tag are set here.
     */
    public static void uploadFile(Context context, Map<String ,String> params,
                                  String url, ResultCallback callback, int requestCode, File file){
        if(!NetworkUtils.isNetworkAvailable(context)){
            callback.onResult("", 4002, requestCode);
        }else {
            PostFormBuilder temp = OkHttpUtils.post().url(url);
            temp.params(params);
            temp.addFile("tm_pic_head_url", "header.png", file);
            temp.build().execute(new UploadResponseCallback(callback, requestCode));
        }
    }

    /**
     * json is empty except with responseCode 200. 4001 means a failed request, 4002 no network,
     * and 4003 a reply that is not valid JSON.
     */
    public interface ResultCallback {
        public void onResult(String json, int responseCode, int requestCode);
    }

}
