/*
 * Turns an HTTP text reply into a ResultCallback call for postForm: valid JSON with 200, any other
 * text as an empty string with 4003, and request failures as 4001. The raw reply or error is then
 * logged.
 */
package com.obbero.travelcompanionyouke.request;

import okhttp3.Call;

import com.orhanobut.logger.Logger;
import com.obbero.travelcompanionyouke.util.JsonValidator;
import com.zhy.http.okhttp.callback.StringCallback;

/* default */ final class TextResponseCallback extends StringCallback {
    /* default */ final NetworkRequests.ResultCallback callback;
    /* default */ final int requestId;

    /* default */ TextResponseCallback(NetworkRequests.ResultCallback callback, int requestId) {
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onError(Call call, Exception e) {
        // The caller is notified before the error is logged.
        callback.onResult("", 4001, requestId);
        Logger.d(e.toString(), new Object[0]);
    }

    @Override
    public void onResponse(String text) {
        // Text that fails JsonValidator is replaced with an empty string, so callers never receive
        // non-JSON with code 200.
        if (JsonValidator.isValidJson(text)) {
            callback.onResult(text, 200, requestId);
        } else {
            callback.onResult("", 4003, requestId);
        }
        Logger.d(text, new Object[0]);
    }
}
