/*
 * When a search row is tapped, opens the scenic detail screen for its bean, passing the bean's
 * sm_id with the fixed arguments "1" and "0".
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.view.View;

import com.obbero.travelcompanionyouke.model.ScenicBean;
import com.obbero.travelcompanionyouke.scenic.ScenicDetailActivity;

class ScenicClickListener
        implements View.OnClickListener {
    final SearchScFragment fragment;
    final ScenicBean bean;

    ScenicClickListener(SearchScFragment fragment, ScenicBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // fragment.activity is read at click time, not when the listener is built.
        ScenicDetailActivity.start(fragment.activity, this.bean.sm_id, "1", "0");
    }
}
