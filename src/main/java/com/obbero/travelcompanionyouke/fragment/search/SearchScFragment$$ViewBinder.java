/*
 * Attaches the layout's swipe-refresh container, grid and empty-state image to the matching
 * SearchScFragment fields, and detaches them again.
 */
package com.obbero.travelcompanionyouke.fragment.search;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class SearchScFragment$$ViewBinder<T extends SearchScFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error naming the field if the id is absent; castView then
        // casts to the field's type.
        target.srfresh = finder.castView((View) finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'"), R.id.srfresh, "field 'srfresh'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.null_iv = finder.castView((View) finder.findRequiredView(source, R.id.null_iv, "field 'null_iv'"), R.id.null_iv, "field 'null_iv'");
    }

    @Override
    public void unbind(T target) {
        // Once these are null, the fragment's null checks skip view work.
        target.srfresh = null;
        target.recyclerView = null;
        target.null_iv = null;
    }
}
