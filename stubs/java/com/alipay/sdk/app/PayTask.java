/*
 * Stand-in for the Alipay SDK's PayTask (billing cannot be reached here): payV2 answers
 * resultStatus "6001" (user cancelled, memo "用户取消", result ""), i.e. unpaid, unless a test
 * set the next answer with setResultForTest(resultStatus, result).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;
    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /** Test only: the next payV2 answer (once); afterwards payV2 answers "6001" again. */
    public static synchronized void setResultForTest(String resultStatus, String result) {
        nextStatus = resultStatus;
        nextResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        String result;
        synchronized (PayTask.class) {
            status = nextStatus != null ? nextStatus : "6001";
            result = nextStatus != null ? nextResult : "";
            nextStatus = null;
            nextResult = null;
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", status);
        answer.put("result", result);
        answer.put("memo", "6001".equals(status) ? "用户取消" : "");
        return answer;
    }
}
