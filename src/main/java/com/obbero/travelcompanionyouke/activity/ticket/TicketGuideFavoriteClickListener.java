/*
 * Handles a tap on a guide row's heart. For a logged-in user it sends the praise request and
 * toggles the icon's selected state at once, without waiting for the reply; that reply later
 * reaches TicketGuideActivity.onDataLoaded.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.view.View;
import android.widget.ImageView;

import com.obbero.travelcompanionyouke.base.BaseActivity;
import com.obbero.travelcompanionyouke.model.TicketBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.LoginChecker;

/**
 * For a logged-in tourist, sends a praise request of type "6" and flips the heart icon on screen.
 */
class TicketGuideFavoriteClickListener implements View.OnClickListener {
    final TicketGuideAdapter adapter;
    final TicketBean bean;
    final ImageView imageView;

    TicketGuideFavoriteClickListener(TicketGuideAdapter adapter, TicketBean bean, ImageView imageView) {
        this.adapter = adapter;
        this.bean = bean;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkLogin(BaseActivity.appContext)) {
            TouristApi.addPraise(BaseActivity.appContext, adapter.activity, bean.qgp_id + "", "6");
        } else {
            // When checkLogin fails, no request is sent and the icon keeps its state.
            return;
        }
        if (imageView.isSelected()) {
            imageView.setSelected(false);
        } else {
            imageView.setSelected(true);
        }
    }
}
