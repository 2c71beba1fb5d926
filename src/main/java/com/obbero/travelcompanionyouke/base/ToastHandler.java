/*
 * Receives error text that BaseActivity sends and, on the handler's thread, shows a what-0
 * message's text as a toast for that activity, skipping empty text.
 */
package com.obbero.travelcompanionyouke.base;

import android.os.Handler;
import android.os.Message;

import com.obbero.travelcompanionyouke.util.ToastUtil;

class ToastHandler extends Handler {
    final BaseActivity activity;

    ToastHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // The cast expects a String; both senders in BaseActivity put one in obj.
                String text = (String) msg.obj;
                if (!"".equals(text))
                    ToastUtil.showToast(activity, text);
                break;
        }
    }
}
