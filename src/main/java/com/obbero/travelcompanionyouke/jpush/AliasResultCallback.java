/*
 * Logs the result of setting the push alias and tags: code 0 logs a success message and any other
 * code logs a failure message; alias and tags are not used.
 */
package com.obbero.travelcompanionyouke.jpush;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasResultCallback implements TagAliasCallback {
    final AliasTagsRunnable runnable;

    AliasResultCallback(AliasTagsRunnable runnable) {
        this.runnable = runnable;
    }

    public void gotResult(int responseCode, String alias, Set<String> tags) {
        switch (responseCode) {
            case 0:
                com.orhanobut.logger.Logger.d("推送别名设置成功", new Object[0]);
                return;
            default:
                com.orhanobut.logger.Logger.d("推送别名设置失败", new Object[0]);
        }
    }
}
