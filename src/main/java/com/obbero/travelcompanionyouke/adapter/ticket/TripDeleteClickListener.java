/*
 * Sends a delete tap to the trip adapter's callback as action 1, with the position fixed at bind
 * time; it does nothing if no callback is set.
 */
package com.obbero.travelcompanionyouke.adapter.ticket;

import android.view.View;

class TripDeleteClickListener implements View.OnClickListener {
	final int position;
	final TicketTripAdapter adapter;

	TripDeleteClickListener(TicketTripAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onItemAction(position, "1");
		}
	}
}
