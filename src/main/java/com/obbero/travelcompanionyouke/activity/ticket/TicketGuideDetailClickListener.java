/*
 * Opens TicketGuideDetailActivity for a tapped guide row, passing the bean's qgp_id, the list
 * screen's dataId and a fixed "1". Appending "" turns null values into the text "null".
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.view.View;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.TicketBean;

class TicketGuideDetailClickListener implements View.OnClickListener {
    final TicketGuideAdapter adapter;
    final TicketBean bean;

    TicketGuideDetailClickListener(TicketGuideAdapter adapter, TicketBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        TicketGuideDetailActivity.start(BaseActivity.appContext, bean.qgp_id + "", adapter.activity.dataId + "", "1");
    }
}
