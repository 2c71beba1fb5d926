/*
 * Opens ScenicDetailActivity for the clicked spot from the application context, passing the spot's
 * sm_id, the list activity's data value and the constant "1".
 */
package com.obbero.travelcompanionyouke.scenic;

import android.view.View;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.ScenicBean;

class ScenicItemClickListener implements View.OnClickListener {
    final ScenicAdapter adapter;
    final ScenicBean bean;

    ScenicItemClickListener(ScenicAdapter adapter, ScenicBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ScenicDetailActivity.start(BaseActivity.appContext,bean.sm_id, adapter.activity.data, "1");
    }

}
