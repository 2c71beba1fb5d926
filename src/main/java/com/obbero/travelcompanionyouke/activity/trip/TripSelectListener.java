/*
 * Toggles one traveler's selection when its select view is tapped. It keeps the view's selected
 * flag, the cache entry keyed by tp_id plus "ensure", and the activity's selectedNames and
 * selectedTrips in step; selectedIds and selectedTripsAll are left unchanged.
 */
package com.obbero.travelcompanionyouke.activity.trip;

import android.view.View;
import android.widget.TextView;

import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.model.TripBean;
import com.obbero.travelcompanionyouke.util.CacheStore;

class TripSelectListener implements View.OnClickListener {
    final TripUserAdapter adapter;
    final TripBean trip;
    final TextView selectView;

    TripSelectListener(TripUserAdapter adapter, TripBean trip, TextView selectView) {
        this.adapter = adapter;
        this.trip = trip;
        this.selectView = selectView;
    }

    @Override
    public void onClick(View view) {
        //选中
        if (!"".equals(CacheStore.getInstance(BaseNoActivity.appContext).get(trip.tp_id + "ensure"))) {
            selectView.setSelected(false);
            CacheStore.getInstance(BaseNoActivity.appContext).put(trip.tp_id + "ensure", "");
            adapter.activity.selectedNames.remove(trip.tp_id + ",");
            adapter.activity.selectedTrips.remove(trip);
        } else {
            adapter.activity.selectedTrips.add(trip);
            adapter.activity.selectedNames.add(trip.tp_id + ",");
            selectView.setSelected(true);
            CacheStore.getInstance(BaseNoActivity.appContext).put(trip.tp_id + "ensure", trip.tp_id + "");
        }
        // Marks that a selection change happened, deselecting included: "0" becomes "4" and "1"
        // becomes "2".
        if ("0".equals(adapter.activity.selectState)) {
            adapter.activity.selectState = "4";
        } else if ("1".equals(adapter.activity.selectState)) {
            adapter.activity.selectState = "2";
        }
    }
}
