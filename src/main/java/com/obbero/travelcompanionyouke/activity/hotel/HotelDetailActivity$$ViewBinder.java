/*
 * Copies views from the source into the five @Bind fields of a HotelDetailActivity. Each id is
 * looked up as a required view and cast to the field's type, and the quoted field name is used in
 * the error if the view is missing or the cast fails. unbind sets the same five fields to null.
 */
package com.obbero.travelcompanionyouke.activity.hotel;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class HotelDetailActivity$$ViewBinder<T extends HotelDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.back_leftrl = finder.castView(finder.findRequiredView(source, R.id.back_leftrl, "field 'back_leftrl'"), R.id.back_leftrl, "field 'back_leftrl'");
        target.srfresh = finder.castView(finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'"), R.id.srfresh, "field 'srfresh'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.gm_jd = finder.castView(finder.findRequiredView(source, R.id.gm_jd, "field 'gm_jd'"), R.id.gm_jd, "field 'gm_jd'");
        target.gm_phone = finder.castView(finder.findRequiredView(source, R.id.gm_phone, "field 'gm_phone'"), R.id.gm_phone, "field 'gm_phone'");
    }

    /**
     * Clears exactly the fields bind filled, so the activity no longer holds the views.
     */
    @Override
    public void unbind(T target) {
        target.back_leftrl = null;
        target.srfresh = null;
        target.recyclerView = null;
        target.gm_jd = null;
        target.gm_phone = null;
    }
}
