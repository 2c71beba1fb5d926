/*
 * Opens a guide's detail page when the big photo in a guide row is tapped. If the guide's
 * scenic_style is "6", which the adapter shows as 服务中, a busy toast appears instead. No login is
 * required here.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.view.View;

import com.obbero.travelcompanionyouke.activity.guide.GmDetailActivity;
import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.util.ToastUtil;

/**
 * 导游 item 大图点击进入详情
 */
class GuideDetailClickListener implements View.OnClickListener {

    final ScenicGuideAdapter adapter;
    final String scenicStyle;
    final String type;
    final String id;

    GuideDetailClickListener(ScenicGuideAdapter adapter, String scenicStyle,
                             String type, String id) {
        this.adapter = adapter;
        this.scenicStyle = scenicStyle;
        this.type = type;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        if (!"6".equals(scenicStyle)) {
            // The type picks the mode passed to GmDetailActivity: "cm" sends "2" and "gm" sends
            // "3". Any other type does nothing.
            if ("cm".equals(type)) {
                GmDetailActivity.start(BaseActivity.appContext, id, "2");
            } else if ("gm".equals(type)) {
                GmDetailActivity.start(BaseActivity.appContext, id, "3");
            }
        } else {
            ToastUtil.showToast(BaseActivity.appContext, "小主正在服务中,请稍后再预约我...");
        }
    }
}
