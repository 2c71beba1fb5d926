package com.obbero.travelcompanionyouke.activity.trip;

import android.view.View;

import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.model.TripBean;

class TripEditListener implements View.OnClickListener {
    final TripUserAdapter adapter;
    final TripBean trip;

    TripEditListener(TripUserAdapter adapter, TripBean trip) {
        this.adapter = adapter;
        this.trip = trip;
    }

    @Override
    public void onClick(View view) {
        // 修改: the edit form of this traveler; the list reloads when it comes back.
        TripAddActivity.start(BaseNoActivity.appContext, "3", adapter.activity.typeExtra, trip);
    }
}
