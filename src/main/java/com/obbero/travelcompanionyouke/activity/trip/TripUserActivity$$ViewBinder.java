/*
 * Attaches TripUserActivity's seven view fields, including the SwipeRefreshLayout, the
 * RecyclerView and three TextView buttons, to the views with matching ids in the given source, and
 * clears them on unbind.
 */
package com.obbero.travelcompanionyouke.activity.trip;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class TripUserActivity$$ViewBinder<T extends TripUserActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.cancel_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cancel_iv, "field 'cancel_iv'"), R.id.cancel_iv, "field 'cancel_iv'");
        target.login = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.login, "field 'login'"), R.id.login, "field 'login'");
        target.srfresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'"), R.id.srfresh, "field 'srfresh'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.trip_addBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.trip_addBtn, "field 'trip_addBtn'"), R.id.trip_addBtn, "field 'trip_addBtn'");
        target.trip_sendBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.trip_sendBtn, "field 'trip_sendBtn'"), R.id.trip_sendBtn, "field 'trip_sendBtn'");
        target.trip_add = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.trip_add, "field 'trip_add'"), R.id.trip_add, "field 'trip_add'");
    }

    @Override
    public void unbind(T target) {
        target.cancel_iv = null;
        target.login = null;
        target.srfresh = null;
        target.recyclerView = null;
        target.trip_addBtn = null;
        target.trip_sendBtn = null;
        target.trip_add = null;
    }
}
