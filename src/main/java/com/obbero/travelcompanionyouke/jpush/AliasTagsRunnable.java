/*
 * Registers JPushManager's alias and tags with JPush, read when run starts, and sends the result
 * to AliasResultCallback to be logged.
 */
package com.obbero.travelcompanionyouke.jpush;

import cn.jpush.android.api.JPushInterface;

import com.obbero.travelcompanionyouke.MyApplication;

final class AliasTagsRunnable implements Runnable {

    @Override
    public void run() {
//        ---推送标签----------------------------

        JPushInterface.setAliasAndTags(MyApplication.getInstance(),
                "" + JPushManager.alias, JPushManager.tags, new AliasResultCallback(this));
    }
}
