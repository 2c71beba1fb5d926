/*
 * Opens the scenic detail screen for the clicked spot, passing its sm_id together with the fixed
 * arguments "1" and "0".
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.view.View;

import com.obbero.travelcompanionyouke.model.ScenicBean;
import com.obbero.travelcompanionyouke.scenic.ScenicDetailActivity;

class ScenicItemClickListener implements View.OnClickListener {

    final CollectScenicAdapter adapter;

    final ScenicBean bean;

    ScenicItemClickListener(CollectScenicAdapter adapter, ScenicBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ScenicDetailActivity.start(adapter.fragment.activity, this.bean.sm_id, "1", "0");
    }
}
