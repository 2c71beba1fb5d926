/*
 * Click handler for a guide row's like icon: it checks login through LoginChecker with the
 * adapter's context and shows a toast only when logged in.
 */
package com.obbero.travelcompanionyouke.adapter.search;

import android.view.View;

import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.util.ToastUtil;

class GuideZanClickListener implements View.OnClickListener {
    final SearchGuideAdapter adapter;

    GuideZanClickListener(SearchGuideAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        boolean isLogin = LoginChecker.checkLogin(adapter.context);
        if (isLogin) {
            ToastUtil.showToast(adapter.context, "点赞");
        }
    }
}
