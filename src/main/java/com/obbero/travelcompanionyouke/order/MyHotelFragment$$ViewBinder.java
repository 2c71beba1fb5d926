/*
 * Copies the three views a MyHotelFragment needs out of its inflated layout into the fragment's
 * fields, and nulls them again on unbind.
 */
package com.obbero.travelcompanionyouke.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class MyHotelFragment$$ViewBinder<T extends MyHotelFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each required lookup fails with an exception if the id is missing from the layout or the
        // view has the wrong type, instead of leaving a null field.
        target.srfresh = finder.castView((View) finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'"), R.id.srfresh, "field 'srfresh'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.null_iv = finder.castView((View) finder.findRequiredView(source, R.id.null_iv, "field 'null_iv'"), R.id.null_iv, "field 'null_iv'");
    }

    @Override
    public void unbind(T target) {
        target.srfresh = null;
        target.recyclerView = null;
        target.null_iv = null;
    }
}
