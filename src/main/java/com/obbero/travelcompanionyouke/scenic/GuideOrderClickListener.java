/*
 * Starts booking a guide from a row's button. It requires login, then opens CmOrderActivity with
 * the guide id and a mode code. If scenic_style is "6", it shows a busy toast instead. The codes
 * match GuideDetailClickListener: "gm" gives "3", "cm" gives "2", and other types do nothing.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.view.View;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.ToastUtil;
import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.order.CmOrderActivity;

/**
 * 导游 item 预订点击进入下单
 */
class GuideOrderClickListener implements View.OnClickListener {

    final ScenicGuideAdapter adapter;
    final String scenicStyle;
    final String type;
    final String id;

    GuideOrderClickListener(ScenicGuideAdapter adapter, String scenicStyle,
                            String type, String id) {
        this.adapter = adapter;
        this.scenicStyle = scenicStyle;
        this.type = type;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // The login check runs before the style check, so a logged-out user never reaches the busy
        // toast.
        if (!LoginChecker.checkLogin(BaseActivity.appContext)) {
            return;
        }
        if (!"6".equals(scenicStyle)) {
            if ("gm".equals(type)) {
                CmOrderActivity.start(BaseActivity.appContext, id, "3");
            } else if ("cm".equals(type)) {
                CmOrderActivity.start(BaseActivity.appContext, id, "2");
            }
        } else {
            ToastUtil.showToast(BaseActivity.appContext, "小主正在服务中,请稍后再预约我...");
        }
    }
}
