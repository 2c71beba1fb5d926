/*
 * Handles the Alipay result message on the thread that created the handler: it closes the dialog
 * first, then acts on resultStatus.
 */
package com.obbero.travelcompanionyouke.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.obbero.travelcompanionyouke.request.TouristApi;

import java.util.Map;

class PayResultHandler extends Handler {

    final WXPayEntryActivity owner;

    PayResultHandler(WXPayEntryActivity wxPayEntryActivity) {
        this.owner = wxPayEntryActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        owner.dismissDialog();
        // msg.obj and owner.payResult are the same map, set by AlipayRunnable.
        Map<String, String> result = (Map<String, String>) msg.obj;
        // A resultStatus of "9000" sends the result string to the server via alipayReturn, and the
        // server's reply comes back to the activity's onResult. "6001" and "4000" show the memo,
        // return RESULT_OK when payType is "4", and close the activity. Any other status only
        // closes the dialog.
        switch (result.get("resultStatus")) {
            case "9000":
                TouristApi.alipayReturn(owner.context, owner, owner.payResult.get("result")); // 结果的具体信息
                break;
            case "6001":
                Toast.makeText(owner.context, owner.payResult.get("memo"), Toast.LENGTH_SHORT).show();
                if ("4".equals(owner.payType)) {
                    Intent intent = new Intent();
                    owner.setResult(Activity.RESULT_OK, intent);
                }
                owner.finish();
                break;
            case "4000":
                Toast.makeText(owner.context, owner.payResult.get("memo"), Toast.LENGTH_SHORT).show();
                if ("4".equals(owner.payType)) {
                    Intent intent = new Intent();
                    owner.setResult(Activity.RESULT_OK, intent);
                }
                owner.finish();
                break;
        }
    }
}
