/*
 * Reports the reply of uploadFile to a ResultCallback under its requestId: valid JSON as 200,
 * other text as 4003, and failures as 4001. The error or raw text is logged afterwards.
 */
package com.obbero.travelcompanionyouke.request;

import okhttp3.Call;

import com.orhanobut.logger.Logger;
import com.obbero.travelcompanionyouke.util.JsonValidator;
import com.zhy.http.okhttp.callback.StringCallback;

final class UploadResponseCallback extends StringCallback {
    final NetworkRequests.ResultCallback callback;
    final int requestId;

    UploadResponseCallback(NetworkRequests.ResultCallback callback, int requestId) {
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onError(Call call, Exception e) {
        // Failure reaches the caller as an empty string with 4001.
        callback.onResult("", 4001, requestId);
        Logger.d(e.toString(), new Object[0]);
    }

    @Override
    public void onResponse(String text) {
        // Only text that passes JsonValidator is passed on with 200; anything else becomes an
        // empty string with 4003.
        if (JsonValidator.isValidJson (text)) {
            callback.onResult(text, 200, requestId);
        } else {
            callback.onResult("", 4003, requestId);
        }
        Logger.d(text, new Object[0]);
    }
}
