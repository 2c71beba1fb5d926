/*
 * Replacement of okhttputils' Callback, written for this project: onBefore runs as the request is
 * sent; the response is parsed on the okhttp thread; onError or onResponse, then onAfter, are
 * called on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    /**
     * Share of the request sent, from 0 to 1; this replacement reports 1 once the reply is there.
     */
    public void inProgress(float progress) {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
