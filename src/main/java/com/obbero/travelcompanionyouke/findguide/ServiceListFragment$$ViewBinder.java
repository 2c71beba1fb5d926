/*
 * Binds ServiceListFragment's RecyclerView through ButterKnife. The recyclerView id must exist in
 * the layout, and unbind nulls the field so the fragment drops the view.
 */
package com.obbero.travelcompanionyouke.findguide;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class ServiceListFragment$$ViewBinder<T extends ServiceListFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
	}

	@Override
	public void unbind(T target) {
		target.recyclerView = null;
	}

}
