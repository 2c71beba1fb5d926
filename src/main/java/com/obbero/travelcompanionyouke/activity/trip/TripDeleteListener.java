/*
 * Delete handler for one traveler row. It moves the activity's selectState, removes the traveler
 * from all four selection lists and from the selection cache, and sends delete request "2". It
 * then records the row position, which TripUserActivity.onDataLoaded removes when the response
 * arrives.
 */
package com.obbero.travelcompanionyouke.activity.trip;

import android.view.View;

import com.obbero.travelcompanionyouke.base.BaseNoActivity;
import com.obbero.travelcompanionyouke.model.TripBean;
import com.obbero.travelcompanionyouke.request.TouristApi;
import com.obbero.travelcompanionyouke.util.CacheStore;

class TripDeleteListener implements View.OnClickListener {
    final TripUserAdapter adapter;
    final TripBean trip;
    final int position;

    TripDeleteListener(TripUserAdapter adapter, TripBean trip, int position) {
        this.adapter = adapter;
        this.trip = trip;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Marks that a deletion happened: "0" becomes "1" and "4" becomes "2"; "1" and "2" stay as
        // they are.
        if ("0".equals(adapter.activity.selectState)) {
            adapter.activity.selectState = "1";
        } else if ("4".equals(adapter.activity.selectState)) {
            adapter.activity.selectState = "2";
        }
        // A blank cache value marks the traveler unselected for later list loads and row binds.
        CacheStore.getInstance(BaseNoActivity.appContext).put(trip.tp_id + "ensure", "");
        adapter.activity.selectedNames.remove(trip.tp_id + ",");
        adapter.activity.selectedIds.remove(trip.tp_id + ",");
        adapter.activity.selectedTrips.remove(trip);
        adapter.activity.selectedTripsAll.remove(trip);
        TouristApi.tripUserAdmin(BaseNoActivity.appContext, adapter.activity, "2", trip.tp_id + "");
        adapter.activity.deletePosition = position;
    }
}
