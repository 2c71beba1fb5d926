/*
 * Leaves the guide on a tap. It opens MainActivity, clears the first-run flag so that
 * SplashStartupRunnable skips the guide on the next launch, and closes the guide activity.
 */
package com.obbero.travelcompanionyouke.activity.login;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.MainActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.UserInfoBean;

class GuideClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.start(BaseActivity.appContext);
        UserInfoBean.getInstance().setFirst(false);
        this.activity.finish();
    }
}
