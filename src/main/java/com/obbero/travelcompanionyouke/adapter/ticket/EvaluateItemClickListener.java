/*
 * Records the tapped row's position as the adapter's selection and rebinds every row, so the new
 * selection is highlighted and reported.
 */
package com.obbero.travelcompanionyouke.adapter.ticket;

import android.view.View;

class EvaluateItemClickListener implements View.OnClickListener {
	final int position;
	final TicketGeAdapter adapter;

	EvaluateItemClickListener(TicketGeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();
	}
}
