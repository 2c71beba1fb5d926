/*
 * Butter Knife binder for GmActivity. bind finds each of the seven @Bind views in the given source
 * and casts it into the matching field, and unbind nulls those same fields. findRequiredView fails
 * if an id is absent from the layout, and castView fails if the view's type does not fit the
 * field.
 */
package com.obbero.travelcompanionyouke.activity.guide;

import android.view.View;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class GmActivity$$ViewBinder<T extends GmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each view between its lookup and its cast.
        View view;
        view = finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'");
        target.srfresh = finder.castView(view, R.id.srfresh, "field 'srfresh'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // The layout id is title while the field is titleView; the description string names the
        // field for error messages.
        view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.gm_city, "field 'gm_city'");
        target.gm_city = finder.castView(view, R.id.gm_city, "field 'gm_city'");
        view = finder.findRequiredView(source, R.id.gm_sx, "field 'gm_sx'");
        target.gm_sx = finder.castView(view, R.id.gm_sx, "field 'gm_sx'");
        view = finder.findRequiredView(source, R.id.gm_sxtv, "field 'gm_sxtv'");
        target.gm_sxtv = finder.castView(view, R.id.gm_sxtv, "field 'gm_sxtv'");
        view = finder.findRequiredView(source, R.id.gm_sxiv, "field 'gm_sxiv'");
        target.gm_sxiv = finder.castView(view, R.id.gm_sxiv, "field 'gm_sxiv'");
    }

    @Override
    public void unbind(T target) {
        target.srfresh = null;
        target.recyclerView = null;
        target.titleView = null;
        target.gm_city = null;
        target.gm_sx = null;
        target.gm_sxtv = null;
        target.gm_sxiv = null;
    }
}
