/*
 * Handles a tap on one calendar tab: marks its position selected, sets the state that stops
 * automatic first-row selection, and rebinds every row.
 */
package com.obbero.travelcompanionyouke.adapter.ticket;

import android.view.View;

class CalendarItemClickListener implements View.OnClickListener {
	final int position;
	final TicketCalendarAdapter adapter;

	CalendarItemClickListener(TicketCalendarAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedPosition = position;
		adapter.selectState = "1";
		adapter.notifyDataSetChanged();
	}
}
