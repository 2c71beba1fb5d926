/*
 * Runs the Alipay PayTask off the main thread, stores the result map on the activity and posts it
 * to the activity's handler for the UI side.
 */
package com.obbero.travelcompanionyouke.wxapi;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {

    final WXPayEntryActivity activity;
    final String payInfo;

    AlipayRunnable(WXPayEntryActivity wxPayEntryActivity, String payInfo) {
        this.activity = wxPayEntryActivity;
        this.payInfo = payInfo;
    }


    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        // payV2 blocks until the payment finishes, which is why payAlipay runs this on its own
        // thread.
        activity.payResult = payTask.payV2(payInfo, true);
        System.out.println("@@@@@@支付宝@@@@@@:" + activity.payResult.get("resultStatus") + "   memo是:"
                + activity.payResult.get("memo") + "    result:" + activity.payResult.get("result"));
        Message msg = new Message();
        msg.arg1 = 1;
        msg.obj = activity.payResult;
        activity.alipayHandler.sendMessage(msg);
    }
}
