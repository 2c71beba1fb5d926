/*
 * Handles a tap on a ticket row's like icon. It sends a praise request with type code "6" only
 * when the login check passes, then flips the icon's selection.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.view.View;
import android.widget.ImageView;

import com.obbero.travelcompanionyouke.util.LoginChecker;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.model.TicketBean;

class TicketCollectClickListener implements View.OnClickListener {

    final CollectTicketAdapter adapter;

    final TicketBean bean;

    final ImageView zanIcon;

    TicketCollectClickListener(CollectTicketAdapter adapter, TicketBean bean, ImageView zanIcon) {
        this.adapter = adapter;
        this.bean = bean;
        this.zanIcon = zanIcon;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkLogin(adapter.fragment.activity)) {
            TouristApi.addPraise(adapter.fragment.activity, adapter.fragment, this.bean.qgp_id, "6");
        }
        // This toggle sits outside the login check, so the icon flips even when no request was
        // sent.
        if (zanIcon.isSelected()) {
            zanIcon.setSelected(false);
        } else {
            zanIcon.setSelected(true);
        }
    }
}
