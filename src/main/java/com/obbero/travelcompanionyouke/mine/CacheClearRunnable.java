/*
 * Runs after a cache clear: it refreshes MineActivity's cache-size label, shows a success toast
 * and hides the progress indicator.
 */
package com.obbero.travelcompanionyouke.mine;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.CacheUtil;
import com.obbero.travelcompanionyouke.util.ToastUtil;

class CacheClearRunnable implements Runnable {
    final MineActivity activity;

    CacheClearRunnable(MineActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            // If reading the size fails, the label keeps its old text, but the toast and
            // hideProgress still run.
            this.activity.clean_content.setText(CacheUtil.getTotalCacheSize(BaseActivity.appContext));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        ToastUtil.showToast(BaseActivity.appContext, "清除成功");
        this.activity.hideProgress();
    }
}
