package com.obbero.travelcompanionyouke.request;

import b.g;

import com.c.a.b_2;
import com.obbero.travelcompanionyouke.util.JsonValidator;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Upload replies use the same mapping as TextResponseCallback: 200 for JSON, 4003 otherwise, 4001
 * on failure.
 */
final class UploadResponseCallback extends StringCallback {
    final NetworkRequests.ResultCallback callback;
    final int requestId;

    UploadResponseCallback(NetworkRequests.ResultCallback callback, int requestId) {
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onError(g call, Exception e) {
        callback.onResult("", 4001, requestId);
        b_2.a(e.toString(), new Object[0]);
    }

    @Override
    public void onResponse(String text) {
        // The body is forwarded only when it validates as JSON.
        if (JsonValidator.isValidJson (text)) {
            callback.onResult(text, 200, requestId);
        } else {
            callback.onResult("", 4003, requestId);
        }
        b_2.a(text, new Object[0]);
    }
}
