/*
 * Connects HotelActivity's six view fields to the views with the matching resource ids through
 * ButterKnife's Finder, and clears them again on unbind. Each lookup is required: findRequiredView
 * fails with the quoted field description when the id is missing, and castView converts the found
 * View to the field's declared type.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HotelActivity$$ViewBinder<T extends HotelActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.scenic_search_et, "field 'search_et'");
        target.search_et = finder.castView(view, R.id.scenic_search_et, "field 'search_et'");
        view = finder.findRequiredView(source, R.id.search_clean_iv, "field 'clean_iv'");
        target.clean_iv = finder.castView(view, R.id.search_clean_iv, "field 'clean_iv'");
        view = finder.findRequiredView(source, R.id.scenic_search, "field 'search'");
        target.search = finder.castView(view, R.id.scenic_search, "field 'search'");
        view = finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'");
        target.srfresh = finder.castView(view, R.id.srfresh, "field 'srfresh'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    /**
     * Nulls every field bound above so the activity stops referring to the layout's views; the
     * fields must not be used again until bind runs.
     */
    @Override public void unbind(T target) {
        target.titleView = null;
        target.search_et = null;
        target.clean_iv = null;
        target.search = null;
        target.srfresh = null;
        target.recyclerView = null;
    }
}
