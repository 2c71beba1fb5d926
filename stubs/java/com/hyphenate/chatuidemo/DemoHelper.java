/*
 * Stand-in for the Hyphenate chat demo's DemoHelper (chat set-up around a chat server that is not
 * rebuilt): keeps the application context and the signed-in user's name, and signs out of chat.
 */
package com.hyphenate.chatuidemo;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class DemoHelper {
    private static final DemoHelper instance = new DemoHelper();
    private Context appContext;
    private String currentUserName;

    public static DemoHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    /**
     * unbindDeviceToken: whether push to this device stops too; the stand-in has no push binding.
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        currentUserName = null;
        EMClient.getInstance().logout(callback);
    }
}
