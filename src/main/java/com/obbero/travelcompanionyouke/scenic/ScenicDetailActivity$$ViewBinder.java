/*
 * Fills the activity's annotated view fields from the inflated layout and clears them again. bind
 * looks up each id as a required view, then casts it to the field's declared type and stores it on
 * target. unbind sets the same fields back to null. The field names and ids match the @Bind
 * annotations in the activity, so a layout without one of these ids makes bind fail before any
 * field after it is set.
 */
package com.obbero.travelcompanionyouke.scenic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbero.travelcompanionyouke.R;

public class ScenicDetailActivity$$ViewBinder<T extends com.obbero.travelcompanionyouke.scenic.ScenicDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines fills one field: findRequiredView finds the id in source, and castView
     * converts it to the field's type. Both get a description of the field, so an error names the
     * field at fault.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.srfresh, "field 'srfresh'");
        target.srfresh = finder.castView(view, R.id.srfresh, "field 'srfresh'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.back_left, "field 'back_left'");
        target.back_left = finder.castView(view, R.id.back_left, "field 'back_left'");
        view = finder.findRequiredView(source, R.id.back_leftrl, "field 'back_leftrl'");
        target.back_leftrl = finder.castView(view, R.id.back_leftrl, "field 'back_leftrl'");
        view = finder.findRequiredView(source, R.id.scenic_botton, "field 'scenic_botton'");
        target.scenic_botton = finder.castView(view, R.id.scenic_botton, "field 'scenic_botton'");
        view = finder.findRequiredView(source, R.id.pj_ll, "field 'pj_ll'");
        target.pj_ll = finder.castView(view, R.id.pj_ll, "field 'pj_ll'");
        view = finder.findRequiredView(source, R.id.pj_llno, "field 'pj_llno'");
        target.pj_llno = finder.castView(view, R.id.pj_llno, "field 'pj_llno'");
        view = finder.findRequiredView(source, R.id.pj_llyes, "field 'pj_llyes'");
        target.pj_llyes = finder.castView(view, R.id.pj_llyes, "field 'pj_llyes'");
        view = finder.findRequiredView(source, R.id.appraise_et, "field 'appraise_et'");
        target.appraise_et = finder.castView(view, R.id.appraise_et, "field 'appraise_et'");
        view = finder.findRequiredView(source, R.id.appraise_tj, "field 'appraise_tj'");
        target.appraise_tj = finder.castView(view, R.id.appraise_tj, "field 'appraise_tj'");
    }

    /**
     * Nulls the ten fields that bind sets, so the activity keeps no view references after
     * unbinding; code that reads these fields later sees null.
     */
    @Override
    public void unbind(T target) {
        target.srfresh = null;
        target.recyclerView = null;
        target.back_left = null;
        target.back_leftrl = null;
        target.scenic_botton = null;
        target.pj_ll = null;
        target.pj_llno = null;
        target.pj_llyes = null;
        target.appraise_et = null;
        target.appraise_tj = null;
    }
}
