/*
 * Connects CollectCityFragment's three view fields to the inflated layout: bind finds each id in
 * source and casts it into the matching field, and unbind sets all three back to null. That is why
 * the fragment's callbacks test these fields for null.
 */
package com.obbero.travelcompanionyouke.fragment.collect;

import android.view.View;

import com.obbero.travelcompanionyouke.R;

public class CollectCityFragment$$ViewBinder<T extends CollectCityFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing, and its message uses the quoted field
        // name.
        view = finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'");
        target.srfresh = finder.castView(view, R.id.srfresh, "field 'srfresh'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.null_iv, "field 'null_iv'");
        target.null_iv = finder.castView(view, R.id.null_iv, "field 'null_iv'");
    }

    @Override
    public void unbind(T target) {
        target.srfresh = null;
        target.recyclerView = null;
        target.null_iv = null;
    }
}
