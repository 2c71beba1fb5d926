/*
 * Links the holder's four text views (row number, name, paper number and delete control) to views
 * in the row by id, and clears them on unbind so the holder no longer keeps them.
 */
package com.obbero.travelcompanionyouke.adapter.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class TicketTripAdapter$ItemHolder$$ViewBinder<T extends TicketTripAdapter.ItemHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Each lookup throws if the id is missing or if the view is not a TextView, and it names
		// the field in the error.
		target.tk_item_id = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tk_item_id, "field 'tk_item_id'"), R.id.tk_item_id, "field 'tk_item_id'");
		target.trip_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.trip_name, "field 'trip_name'"), R.id.trip_name, "field 'trip_name'");
		target.trip_idcard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.trip_idcard, "field 'trip_idcard'"), R.id.trip_idcard, "field 'trip_idcard'");
		target.tv_delete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'"), R.id.tv_delete, "field 'tv_delete'");
	}

	@Override
	public void unbind(T target) {
		target.tk_item_id = null;
		target.trip_name = null;
		target.trip_idcard = null;
		target.tv_delete = null;
	}
}
