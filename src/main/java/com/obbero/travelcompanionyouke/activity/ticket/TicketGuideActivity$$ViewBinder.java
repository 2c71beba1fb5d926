/*
 * ButterKnife binder for TicketGuideActivity. bind looks up each annotated view by its resource id
 * in the source and casts it into the matching field. unbind sets those same fields back to null.
 */
package com.obbero.travelcompanionyouke.activity.ticket;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;
import com.obbero.travelcompanionyouke.view.TitleView;

public class TicketGuideActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.activity.ticket.TicketGuideActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with a message naming the field when the id is missing from the
		// layout, and castView fails when the view is not of the field's type. Layout ids and
		// field types must stay in step with these lines.
		target.titleView = (TitleView)finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
		target.searchLeft = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.search_left, "field 'searchLeft'"), R.id.search_left, "field 'searchLeft'");
		target.scenicSearchEt = (EditText)finder.castView((View) finder.findRequiredView(source, R.id.scenic_search_et, "field 'scenicSearchEt'"), R.id.scenic_search_et, "field 'scenicSearchEt'");
		target.searchCleanIv = (ImageView)finder.castView((View) finder.findRequiredView(source, R.id.search_clean_iv, "field 'searchCleanIv'"), R.id.search_clean_iv, "field 'searchCleanIv'");
		target.scenicSearch = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.scenic_search, "field 'scenicSearch'"), R.id.scenic_search, "field 'scenicSearch'");
		target.ticketSearch = (LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.ticket_search, "field 'ticketSearch'"), R.id.ticket_search, "field 'ticketSearch'");
		target.recyclerView = (RecyclerView)finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
		target.srfresh = (SwipeRefreshLayout)finder.castView((View) finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'"), R.id.srfresh, "field 'srfresh'");
	}

	@Override
	public void unbind(T target) {
		// Drops the target's references to its views. A new @Bind field needs a matching line here
		// and in bind.
		target.titleView = null;
		target.searchLeft = null;
		target.scenicSearchEt = null;
		target.searchCleanIv = null;
		target.scenicSearch = null;
		target.ticketSearch = null;
		target.recyclerView = null;
		target.srfresh = null;
	}
}
